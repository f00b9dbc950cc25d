/*
 * Holds a city, its id and a list of per-day WeatherDataBean records, all stored as plain strings
 * behind bare getters and setters with no checks. MyMarkerView reads date, wea, tem1 and tem2 from
 * the bean attached to each chart entry.
 */
package com.tt.czlcalendar.chart;

import java.util.List;

public class FortyWeatherBean {
    private String city;
    private String cityid;
    /**
     * Null until setData is called. The getter and setter hand over the same list reference, so a
     * caller's later changes show up in this bean.
     */
    private List<WeatherDataBean> data;

    public String getCity() {
        return city;
    }

    public String getCityid() {
        return cityid;
    }

    /**
     * May return null, so callers that iterate it must check first.
     */
    public List<WeatherDataBean> getData() {
        return data;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setData(List<WeatherDataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances can be created without an enclosing FortyWeatherBean.
     */
    public static class WeatherDataBean {
        private String air;
        private String air_level;
        /**
         * MyMarkerView passes this to LocalDate.parse to build the date shown in the chart marker.
         */
        private String date;
        private String date_nl;
        private String humidity;
        private String moonrise;
        private String moonset;
        private String narrative_day;
        private String narrative_night;
        private String rain_day;
        private String rain_night;
        private String rain_pcpn;
        private String sunrise;
        private String sunset;
        /**
         * Shown first in the marker as "tem1~tem2°", so its order against tem2 follows the data,
         * not which value is lower.
         */
        private String tem1;
        /**
         * Kept as text, not a number. With wea "Sunny", tem1 "18" and tem2 "25", the marker shows
         * "Sunny18~25°".
         */
        private String tem2;
        private String uvDescription;
        private String uvIndex;
        /**
         * Placed directly before the temperatures in the marker text, with no separator.
         */
        private String wea;
        private String wea_c;
        private String wea_day;
        private String wea_day_img;
        private String wea_img;
        private String wea_night;
        private String wea_night_img;
        private String week;
        private String win;
        private String win_day;
        private String win_night;

        public String getAir() {
            return air;
        }

        public String getAir_level() {
            return air_level;
        }

        /**
         * Returns the raw string. A null or unreadable value makes LocalDate.parse in the marker
         * throw when that entry is highlighted.
         */
        public String getDate() {
            return date;
        }

        public String getDate_nl() {
            return date_nl;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getMoonrise() {
            return moonrise;
        }

        public String getMoonset() {
            return moonset;
        }

        public String getNarrative_day() {
            return narrative_day;
        }

        public String getNarrative_night() {
            return narrative_night;
        }

        public String getRain_day() {
            return rain_day;
        }

        public String getRain_night() {
            return rain_night;
        }

        public String getRain_pcpn() {
            return rain_pcpn;
        }

        public String getSunrise() {
            return sunrise;
        }

        public String getSunset() {
            return sunset;
        }

        public String getTem1() {
            return tem1;
        }

        public String getTem2() {
            return tem2;
        }

        public String getUvDescription() {
            return uvDescription;
        }

        public String getUvIndex() {
            return uvIndex;
        }

        public String getWea() {
            return wea;
        }

        public String getWea_c() {
            return wea_c;
        }

        public String getWea_day() {
            return wea_day;
        }

        public String getWea_day_img() {
            return wea_day_img;
        }

        public String getWea_img() {
            return wea_img;
        }

        public String getWea_night() {
            return wea_night;
        }

        public String getWea_night_img() {
            return wea_night_img;
        }

        public String getWeek() {
            return week;
        }

        public String getWin() {
            return win;
        }

        public String getWin_day() {
            return win_day;
        }

        public String getWin_night() {
            return win_night;
        }

        public void setAir(String air) {
            this.air = air;
        }

        public void setAir_level(String air_level) {
            this.air_level = air_level;
        }

        /**
         * Stores the string unchanged, and no format is checked until the marker parses it.
         */
        public void setDate(String date) {
            this.date = date;
        }

        public void setDate_nl(String date_nl) {
            this.date_nl = date_nl;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setMoonrise(String moonrise) {
            this.moonrise = moonrise;
        }

        public void setMoonset(String moonset) {
            this.moonset = moonset;
        }

        public void setNarrative_day(String narrative_day) {
            this.narrative_day = narrative_day;
        }

        public void setNarrative_night(String narrative_night) {
            this.narrative_night = narrative_night;
        }

        public void setRain_day(String rain_day) {
            this.rain_day = rain_day;
        }

        public void setRain_night(String rain_night) {
            this.rain_night = rain_night;
        }

        public void setRain_pcpn(String rain_pcpn) {
            this.rain_pcpn = rain_pcpn;
        }

        public void setSunrise(String sunrise) {
            this.sunrise = sunrise;
        }

        public void setSunset(String sunset) {
            this.sunset = sunset;
        }

        public void setTem1(String tem1) {
            this.tem1 = tem1;
        }

        public void setTem2(String tem2) {
            this.tem2 = tem2;
        }

        public void setUvDescription(String uvDescription) {
            this.uvDescription = uvDescription;
        }

        public void setUvIndex(String uvIndex) {
            this.uvIndex = uvIndex;
        }

        public void setWea(String wea) {
            this.wea = wea;
        }

        public void setWea_c(String wea_c) {
            this.wea_c = wea_c;
        }

        public void setWea_day(String wea_day) {
            this.wea_day = wea_day;
        }

        public void setWea_day_img(String wea_day_img) {
            this.wea_day_img = wea_day_img;
        }

        public void setWea_img(String wea_img) {
            this.wea_img = wea_img;
        }

        public void setWea_night(String wea_night) {
            this.wea_night = wea_night;
        }

        public void setWea_night_img(String wea_night_img) {
            this.wea_night_img = wea_night_img;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public void setWin(String win) {
            this.win = win;
        }

        public void setWin_day(String win_day) {
            this.win_day = win_day;
        }

        public void setWin_night(String win_night) {
            this.win_night = win_night;
        }

    }
}
