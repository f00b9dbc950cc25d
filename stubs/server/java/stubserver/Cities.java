/* Stand-in data source for the weather host (gfeljm.tianqiapi.com, 40 日天气) and the reverse geocoder
 * (apia.yikeapi.com): both answer from stubs/server/data/cities.json (each city's position and monthly
 * climate normals). The forecast is generated for the 40 days from today, the same for a city and a date;
 * a city the file holds without normals gets an empty data list. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Random;

final class Cities {

    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final String[] WINDS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};

    private Cities() {
    }

    /** tianqiapi v31: city, cityid and 40 days in data; errcode 100 for a city it does not know. */
    static JsonObject forecast(String cityName, LocalDate today) throws IOException {
        JsonObject city = find(cityName);
        JsonObject answer = new JsonObject();
        if (city == null) {
            answer.addProperty("errcode", 100);
            answer.addProperty("errmsg", "城市名称错误或暂不支持该城市: " + cityName);
            return answer;
        }
        answer.addProperty("cityid", city.get("cityid").getAsString());
        answer.addProperty("city", city.get("name").getAsString());
        JsonArray data = new JsonArray();
        for (int i = 0; city.has("high") && i < 40; i++) {
            data.add(day(city, today.plusDays(i)));
        }
        answer.add("data", data);
        return answer;
    }

    /** yikeapi geocode: the city nearest "LNG,LAT" (longitude first) as regeocode.addressComponent; errcode 100 for a bad location. */
    static JsonObject geocode(String location) throws IOException {
        JsonObject answer = new JsonObject();
        double lat, lng;
        try {
            String[] parts = location.split(",");
            lng = Double.parseDouble(parts[0].trim());
            lat = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            answer.addProperty("errcode", 100);
            answer.addProperty("errmsg", "location参数错误");
            return answer;
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : all()) {
            JsonObject c = e.getAsJsonObject();
            double dLat = c.get("lat").getAsDouble() - lat;
            double dLng = (c.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
            double d = dLat * dLat + dLng * dLng;
            if (d < best) {
                best = d;
                nearest = c;
            }
        }
        String name = nearest.get("name").getAsString();
        JsonObject component = new JsonObject();
        component.addProperty("province", nearest.get("province").getAsString());
        component.addProperty("city", name + "市");
        JsonObject regeocode = new JsonObject();
        regeocode.add("addressComponent", component);
        answer.addProperty("errcode", 0);
        answer.addProperty("errmsg", "");
        answer.add("regeocode", regeocode);
        return answer;
    }

    private static JsonArray all() throws IOException {
        return StubServer.read("cities.json").getAsJsonArray();
    }

    /** Matches "北京" and "北京市". */
    private static JsonObject find(String cityName) throws IOException {
        if (cityName == null) return null;
        String name = cityName.trim();
        if (name.endsWith("市")) name = name.substring(0, name.length() - 1);
        for (JsonElement e : all()) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject();
        }
        return null;
    }

    /** One day from the month's normals, varied by a generator seeded with the city and the date. */
    private static JsonObject day(JsonObject city, LocalDate date) {
        int m = date.getMonthValue() - 1;
        Random random = new Random(city.get("cityid").getAsLong() * 100_003L + date.toEpochDay());
        int high = city.getAsJsonArray("high").get(m).getAsInt() + random.nextInt(7) - 3;
        int low = Math.min(high - 2, city.getAsJsonArray("low").get(m).getAsInt() + random.nextInt(5) - 2);
        double rainChance = city.getAsJsonArray("rainDays").get(m).getAsDouble() / date.lengthOfMonth();
        boolean rain = random.nextDouble() < rainChance;
        String wea, img;
        if (rain && high <= 2) {
            wea = "小雪";
            img = "xue";
        } else if (rain) {
            int kind = random.nextInt(10);
            boolean summer = m >= 4 && m <= 8;
            if (summer && kind < 3) {
                wea = "雷阵雨";
                img = "lei";
            } else if (kind < 7) {
                wea = "小雨";
                img = "yu";
            } else {
                wea = "中雨";
                img = "yu";
            }
        } else {
            int kind = random.nextInt(10);
            if (kind < 5) {
                wea = "晴";
                img = "qing";
            } else if (kind < 8) {
                wea = "多云";
                img = "yun";
            } else if (kind < 9 || high <= 5) {
                wea = "阴";
                img = "yin";
            } else {
                wea = "雾";
                img = "wu";
            }
        }
        int humidity = Math.max(15, Math.min(98, city.getAsJsonArray("humidity").get(m).getAsInt()
                + random.nextInt(15) - 7 + (rain ? 12 : 0)));
        int aqi = random.nextInt(10);
        String air = aqi < 5 ? "优" : aqi < 9 ? "良" : "轻度污染";
        JsonObject day = new JsonObject();
        day.addProperty("date", date.toString());
        day.addProperty("week", WEEK[date.getDayOfWeek().getValue() - 1]);
        day.addProperty("wea", wea);
        day.addProperty("wea_img", img);
        day.addProperty("tem1", String.valueOf(high));
        day.addProperty("tem2", String.valueOf(low));
        day.addProperty("air_level", air);
        day.addProperty("humidity", humidity + "%");
        day.addProperty("win", WINDS[random.nextInt(WINDS.length)] + (1 + random.nextInt(4)) + "级");
        day.addProperty("rain_day", (rain ? 60 + random.nextInt(36) : random.nextInt(30)) + "%");
        return day;
    }
}
