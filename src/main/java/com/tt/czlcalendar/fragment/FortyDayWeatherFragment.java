/*
 * Shows a 40-day forecast for one city as a month calendar with weather in each day cell, a
 * summary of today, a temperature line chart, a rain scatter chart and a rain animation. Each time
 * the fragment becomes visible, checkCityInfo picks a city from saved preferences, from the global
 * CommonUtils.defaultPrefix, or by locating the device, with fallbacks to 北京. setCity saves the
 * city and calls requestWeather, whose callback stores weatherList and sends message 1 to
 * WeatherMessageHandler. On the main thread the handler binds today, moves the calendar and
 * redraws the charts. Failures and empty results swap in code-built error or empty layouts.
 */
package com.tt.czlcalendar.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.BaseFragment;
import callback.RequestCallback;
import client.HttpClientHolder;
import common.CityResolvedRunnable;
import dialog.PermissionExplanationDialog;
import dialog.RainAnimationUpdateListener;
import error.ApiError;
import params.RequestParams;
import request.WeatherApiRequest;
import app.util.CommonUtils;
import app.util.PreferenceStore;

import com.czh.mycalendar.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.necer.calendar.MonthCalendar;
import com.necer.entity.CalendarDate;
import com.necer.utils.CalendarUtil;
import com.tt.czlcalendar.chart.FortyWeatherBean;
import com.tt.czlcalendar.chart.MyScatterChart;
import com.tt.czlcalendar.chart.MyXAxisRenderer;
import com.tt.czlcalendar.chart.RainMarkerView;
import com.tt.czlcalendar.chart.RainScatterShapeRenderer;
import com.tt.czlcalendar.chart.TempMarkerView;
import com.tt.czlcalendar.databinding.FragmentFortydayWeatherBinding;
import com.tt.czlcalendar.widget.RainAnimationView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most view and state fields are public because the static helpers bindTodayWeather, updateCharts,
 * showEmptyState and showErrorState take the fragment as a parameter and read them directly.
 * onViewCreated assigns the views and onDestroyView sets many of them back to null, so every
 * helper checks for null or a missing view before touching a field.
 */
public class FortyDayWeatherFragment extends BaseFragment {
    
    private static final String TAG = "FortyDayWeatherFragment";

    public static final int DEFAULT_POSITION = 0;

    // 持有Fragment弱引用的主线程Handler
    public static final class WeatherMessageHandler extends Handler {
        /**
         * The weak reference lets a queued message run after the fragment has gone away. When
         * get() returns null, or the fragment is detached or has no activity, handleMessage does
         * nothing.
         */
        public final WeakReference<FortyDayWeatherFragment> fragmentRef;
        
        public WeatherMessageHandler(FortyDayWeatherFragment fragment) {
            // Binding to the main looper means every message and posted runnable runs on the UI
            // thread, whatever thread sent it. requestWeather's callback relies on this when it
            // sends message 1 or posts error runnables.
            super(Looper.getMainLooper());
            this.fragmentRef = new WeakReference<>(fragment);
        }
        
        @Override
        public void handleMessage(@NonNull Message msg) {
            FortyDayWeatherFragment fragment = fragmentRef.get();
            if (fragment != null && !fragment.isDetached() && fragment.getActivity() != null) {
                // Only what == 1 is handled. onSuccess sends it 200 ms after weatherList has been
                // replaced with a non-empty list, so the else branch below covers only a list that
                // was emptied in the meantime.
                if (msg.what == 1) { // 更新UI并显示今日
                    try {
                        // 隐藏进度条
                        if (fragment.progressBar != null) {
                            fragment.progressBar.setVisibility(View.GONE);
                        }
                        fragment.hideLoading();
                        // 停止刷新动画
                        if (fragment.swipeLayout != null) {
                            // The swipe spinner is stopped here whatever the outcome, so a
                            // pull-to-refresh that ends in data or in an empty list does not leave
                            // the indicator running.
                            fragment.swipeLayout.setRefreshing(false);
                        }

                        // 检查数据是否为空
                        if (fragment.weatherList != null && !fragment.weatherList.isEmpty()) {
                            // 有数据时，隐藏空状态和错误状态，显示内容视图
                            fragment.hideEmptyState();
                            // Both swap-in layouts are taken out of contentFrame before the
                            // content is shown. Each hide call also makes scrollView visible and
                            // refreshes the calendar, so the explicit visibility calls that follow
                            // are repeats.
                            fragment.hideErrorState();

                            if (fragment.scrollView != null) {
                                fragment.scrollView.setVisibility(View.VISIBLE);
                                android.util.Log.d(TAG, "设置 contentView 可见");
                            }
                            if (fragment.calendarView != null) {
                                fragment.calendarView.setVisibility(View.VISIBLE);
                                // Posting the runnable defers it until after the current layout
                                // pass, so it runs once the calendar has been made visible and
                                // measured.
                                fragment.calendarView.post(new CalendarLayoutRunnable(fragment));
                                android.util.Log.d(TAG, "设置 calendarView 可见并计划刷新");
                            }

                            // 默认选中今日日期（数据数组的第一条）
                            fragment.todayWeather = fragment.weatherList.get(0);
                            // The first list element is treated as today, with no check against
                            // the device date. The jump runs only when its date string matches
                            // four digits, a dash, one or two digits, a dash, and one or two
                            // digits. Any other form is only logged. A delayed refresh is then
                            // queued 100 ms later whether or not the jump happened.
                            if (fragment.todayWeather != null && fragment.calendarView != null) {
                                String todayDate = fragment.todayWeather.getDate();
                                if (!TextUtils.isEmpty(todayDate)) {
                                    try {
                                        // 验证日期格式，确保是 yyyy-M-d 格式
                                        if (todayDate.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                                            fragment.calendarView.jumpDate(todayDate);
                                            android.util.Log.d(TAG, "跳转到日期: " + todayDate);
                                        } else {
                                            android.util.Log.w(TAG, "Invalid date format: " + todayDate);
                                        }
                                    } catch (IllegalArgumentException e) {
                                        android.util.Log.e(TAG, "Invalid date format for jumpDate: " + todayDate, e);
                                    } catch (Exception e) {
                                        android.util.Log.e(TAG, "Error calling jumpDate", e);
                                    }
                                }

                                // 延迟刷新日历
                                fragment.calendarView.postDelayed(new CalendarRefreshRunnable(fragment), 100);
                            }
                            // 绑定今日天气信息
                            bindTodayWeather(fragment, fragment.todayWeather);
                            // 更新图表
                            updateCharts(fragment);
                        } else {
                            // 无数据时显示空状态
                            showEmptyState(fragment);
                        }
                    } catch (Exception e) {
                        // Any exception while binding today, the calendar or the charts ends in
                        // the error layout with the generic weather_error_data text. It is shown
                        // only while the fragment still has a view and a context.
                        android.util.Log.e(TAG, "Error in Handler message", e);
                        if (fragment.getView() != null && fragment.getContext() != null) {
                            String errorDesc = fragment.getContext().getString(R.string.weather_error_data);
                            showErrorState(fragment, errorDesc);
                        }
                    }
                }
            }
        }
    }

    /**
     * 日历单元格适配器：每个日期显示节日/节气或日期，以及今天起40天内的天气
     */
    public class CalendarAdapter extends com.necer.painter.CalendarAdapter {
        @Override
        public View getCalendarItemView(Context context) {
            // The inflater is given a null root, so the item view is returned detached and the
            // calendar library decides where to attach it and how to size it.
            return LayoutInflater.from(context).inflate(R.layout.item_40day_weather, null);
        }

        @Override
        public void onBindLastOrNextMonthView(View itemView, LocalDate date, List<LocalDate> selectedDateList) {
            // Days from the previous and next month are drawn exactly like current-month days, so
            // the 40-day weather window can spill into the next month's cells.
            bindDayCell(itemView, date);
        }

        @Override
        public void onBindCurrentMonthOrWeekView(View itemView, LocalDate date, List<LocalDate> selectedDateList) {
            bindDayCell(itemView, date);
        }

        @Override
        public void onBindToadyView(View itemView, LocalDate today, List<LocalDate> selectedDateList) {
            // Today gets the same cell binding plus the selected background on its weather block.
            // This is the only place in this file that sets that background.
            bindDayCell(itemView, today);
            // 为今日应用选中背景
            View weatherLl = itemView.findViewById(R.id.day_temperature_ll);
            weatherLl.setBackgroundResource(R.drawable.bg_calendar_cell_selected);
        }
        
        /**
         * 绑定日期单元格视图
         */
        private void bindDayCell(View itemView, LocalDate date) {
            // The cell's LocalDate is stored as its tag, so code that receives only the view can
            // recover which day it shows.
            itemView.setTag(date);
            
            TextView dayTextView = itemView.findViewById(R.id.day_tv);
            // Size and white colour are set before the label is chosen, so every bind starts from
            // the same base. Only the holiday branches then shrink the text to 11 dp and turn it
            // gold.
            dayTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
            dayTextView.setTextColor(Color.parseColor("#FFFFFF"));
            
            // 显示优先级：农历节日 > 节气 > 阳历节日 > 日期
            String dayStr;
            boolean isHoliday = false;
            
            // CalendarUtil supplies the lunar holiday, solar term and solar holiday for the date.
            // The if-chain shows the first non-empty one in that order. If all three are empty, it
            // falls back to the plain day-of-month number.
            final CalendarDate calendarDate = CalendarUtil.getCalendarDate(date);
            if (!TextUtils.isEmpty(calendarDate.lunarHoliday)) {
                dayStr = calendarDate.lunarHoliday;
                isHoliday = true;
                dayTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
            } else if (!TextUtils.isEmpty(calendarDate.solarTerm)) {
                dayStr = calendarDate.solarTerm;
                isHoliday = true;
                dayTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
            } else if (!TextUtils.isEmpty(calendarDate.solarHoliday)) {
                dayStr = calendarDate.solarHoliday;
                isHoliday = true;
                dayTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
            } else {
                dayStr = String.valueOf(date.getDayOfMonth());
            }
            
            dayTextView.setText(dayStr);
            
            // 将节日、节气字体颜色设置成暖色系（#FFD700）
            if(isHoliday){
                dayTextView.setTextColor(Color.parseColor("#FFD700"));
            }
            
            // 获取天气显示所需的视图
            ImageView weatherIv = itemView.findViewById(R.id.weather_iv);
            TextView tempRangeTextView = itemView.findViewById(R.id.high_temp_tv);
            TextView weatherTextView = itemView.findViewById(R.id.weather_tv);
            
            // 只显示今天起40天内的数据
            long startTime = new LocalDate().toDate().getTime();
            // The window runs from today's local midnight up to, but not including, midnight 40
            // days later. That covers today plus the next 39 days. For example, if today is the
            // 1st of a 31-day month, cells up to the 9th of the next month get weather.
            long endTime = new LocalDate().plusDays(40).toDate().getTime();

            long dateTime = date.toDate().getTime();
            // Dates outside the window skip the list scan entirely and have their icon,
            // temperature and label cleared in the else branch.
            if (dateTime >= startTime && dateTime < endTime) {
                weatherIv.setVisibility(View.VISIBLE);

                // 设置天气数据
                if (weatherList != null && !weatherList.isEmpty()) {
                    try {
                        // LocalDate.toString gives the ISO yyyy-MM-dd form. A forecast row is
                        // matched only when its getDate string is exactly equal to it, and the
                        // whole list is scanned linearly for each cell.
                        String dateStr = date.toString();
                        for (FortyWeatherBean.WeatherDataBean weatherData : weatherList) {
                            if (weatherData != null && !TextUtils.isEmpty(weatherData.getDate()) &&
                                dateStr.equals(weatherData.getDate())) {
                                
                                // 设置温度范围
                                if (tempRangeTextView != null) {
                                    // The range is shown as tem2 then tem1, for example tem2 "12"
                                    // and tem1 "20" give "12°-20°". A null side becomes an empty
                                    // string, giving "°-20°".
                                    String tem2 = weatherData.getTem2();
                                    String tem1 = weatherData.getTem1();
                                    tempRangeTextView.setText((tem2 != null ? tem2 : "") + 
                                            "°-" + (tem1 != null ? tem1 : "") + "°");
                                }
                                
                                // 设置天气图标
                                String weaImg = weatherData.getWea_img();
                                // getWeatherIcon switches on the string, so a null wea_img throws
                                // here. The surrounding catch logs it and leaves the rest of this
                                // cell unbound.
                                int weatherIconRes = getWeatherIcon(weaImg);
                                weatherIv.setImageResource(weatherIconRes);
                                
                                // 雾/多云/阴/晴不显示文字，只显示图标
                                String wea = weatherData.getWea();
                                // Fog, cloudy, overcast and clear codes show the icon alone. Every
                                // other non-null code, for example yu, xue or lei, also shows the
                                // wea text in the colour chosen by getWeatherColor.
                                if (weaImg != null && !weaImg.equals("wu") && !weaImg.equals("yun") && !weaImg.equals("yin") && !weaImg.equals("qing")) {
                                    // 其他天气显示文字和颜色
                                    weatherTextView.setVisibility(View.VISIBLE);
                                    weatherTextView.setText(wea != null ? wea : "");
                                    
                                    int weatherColor = getWeatherColor(FortyDayWeatherFragment.this, weaImg);
                                    weatherTextView.setTextColor(weatherColor);
                                } else {
                                    // INVISIBLE rather than GONE keeps the label's space, so cells
                                    // with and without a weather word keep the same layout height.
                                    weatherTextView.setVisibility(View.INVISIBLE);
                                }
                                // Only the first row whose date matches is used. Later duplicates
                                // for the same date are ignored.
                                break;
                            }
                        }
                    } catch (Exception e) {
                        android.util.Log.e(TAG, "Error setting weather in calendar", e);
                    }
                }
            } else {
                // 超出范围的日期，不显示天气数据
                if (weatherIv != null) {
                    weatherIv.setVisibility(View.INVISIBLE);
                }
                if (tempRangeTextView != null) {
                    tempRangeTextView.setText("");
                }
                weatherTextView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 天气请求的回调，FragmentTaskRunnable / MultiTaskRunnable 经它找到所属 Fragment
     */
    public abstract class FragmentHolder implements RequestCallback {
        /**
         * The captured outer instance lets code that receives only the callback object reach the
         * fragment and its fields.
         */
        public final FortyDayWeatherFragment fragment = FortyDayWeatherFragment.this;
    }

    /**
     * These view references are copied from binding in onViewCreated. Several of them are set back
     * to null in onDestroyView, and that null is what the helpers test for.
     */
    public SwipeRefreshLayout swipeLayout;
    public TextView cityTextView;
    public MonthCalendar calendarView;
    public ImageView todayIconView;
    public TextView todayWeatherTextView;
    public TextView todayTempTextView;
    public TextView todayDateTextView;
    public ImageView airQualityIconView;
    public TextView airQualityTextView;
    public TextView todayWindTextView;
    public TextView todayHumidityTextView;
    public TextView todayRainTextView;
    public LineChart tempChart;
    public MyScatterChart rainChart;
    public TextView rainCountTextView;
    public TextView warmCountTextView;
    public RainAnimationView rainAnimationView;
    
    // 使用WeakReference持有Activity
    public WeakReference<Activity> activityRef;
    
    /**
     * This is the untrimmed city name shown in cityTextView. requestWeather trims it before
     * sending, so 南京市 is displayed while 南京 is requested.
     */
    public String cityName;
    /**
     * The list is replaced as a whole by onSuccess with the parsed response. Index 0 is today. It
     * is read by the calendar adapter, by updateCharts and by checkCityInfo, which uses emptiness
     * to decide whether to request again.
     */
    public List<FortyWeatherBean.WeatherDataBean> weatherList;
    public FortyWeatherBean.WeatherDataBean todayWeather;
    
    // 复用的雨滴Bitmap
    public Bitmap rainBitmapNormal;
    /**
     * Both bitmaps are decoded lazily by updateCharts the first time the rain chart is built. They
     * are handed to RainScatterShapeRenderer and recycled in onDestroyView.
     */
    public Bitmap rainBitmapSmall;
    
    public ProgressBar progressBar;
    public LinearLayout loadingLayout;
    public TextView loadingText;
    public FrameLayout feedContainer;
    /**
     * scrollView is the content that the empty and error layouts replace. Those layouts set it to
     * GONE when shown and back to VISIBLE when hidden.
     */
    public NestedScrollView scrollView; // 滚动内容视图
    
    // 内容容器：用于管理空状态和内容视图的显示切换
    public FrameLayout contentFrame;
    
    // 异常状态
    public LinearLayout emptyLayout; // 空状态布局
    public LinearLayout errorLayout;  // 错误状态布局
    public TextView errorDescView; // 错误描述TextView
    public Button retryButton; // 重试按钮
    
    // 统计信息
    public int rainDays; // 遇雨天数
    /**
     * Both counters are reset to zero at the start of every updateCharts call and recounted from
     * weatherList, so they never accumulate across refreshes.
     */
    public int warmDays; // 升温天数
    
    // 防重复请求
    public boolean requesting = false;
    /**
     * Together with requesting, this trimmed city name forms the duplicate-request key in
     * requestWeather. Both are reset on success, on failure and on an empty response.
     */
    public String lastRequestedCity;

    // 定位
    public LocationManager locationManager;
    /**
     * The listener is created anew on each startLocation call. stopLocation unregisters it but
     * keeps the field, so a later call unregisters the same listener again.
     */
    public LocationListener locationListener;
    /**
     * Set before the permission explanation dialog is shown so that checkCityInfo, which also runs
     * from onResume when the system prompt closes, does not start a second explanation. It is
     * reset only when the denied-permission dialog is dismissed.
     */
    public boolean permissionRequested = false;
    /**
     * Set to true only when the first location fix arrives. Nothing in this fragment resets it.
     */
    public boolean locationObtained = false;

    public WeatherMessageHandler messageHandler;
    
    public FragmentFortydayWeatherBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentFortydayWeatherBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Teardown order matters. Location updates and the rain animator are stopped first. Queued
     * handler work is dropped before the views it would touch are cleared, and bitmaps are
     * recycled only after the animation that draws them has stopped.
     */
    @Override
    public void onDestroyView() {
        // 停止定位
        stopLocation();
        // 停止雨滴动画
        if (rainAnimationView != null) {
            rainAnimationView.stop();
            rainAnimationView = null;
        }
        // 清理Handler
        if (messageHandler != null) {
            // A null token removes every pending message and runnable, including a delayed message
            // 1. The 15-second location timeout uses a separate Handler and is not removed here.
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
        // 清理Bitmap
        if (rainBitmapNormal != null && !rainBitmapNormal.isRecycled()) {
            // recycle() frees the pixel memory at once. The fields are nulled so that updateCharts
            // on a later view decodes fresh bitmaps instead of reusing recycled ones.
            rainBitmapNormal.recycle();
            rainBitmapNormal = null;
        }
        if (rainBitmapSmall != null && !rainBitmapSmall.isRecycled()) {
            rainBitmapSmall.recycle();
            rainBitmapSmall = null;
        }
        // 清理WeakReference
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        // 清理Chart
        if (tempChart != null) {
            // Clearing the chart drops its data. The next view inflates a new chart whose
            // getData() is null, so updateCharts takes its build-from-scratch path again.
            tempChart.clear();
            tempChart = null;
        }
        if (rainChart != null) {
            rainChart.clear();
            rainChart = null;
        }
        // 清理空状态和错误状态布局
        emptyLayout = null;
        errorLayout = null;
        scrollView = null;
        contentFrame = null;
        errorDescView = null;
        retryButton = null;
        // The city was shown in this view; cleared so the next view's checkCityInfo sets it and
        // binds the forecast again.
        cityName = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is switched with hide/show instead of being replaced, onResume does
        // not run. So the city check is repeated here whenever it becomes visible.
        if (!hidden) {
            // Fragment变为可见，检查城市信息
            checkCityInfo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 matches the requestPermissions call in showLocationPermissionDialog. Either grant,
        // fine or approximate (coarse) location, is enough to start locating.
        if (requestCode == 1001) {
            // 定位权限请求结果
            if (java.util.Arrays.stream(grantResults).anyMatch(r -> r == PackageManager.PERMISSION_GRANTED)) {
                // 权限被授予，开始定位
                android.util.Log.i(TAG, "[流程] Step 4: 定位权限已授予，开始定位");
                // Starting location here runs checkCityInfo's path only partly, because
                // permissionRequested stays true after a grant.
                startLocation();
            } else {
                // 权限被拒绝，显示选择城市弹窗
                android.util.Log.w(TAG, "[流程] Step 4: 定位权限被拒绝");
                if (!isDetached() && getActivity() != null) {
                    Activity activity = getActivity();
                    // The activity is fetched again and checked for finishing or destroyed,
                    // because showing a dialog on such an activity throws.
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("需要定位权限");
                        builder.setMessage("为了获取您所在城市的天气信息，需要获取定位权限。如果拒绝，请手动选择城市。");
                        builder.setPositiveButton("选择城市", new DialogOptionClickListener(this, 0));
                        builder.setNegativeButton("取消", new CityDefaultDialogListener(this, 0));
                        // A non-cancelable dialog can only end through one of its two buttons, so
                        // the dismiss listener always follows a choice.
                        builder.setCancelable(false);
                        // Cleared once this dialog is answered, so a later checkCityInfo may explain
                        // and request the permission again; the resume right after the prompt does not.
                        builder.setOnDismissListener(d -> permissionRequested = false); // 重置标志
                        builder.show();
                    } catch (Exception e) {
                        android.util.Log.e(TAG, "Error showing location permission denied dialog", e);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Every resume re-runs the city check. This includes the resume that follows the system
        // permission prompt, which is why permissionRequested must already be true by then.
        super.onResume();
        // 每次Fragment可见时检查城市信息
        checkCityInfo();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // 初始化Handler
        messageHandler = new WeatherMessageHandler(this);
        
        // The views are copied out of the binding here. The binding is created in onCreateView,
        // which always runs first.
        swipeLayout = binding.swipeLayout;
        cityTextView = binding.cityTv;
        calendarView = binding.calendarView;
        todayIconView = binding.todayWeatherIv;
        todayWeatherTextView = binding.todayWeatherTv;
        todayTempTextView = binding.todayTempTv;
        todayDateTextView = binding.todayDateTv;
        airQualityIconView = binding.airQualityIv;
        airQualityTextView = binding.airQualityTv;
        todayWindTextView = binding.todayWindTv;
        todayHumidityTextView = binding.todayHumidityTv;
        todayRainTextView = binding.todayRainTv;
        
        // 初始化图表
        tempChart = binding.tempChartView;
        rainChart = binding.rainChartView;
        
        // 初始化统计信息TextView
        rainCountTextView = binding.rainCountTv;
        warmCountTextView = binding.warmCountTv;
        
        // 初始化雨滴动画视图
        rainAnimationView = binding.rainAnimationView;
        
        // 初始化WeakReference
        Activity activity = getActivity();
        // A weak reference is kept so updateCharts can still get an Activity to decode bitmaps
        // without holding it strongly. The reference is cleared in onDestroyView.
        if (activity != null) {
            activityRef = new WeakReference<>(activity);
        }
        
        // 初始化UI视图
        progressBar = binding.progressBar;
        loadingLayout = binding.loadingLayout;
        loadingText = binding.loadingTextTv;
        feedContainer = binding.feed2;
        scrollView = binding.scrollView;
        contentFrame = binding.weatherContentFrame;
        
        // 创建空布局和错误布局
        emptyLayout = createEmptyLayout();
        // Both layouts are built in code and are not yet attached anywhere. The show-state helpers
        // add them to contentFrame only when needed.
        errorLayout = createErrorLayout();
        
        // 初始化错误布局的子视图
        if (errorLayout != null) {
            // The description and retry views are found by the tags set in createErrorLayout. If
            // the tag lookup fails, the first Button child is used instead.
            errorDescView = errorLayout.findViewWithTag("error_desc");
            retryButton = errorLayout.findViewWithTag("retry_btn");
            if (retryButton == null) {
                for (int i = 0; i < errorLayout.getChildCount(); i++) {
                    View child = errorLayout.getChildAt(i);
                    if (child instanceof Button) {
                        retryButton = (Button) child;
                        break;
                    }
                }
            }
            if (retryButton != null) {
                // setOnClickListener replaces the listener set in createErrorLayout, so the error
                // layout's retry button ends up with ReloadClickListener.
                retryButton.setOnClickListener(new ReloadClickListener(0, this));
            }
        }
        
        // 初始化空布局的重试按钮
        if (emptyLayout != null) {
            // The empty layout's button is found by scanning for the first Button child.
            Button emptyRetryButton = null;
            for (int i = 0; i < emptyLayout.getChildCount(); i++) {
                View child = emptyLayout.getChildAt(i);
                if (child instanceof Button) {
                    emptyRetryButton = (Button) child;
                    break;
                }
            }
            if (emptyRetryButton != null) {
                // This replaces the PageNavClickListener set in createEmptyLayout, so the empty
                // layout's retry runs ViewClickHandler with 0.
                emptyRetryButton.setOnClickListener(new ViewClickHandler(0, this));
            }
        }
        
        // 配置SwipeRefreshLayout
        swipeLayout.setEnabled(true);
        // The pull-to-refresh spinner cycles through these three colours on a white disc. Pulling
        // triggers FragmentRefreshListener.
        swipeLayout.setColorSchemeColors(
                ContextCompat.getColor(getContext(), R.color.weather_primary),
                ContextCompat.getColor(getContext(), R.color.weather_primary_light),
                ContextCompat.getColor(getContext(), R.color.temp_hot)
        );
        swipeLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getContext(), R.color.white));
        swipeLayout.setSize(SwipeRefreshLayout.LARGE);
        swipeLayout.setOnRefreshListener(new FragmentRefreshListener(this));
        
        // 配置calendarView
        calendarView.setCalendarAdapter(new CalendarAdapter());

        // Content and calendar start visible behind the loading overlay that is shown at the end
        // of this method, so the layout has been measured before data arrives.
        if (calendarView != null) {
            calendarView.setVisibility(View.VISIBLE);
        }
        if (scrollView != null) {
            scrollView.setVisibility(View.VISIBLE);
        }
        
        // 配置温度曲线图表
        if (tempChart != null && getContext() != null) {
            // Temperature chart setup is wrapped in try/catch, so a configuration failure is
            // logged and leaves the chart in its default state instead of aborting view creation.
            try {
                tempChart.setNoDataText("暂无数据");
                tempChart.getDescription().setEnabled(false);
                tempChart.setTouchEnabled(true);
                tempChart.setScaleEnabled(false);
                tempChart.setDragEnabled(true);
                // 设置高亮功能，点击时显示信息框
                tempChart.setHighlightPerTapEnabled(true);
                tempChart.setHighlightPerDragEnabled(true);
                // A tap highlights the nearest point only if it lies within 50 dp. The marker view
                // then shows that point's details.
                tempChart.setMaxHighlightDistance(50f);
                
                // 使用自定义 XAxisRenderer
                tempChart.setXAxisRenderer(new MyXAxisRenderer(
                    tempChart.getViewPortHandler(), 
                    tempChart.getXAxis(), 
                    tempChart.getTransformer(YAxis.AxisDependency.LEFT)
                ));

                // 配置 MarkerView（点击时显示的信息框）
                TempMarkerView tempMarkerView = new TempMarkerView(getContext(), R.layout.custom_marker_view_temp);
                tempMarkerView.setChartView(tempChart);
                // TempMarkerView is bound to the chart so it can position itself inside the
                // chart's bounds when a point is highlighted.
                tempChart.setMarker(tempMarkerView);

                // 配置图例
                tempChart.getLegend().setEnabled(false);

                // X轴配置
                XAxis xAxis = tempChart.getXAxis();
                // The X axis sits at the bottom with only dashed vertical grid lines. The dash
                // pattern is 10 on, 10 off, with phase 0. MyXAxisRenderer draws the labels.
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawAxisLine(false);
                xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.temp_chart_axis_text));
                xAxis.setAxisLineColor(Color.parseColor("#DEEFFF"));
                xAxis.setAxisLineWidth(0.5F);
                xAxis.setDrawGridLines(true);
                xAxis.setGridLineWidth(1.0F);
                xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.temp_chart_grid));
                xAxis.enableGridDashedLine(10.0F, 10.0F, 0.0F);
                // DateAxisFormatter is given the fragment so it can turn an x index into a label
                // from the current weatherList.
                xAxis.setValueFormatter(new DateAxisFormatter(this));
                
                // x轴范围：0到39
                float xAxisMax = 39f;
                float xAxisMin = 0f;
                xAxis.setGranularity(1f);
                // Fixing the axis from 0 to 39 gives one slot per list index for a 40-day list,
                // with granularity 1 so labels never fall between days. About 25 labels are drawn
                // across the range.
                xAxis.setLabelCount(25);
                xAxis.setAxisMinimum(xAxisMin);
                xAxis.setAxisMaximum(xAxisMax);

                // Y轴配置
                YAxis leftAxis = tempChart.getAxisLeft();
                YAxis rightAxis = tempChart.getAxisRight();
                // Only the left axis is shown. It carries the temperature labels through
                // TemperatureAxisFormatter.
                rightAxis.setEnabled(false);

                leftAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.temp_chart_axis_text));
                leftAxis.setAxisLineColor(Color.parseColor("#DEEFFF"));
                leftAxis.setAxisLineWidth(0.5F);
                leftAxis.setDrawGridLines(true);
                leftAxis.setGridLineWidth(1.0F);
                leftAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.temp_chart_grid));
                leftAxis.enableGridDashedLine(10.0F, 10.0F, 0.0F);
                leftAxis.setValueFormatter(new TemperatureAxisFormatter());
            } catch (Exception e) {
                android.util.Log.e(TAG, "Error initializing temp chart", e);
            }
        } else {
            android.util.Log.w(TAG, "tempLineChart or context is null, skip initialization");
        }

        // 配置遇雨天气散点图
        rainChart.setNoDataText("暂无数据");
        rainChart.getDescription().setEnabled(false);
        rainChart.setTouchEnabled(true);
        // The rain chart can be pinched horizontally only. Y scaling is disabled because every
        // point sits at y = 0, and the minimum scale of 1 stops zooming out past the full range.
        rainChart.setScaleEnabled(true);
        rainChart.setScaleMinima(1f, 1f); // x轴和y轴最小缩放比例
        // 设置X轴可以缩放
        rainChart.setScaleXEnabled(true);
        rainChart.setScaleYEnabled(false);
        rainChart.setDragEnabled(true);
        
        // 使用硬件加速
        rainChart.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        
        // 使用自定义 XAxisRenderer
        rainChart.setXAxisRenderer(new MyXAxisRenderer(
            rainChart.getViewPortHandler(), 
            rainChart.getXAxis(), 
            rainChart.getTransformer(YAxis.AxisDependency.LEFT)
        ));

        // 配置 MarkerView（点击时显示的信息框）
        RainMarkerView rainMarkerView = new RainMarkerView(getContext(), R.layout.custom_marker_view);
        rainMarkerView.setChartView(rainChart);
        // RainMarkerView is used the same way as the temperature marker, but with its own layout.
        rainChart.setMarker(rainMarkerView);

        // 配置图例
        rainChart.getLegend().setEnabled(false);

        // X轴配置
        XAxis rainXAxis = rainChart.getXAxis();
        rainXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        rainXAxis.setDrawAxisLine(false);
        rainXAxis.setTextColor(Color.parseColor("#999999"));
        rainXAxis.setAxisLineColor(Color.parseColor("#DEEFFF"));
        rainXAxis.setAxisLineWidth(0.5F);
        // The rain chart uses DateAxisFormatterAlt instead of the temperature chart's formatter,
        // with the same fixed range of 0 to 39 and about 25 labels.
        rainXAxis.setValueFormatter(new DateAxisFormatterAlt(this));
        
        // x轴范围：0到39
        float xAxisMax = 39f;
        float xAxisMin = 0f;
        rainXAxis.setGranularity(1f);
        rainXAxis.setLabelCount(25);
        rainXAxis.setAxisMinimum(xAxisMin);
        rainXAxis.setAxisMaximum(xAxisMax);

        // Y轴不显示
        YAxis rainYAxis = rainChart.getAxisLeft();
        rainYAxis.setEnabled(false);
        // The hidden Y axis still starts at 0 so points with y = 0 are drawn on the chart's floor.
        rainYAxis.setAxisMinimum(0f);
        YAxis rainRightAxis = rainChart.getAxisRight();
        rainRightAxis.setEnabled(false);

        // 图表选中监听
        tempChart.setOnChartValueSelectedListener(new WeatherChartListener(this));
        // Each chart has its own selection listener, and both are given the fragment.
        rainChart.setOnChartValueSelectedListener(new WeatherChartSelectionListener(this));

        // 显示初始的loading状态
        showLoading("正在准备天气信息...");
    }
    
    /**
     * 检查城市信息，根据不同情况获取城市并请求天气数据
     * 
     * 逻辑流程：
     * 1. 有缓存城市 → 直接使用缓存 → 请求数据
     * 2. 无缓存但有全局城市 → 保存到缓存 → 请求数据
     * 3. 都没有：有当前城市则只保存；否则检查定位权限 → 定位
     */
    public final void checkCityInfo() {
        // isDetached alone does not cover a fragment that was never attached, so getActivity() is
        // checked too.
        if (isDetached() || getActivity() == null) {
            android.util.Log.w(TAG, "Fragment已分离或Activity为空，跳过城市检查");
            return;
        }
        
        android.util.Log.d(TAG, "========== 开始检查城市信息 ==========");
        android.util.Log.d(TAG, "当前cityStr: " + cityName);
        
        // 优先级1：检查本地缓存的城市
        String cachedCity = PreferenceStore.getInstance().getString("KEY_WEATHER_DEFAULT_CITY");
        // Preferences come first. Under the key KEY_WEATHER_DEFAULT_CITY they survive restarts,
        // while CommonUtils.defaultPrefix holds the same name in memory.
        android.util.Log.d(TAG, "本地缓存城市: " + (TextUtils.isEmpty(cachedCity) ? "无" : cachedCity));
        
        // 优先级2：检查全局变量
        String globalCity = CommonUtils.defaultPrefix;
        android.util.Log.d(TAG, "全局城市信息: " + (TextUtils.isEmpty(globalCity) ? "无" : globalCity));
        
        // targetCity stays null only when the preferences and the global are both empty, and that
        // null sends control to the location branch at the end.
        String targetCity = null;
        
        // 优先使用缓存的城市
        if (!TextUtils.isEmpty(cachedCity)) {
            targetCity = cachedCity;
            // The cached value is copied into the global so other code reading
            // CommonUtils.defaultPrefix sees the same city.
            CommonUtils.defaultPrefix = cachedCity; // 同步到全局变量
            android.util.Log.d(TAG, "使用缓存城市: " + targetCity);
        }
        // 如果缓存没有，使用全局变量
        else if (!TextUtils.isEmpty(globalCity)) {
            // A city known only in memory is written back to preferences, so the next launch finds
            // it in the cache.
            targetCity = globalCity;
            // 同步到本地缓存
            PreferenceStore.getInstance().putString("KEY_WEATHER_DEFAULT_CITY", targetCity);
            android.util.Log.d(TAG, "使用全局城市并保存到缓存: " + targetCity);
        }
        // 如果都没有，保存当前cityStr后返回
        else if (!TextUtils.isEmpty(cityName)) {
            // 保存到本地缓存和全局变量
            PreferenceStore.getInstance().putString("KEY_WEATHER_DEFAULT_CITY", cityName);
            // With no cache and no global but a name already on screen, the name is only saved and
            // the method returns without a request. The forecast is left as it is.
            CommonUtils.defaultPrefix = cityName;
            android.util.Log.d(TAG, "使用当前城市并保存: " + cityName);
            return;
        }
        
        // 如果有目标城市
        if (!TextUtils.isEmpty(targetCity)) {
            // 检查是否需要更新
            boolean needUpdate = false;
            // A request is needed when the resolved city differs from the one shown, or when it is
            // the same but no forecast is loaded. For example, cache 上海 with cityName null (as
            // after onDestroyView) always requests.
            if (!targetCity.equals(cityName)) {
                // 城市变化，需要更新显示和请求数据
                needUpdate = true;
            } else if (weatherList == null || weatherList.isEmpty()) {
                // 城市未变化但数据为空，需要请求数据
                needUpdate = true;
            }
            
            if (needUpdate) {
                android.util.Log.i(TAG, "使用保存的城市: " + targetCity + ", 需要请求数据: " + 
                    (weatherList == null ? "weatherList为null" : weatherList.isEmpty() ? "weatherList为空" : "城市变化"));
                // setCity saves the city again, updates the label and calls requestWeather, which
                // skips a duplicate in-flight request for the same trimmed name.
                setCity(targetCity);
            } else {
                // 城市未变化且已有数据，无需重新请求
                android.util.Log.d(TAG, "城市未变化且已有数据，当前: " + cityName);
            }
        }
        // 如果没有缓存的城市，首次启动：需要触发定位
        else {
            // This branch runs only when there is no city anywhere. It shows the locating message
            // even if permissionRequested makes it skip the rest.
            android.util.Log.i(TAG, "无缓存城市记录，首次启动，触发定位逻辑");
            if (!isDetached() && getActivity() != null) {
                showLoading("正在定位所在城市...");
                // 只触发一次定位检查
                if (!permissionRequested) {
                    // Holding either fine or coarse location permission is enough. With neither,
                    // the explanation dialog runs first and the system prompt comes after it.
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        // 检查是否有定位权限
                        boolean hasPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                        if (!hasPermission) {
                            // 没有权限，先显示权限使用说明弹窗
                            permissionRequested = true;
                            // The flag is set before the dialog appears, so the resume that
                            // follows the system prompt does not show a second explanation.
                            android.util.Log.i(TAG, "[流程] Step 1: 显示权限使用说明弹窗");
                            if (!isDetached() && getActivity() != null) {
                                activity = getActivity();
                                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                    try {
                                        // PermissionExplanationDialog receives a
                                        // ForwardingListener for this fragment. If it fails to
                                        // show, the built-in layout dialog below is used instead.
                                        PermissionExplanationDialog dialog = new PermissionExplanationDialog(activity, new ForwardingListener(this));
                                        dialog.show();
                                    } catch (Exception e) {
                                        android.util.Log.e(TAG, "显示权限使用说明弹窗失败", e);
                                        // 如果弹窗显示失败，改用自定义权限说明弹窗
                                        showLocationPermissionDialog();
                                    }
                                }
                            }
                        } else {
                            // 已有权限，直接开始定位
                            android.util.Log.d(TAG, "已有定位权限，直接开始定位");
                            startLocation();
                        }
                    }
                } else {
                    // Once the permission flow has started, later checks leave the loading overlay
                    // showing and wait for that flow to set a city.
                    android.util.Log.d(TAG, "定位权限已请求过，跳过");
                }
            }
        }
    }

    /**
     * 格式化城市名称：去掉"特别行政区"、"自治区"、"自治州"，并去掉末尾的"市"、"省"、"区"、"县"
     * @param city 城市名称
     * @return 格式化后的城市名称
     */
    public static String trimCityName(String city) {
        // Null or empty input is returned unchanged. requestWeather replaces an empty result with
        // 北京.
        if (TextUtils.isEmpty(city)) {
            return city;
        }
        
        // The long administrative words are removed wherever they appear. 香港特别行政区 becomes 香港, and
        // 广西壮族自治区 becomes 广西壮族.
        String trimmed = city.replace("特别行政区", "").replace("自治区", "").replace("自治州", "");
        
        // 循环处理较短的后缀，确保所有后缀都被去掉
        String[] shortSuffixes = {"市", "省", "区", "县"};
        // The loop strips one trailing 市, 省, 区 or 县 at a time and starts over until none is left.
        // For example, 某省市 loses 市, then 省. A name that is only a suffix, such as 市, ends up
        // empty.
        boolean changed = true;
        while (changed) {
            changed = false;
            for (String suffix : shortSuffixes) {
                if (trimmed.endsWith(suffix)) {
                    trimmed = trimmed.substring(0, trimmed.length() - suffix.length());
                    changed = true;
                    break; // 处理完一个后缀后，重新循环检查
                }
            }
        }
        
        return trimmed;
    }
    
    /**
     * 解析逆地理编码响应，获取城市名称
     */
    public final void parseReverseGeocode(final String jsonResponse) {
        // Every failure path below goes through onLocationResolveFailed, so a failed lookup never
        // leaves the locating message on screen without a fallback.
        if (jsonResponse == null || jsonResponse.isEmpty()) {
            android.util.Log.e(TAG, "逆地理编码响应数据为空");
            onLocationResolveFailed();
            return;
        }
        
        try {
            JSONObject json = new JSONObject(jsonResponse);
            // A missing errcode defaults to -1, so only a response that explicitly carries 0
            // counts as success.
            int errcode = json.optInt("errcode", -1);
            if (errcode != 0) {
                android.util.Log.e(TAG, "逆地理编码API返回错误: errcode=" + errcode + ", errmsg=" + json.optString("errmsg"));
                onLocationResolveFailed();
                return;
            }
            
            // The city is read from regeocode.addressComponent. A missing object at either level
            // is treated as a failure.
            JSONObject regeocode = json.optJSONObject("regeocode");
            if (regeocode == null) {
                android.util.Log.e(TAG, "逆地理编码API响应缺少regeocode字段");
                onLocationResolveFailed();
                return;
            }
            
            JSONObject addressComponent = regeocode.optJSONObject("addressComponent");
            if (addressComponent == null) {
                android.util.Log.e(TAG, "逆地理编码API响应缺少addressComponent字段");
                onLocationResolveFailed();
                return;
            }
            
            // optString returns an empty string for missing keys. When city is empty, province is
            // used instead.
            final String city = addressComponent.optString("city", "");
            final String province = addressComponent.optString("province", "");
            
            // 优先使用city字段，如果为空则使用province
            String finalCity = !TextUtils.isEmpty(city) ? city : province;
            // 格式化城市名称
            if (!TextUtils.isEmpty(finalCity)) {
                // Trimming can reduce a name to empty, and that empty result falls through to the
                // failure branch below.
                finalCity = trimCityName(finalCity);
            }
            
            if (!TextUtils.isEmpty(finalCity)) {
                android.util.Log.i(TAG, "[流程] Step 6: HTTP逆地理编码成功，城市: " + finalCity);
                
                // 回调到UI线程，触发天气请求
                Activity activity = getActivity();
                // Successful resolution hands off to CityResolvedRunnable on the UI thread while
                // the activity is usable.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(new CityResolvedRunnable(this, finalCity));
                } else {
                    // Without a usable activity, the city is still saved to preferences and the
                    // global so the next visit finds it. setCity then returns immediately if
                    // getActivity() is null.
                    PreferenceStore.getInstance().putString("KEY_WEATHER_DEFAULT_CITY", finalCity);
                    CommonUtils.defaultPrefix = finalCity;
                    setCity(finalCity);
                }
            } else {
                android.util.Log.w(TAG, "逆地理编码API未获取到城市名称");
                onLocationResolveFailed();
            }
        } catch (JSONException e) {
            android.util.Log.e(TAG, "解析逆地理编码响应失败", e);
            onLocationResolveFailed();
        }
    }
    
    /**
     * 逆地理编码失败后的降级处理
     */
    public final void onLocationResolveFailed() {
        // 在UI线程执行降级处理
        Activity activity = getActivity();
        // LayoutRefreshRunnable with 1 runs the fallback on the UI thread. This class also posts
        // that runnable with 0 after hiding the empty or error state.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(new LayoutRefreshRunnable(this, 1));
        } else {
            // Activity已销毁，直接使用默认城市
            useDefaultCity();
        }
    }

    /**
     * 根据天气类型获取天气图标
     */
    public static int getWeatherIcon(String wea_img) {
        // This is a string switch, so a null argument throws NullPointerException. Unknown codes
        // fall to the default, the sunny icon. Both callers in this file call it inside a try
        // block.
        switch (wea_img) {
            case "qing":
                return R.drawable.icon_weather_qing;
            case "yu":
                return R.drawable.icon_weather_yu;
            case "yin":
                return R.drawable.icon_weather_yin;
            case "xue":
                return R.drawable.icon_weather_xue;
            case "wu":
                return R.drawable.icon_weather_wu;
            case "shachen":
                return R.drawable.icon_weather_sha;
            case "bingbao":
                return R.drawable.icon_weather_bing;
            case "lei":
                return R.drawable.icon_weather_lei;
            case "yun":
                return R.drawable.icon_weather_yun;
            default:
                return R.drawable.icon_weather_qing; // 默认返回晴天图标
        }
    }
    
    /**
     * 根据天气类型获取字体颜色
     */
    public static int getWeatherColor(FortyDayWeatherFragment fragment, String weaImg) {
        // As with getWeatherIcon, a null code throws from the switch and an unknown one gets the
        // default warm yellow. Here yin and yun share one colour, and lei and baoyu share another.
        switch (weaImg) {
            case "qing":
                return Color.parseColor("#FFD93D"); // 晴天：暖黄色
            case "yu":
                return Color.parseColor("#64B5F6"); // 雨天：浅蓝色
            case "yin":
            case "yun":
                return Color.parseColor("#B8C5D6"); // 阴天/云：灰蓝色
            case "xue":
                return Color.parseColor("#E3F2FD"); // 雪天：极浅蓝色
            case "bingbao":
                return Color.parseColor("#E3F2FD"); // 冰雹：极浅蓝色
            case "wu":
                return Color.parseColor("#B8C5D6"); // 雾：灰蓝色
            case "shachen":
                return Color.parseColor("#D4A574"); // 沙尘：浅棕色
            case "lei":
            case "baoyu":
                return Color.parseColor("#7E57C2"); // 雷雨/暴雨：紫色
            default:
                return Color.parseColor("#FFD93D"); // 默认：暖黄色
        }
    }

    /**
     * 绑定今日天气信息到UI
     */
    public static void bindTodayWeather(FortyDayWeatherFragment fragment, FortyWeatherBean.WeatherDataBean today) {
        // The guard on getView() keeps a late message from writing into views of a fragment whose
        // view has been destroyed.
        if (fragment.isDetached() || fragment.getView() == null) return;
        if (today == null) return;
        try {

            // 显示今日天气图标
            if (fragment.todayIconView != null) {
                fragment.todayIconView.setImageResource(getWeatherIcon(today.getWea_img()));
            }
            // 显示今日天气文本
            if (fragment.todayWeatherTextView != null) {
                fragment.todayWeatherTextView.setText(today.getWea() != null ? today.getWea() : "");
            }
            // 显示今日温度
            if (fragment.todayTempTextView != null) {
                // The large temperature shows tem1 only, the same field the temperature chart
                // plots.
                fragment.todayTempTextView.setText((today.getTem1() != null ? today.getTem1() : "") + "°");
            }
            // 显示今日日期
            if (fragment.todayDateTextView != null && !TextUtils.isEmpty(today.getDate()) && fragment.getContext() != null) {
                // The date is split on dashes and must yield at least three parts. Parts 1 and 2
                // become "<today label> M月d日", so a two-part string leaves the old text in place.
                String[] dateParts = today.getDate().split("-");
                if (dateParts.length >= 3) {
                    String todayStr = fragment.getContext().getString(R.string.weather_today);
                    String displayDate = todayStr + " " + dateParts[1] + "月" + dateParts[2] + "日";
                    fragment.todayDateTextView.setText(displayDate);
                }
            }
            // 显示空气质量图标
            if (fragment.airQualityIconView != null) {
                String airLevel = today.getAir_level();
                // Level 1 is the starting value, so null and any unlisted air level show the same
                // icon as 优. 良 jumps to level 4, and each worse level steps up to 8.
                int iconRes = R.drawable.icon_aqi_level1;
                if (airLevel != null) {
                    switch (airLevel) {
                        case "优":
                            iconRes = R.drawable.icon_aqi_level1;
                            break;
                        case "良":
                            iconRes = R.drawable.icon_aqi_level4;
                            break;
                        case "轻度污染":
                            iconRes = R.drawable.icon_aqi_level5;
                            break;
                        case "中度污染":
                            iconRes = R.drawable.icon_aqi_level6;
                            break;
                        case "重度污染":
                            iconRes = R.drawable.icon_aqi_level7;
                            break;
                        case "严重污染":
                            iconRes = R.drawable.icon_aqi_level8;
                            break;
                    }
                }
                fragment.airQualityIconView.setImageResource(iconRes);
            }
            // 显示空气质量文本
            if (fragment.airQualityTextView != null) {
                String airLevel = today.getAir_level();
                // A null air level is shown as the text 优, matching the default icon chosen above.
                fragment.airQualityTextView.setText(airLevel != null ? airLevel : "优");
            }
            // 显示湿度
            if (fragment.todayHumidityTextView != null) {
                fragment.todayHumidityTextView.setText(today.getHumidity() != null ? today.getHumidity() : "");
            }
            // 显示风向
            if (fragment.todayWindTextView != null) {
                fragment.todayWindTextView.setText(today.getWin() != null ? today.getWin() : "");
            }
            // 显示降雨量
            if (fragment.todayRainTextView != null) {
                // After the text fields, updateRainAnimation is called with the same wea_img and
                // wea, so the rain effect always follows the day shown as today.
                fragment.todayRainTextView.setText(today.getRain_day() != null ? today.getRain_day() : "");
            }
            // 更新雨滴动画
            fragment.updateRainAnimation(today.getWea_img(), today.getWea());
        } catch (Exception e) {
            android.util.Log.e(TAG, "Error setting today weather", e);
        }
    }


    /**
     * 更新图表数据
     */
    public static void updateCharts(FortyDayWeatherFragment fragment) {
        // Both charts must still exist. After onDestroyView they are null, and a late message must
        // not rebuild them.
        if (fragment.isDetached() || fragment.getView() == null
                || fragment.tempChart == null || fragment.rainChart == null) {
            android.util.Log.w(TAG, "Fragment or views invalid, skipping chart data update");
            return;
        }
        
        // Each entry's x is its index in weatherList and its data payload is the row itself, so
        // markers and formatters can read any field of the tapped day.
        List<Entry> tempEntries = new ArrayList<>();
        List<Entry> rainEntries = new ArrayList<>();

        // 重置统计
        fragment.rainDays = 0;
        // The counters are reset before the list check, so an empty or null list shows zero for
        // both.
        fragment.warmDays = 0;
        
        if (fragment.weatherList != null && !fragment.weatherList.isEmpty()) {
            try {

                // The loop walks every index. Skipped rows leave gaps in x rather than shifting
                // later days left.
                for (int i = 0; i < fragment.weatherList.size(); i++) {
                    FortyWeatherBean.WeatherDataBean weatherData = fragment.weatherList.get(i);
                    
                    // 添加空值检查
                    if (weatherData == null) {
                        continue;
                    }
                    
                    // 温度曲线数据（使用tem1）
                    String tem1Str = weatherData.getTem1();
                    if (tem1Str != null && !tem1Str.isEmpty()) {
                        try {
                            // A row whose tem1 is missing or not a number is skipped completely.
                            // It gets no temperature point, no rain point, is not counted as a
                            // rain day and is not compared as a current day.
                            float temp1 = Float.parseFloat(tem1Str);
                            tempEntries.add(new Entry(i, temp1, weatherData));
                        } catch (NumberFormatException e) {
                            android.util.Log.w(TAG, "Invalid temperature at index " + i, e);
                            continue; // 跳过这个数据点
                        }
                    } else {
                        // 温度为空或null，跳过
                        android.util.Log.w(TAG, "Temperature is null or empty at index " + i);
                        continue;
                    }
                    
                    // 统计雨天天数
                    String weaImg = weatherData.getWea_img();
                    // Only yu and lei count as rain days. baoyu and other codes do not, so the
                    // count can differ from when the rain animation appears.
                    if ("yu".equals(weaImg) || "lei".equals(weaImg)) {
                        fragment.rainDays++;
                    }
                    
                    // 统计升温天数（当日温度比前一天高）
                    if (i > 0) {
                        // A day counts as warmer when its tem1 is strictly higher than the
                        // previous list row's tem1. For tem1 values 20, 22, 22, 19, 25, the result
                        // is 2. An unparsable previous value is ignored without being counted.
                        FortyWeatherBean.WeatherDataBean prevWeatherData = fragment.weatherList.get(i - 1);
                        if (prevWeatherData != null) {
                            try {
                                String currDayTemp = weatherData.getTem1();
                                String prevDayTemp = prevWeatherData.getTem1();
                                
                                if (currDayTemp != null && !currDayTemp.isEmpty() && 
                                    prevDayTemp != null && !prevDayTemp.isEmpty()) {
                                    float currTemp = Float.parseFloat(currDayTemp);
                                    float prevTemp = Float.parseFloat(prevDayTemp);
                                    if (currTemp > prevTemp) {
                                        fragment.warmDays++;
                                    }
                                }
                            } catch (NumberFormatException e) {
                                // 忽略格式错误
                            }
                        }
                    }

                    // 降雨散点数据（y值使用0）
                    rainEntries.add(new Entry(i, 0f, weatherData));
                }

            } catch (Exception e) {
                // A failure while building the lists returns before the statistics and charts are
                // updated, so the old chart data stays.
                android.util.Log.e(TAG, "Error processing weather list", e);
                return;
            }
        }
        
        // 更新统计信息显示
        if (fragment.warmCountTextView != null && fragment.getContext() != null) {
            // The count is prefixed to a string resource, for example 5 followed by
            // weather_days_warm.
            String warmText = fragment.warmDays + fragment.getContext().getString(R.string.weather_days_warm);
            fragment.warmCountTextView.setText(warmText);
        }
        if (fragment.rainCountTextView != null && fragment.getContext() != null) {
            String rainText = fragment.rainDays + fragment.getContext().getString(R.string.weather_days_rain);
            fragment.rainCountTextView.setText(rainText);
        }
        
        // 没有有效温度数据时不更新图表
        if (tempEntries.isEmpty()) {
            // When no row had a usable temperature, the statistics are updated but both charts
            // keep their previous data.
            android.util.Log.w(TAG, "No weather data to display");
            return;
        }
        
        // 更新温度曲线图表
        try {
            // When the chart already has data, the first dataset's values are swapped in place,
            // which keeps its styling and zoom. The cast assumes index 0 is the LineDataSet built
            // in the else branch.
            if (fragment.tempChart.getData() != null && fragment.tempChart.getData().getDataSetCount() > 0) {
                // 更新现有数据
                LineDataSet tempDataSet = (LineDataSet) fragment.tempChart.getData().getDataSetByIndex(0);
                tempDataSet.setValues(tempEntries);
                tempDataSet.notifyDataSetChanged();
                fragment.tempChart.getData().notifyDataChanged();
                fragment.tempChart.notifyDataSetChanged();
                // Re-animation on refresh is 800 ms, while the first build uses 1000 ms.
                fragment.tempChart.animateX(800);
                fragment.tempChart.animateY(800);
                fragment.tempChart.postInvalidate();
            } else {
            // 创建温度折线数据集
            LineDataSet tempDataSet = new LineDataSet(tempEntries, "");
            tempDataSet.setDrawIcons(false);
            tempDataSet.setDrawValues(false);
            tempDataSet.setDrawCircles(true);
            // The line, point ring, point hole, fill and highlight colours all come from colour
            // resources. Only the fill's transparent end is hard-coded.
            int tempLineColor = ContextCompat.getColor(fragment.getContext(), R.color.temp_chart_line);
            tempDataSet.setColor(tempLineColor);
            tempDataSet.setLineWidth(2.5f);
            
            tempDataSet.setCircleRadius(4f);
            
            // 设置点样式：外圈颜色 + 内圈颜色
            int pointOuterColor = ContextCompat.getColor(fragment.getContext(), R.color.temp_chart_point_outer);
            tempDataSet.setCircleColor(pointOuterColor);
            tempDataSet.setDrawCircleHole(true);
            tempDataSet.setCircleHoleRadius(2f);
            tempDataSet.setCircleHoleColor(ContextCompat.getColor(fragment.getContext(), R.color.temp_chart_point_inner));
            
            // 设置面积填充：渐变而非纯色
            tempDataSet.setDrawFilled(true);
            int gradientStart = ContextCompat.getColor(fragment.getContext(), R.color.temp_chart_fill_gradient);
            android.graphics.drawable.GradientDrawable gradientDrawable = new android.graphics.drawable.GradientDrawable(
                android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{gradientStart, Color.parseColor("#00FFFFFF")} // 从顶部渐变到底部透明
            );
            tempDataSet.setFillDrawable(gradientDrawable);
            
            // 设置高亮线颜色和粗细
            tempDataSet.setValueTextSize(9f);
            tempDataSet.setHighLightColor(ContextCompat.getColor(fragment.getContext(), R.color.temp_chart_highlight));
            tempDataSet.setHighlightLineWidth(2f);
            // The vertical highlight line is dashed with 10 on and 5 off. Only the vertical
            // indicator is drawn.
            tempDataSet.enableDashedHighlightLine(10f, 5f, 0);
            
            // Cubic Bezier mode smooths the line between daily points, so the curve can overshoot
            // slightly beyond actual values.
            tempDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            tempDataSet.setDrawHorizontalHighlightIndicator(false);
            tempDataSet.setDrawVerticalHighlightIndicator(true);
            
            // A raw List is passed to the LineData constructor, which accepts a list of datasets.
            List tempDataSets = new ArrayList<>();
            tempDataSets.add(tempDataSet);

            LineData tempLineData = new LineData(tempDataSets);
            fragment.tempChart.setData(tempLineData);
            // zoom(2, 0, ...) doubles the X scale once at creation, so about half of the 40 days
            // are visible and the rest are reached by dragging. The refresh path keeps whatever
            // zoom the user has set.
            fragment.tempChart.zoom(2f, 0f, 0f, 0f);
                fragment.tempChart.animateX(1000);
                fragment.tempChart.animateY(1000);
            }
        } catch (Exception e) {
            android.util.Log.e(TAG, "Error updating temp chart", e);
            return;
        }

        // 更新遇雨天气散点图（使用复用的Bitmap）
        try {
            if (fragment.rainChart.getData() != null && fragment.rainChart.getData().getDataSetCount() > 0) {
                // 更新现有数据
                ScatterDataSet rainDataSet = (ScatterDataSet) fragment.rainChart.getData().getDataSetByIndex(0);
                rainDataSet.setValues(rainEntries);
                rainDataSet.notifyDataSetChanged();
                fragment.rainChart.getData().notifyDataChanged();
                fragment.rainChart.notifyDataSetChanged();
                fragment.rainChart.animateX(800);
                fragment.rainChart.animateY(800);
                fragment.rainChart.postInvalidate();
            } else {
            // 确保Activity有效后再创建Bitmap
            Activity activity = null;
            // The weakly held activity is preferred for decoding resources. Without the reference,
            // getActivity() is used instead.
            if (fragment.activityRef != null) {
                activity = fragment.activityRef.get();
            } else {
                activity = fragment.getActivity();
            }
            // Without a usable activity, the scatter dataset is never created and the rain chart
            // keeps its no-data text.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                android.util.Log.w(TAG, "Activity is null or destroyed, cannot create bitmap");
                return;
            }
            
            try {
                // 复用Bitmap，避免重复创建
                if (fragment.rainBitmapNormal == null || fragment.rainBitmapNormal.isRecycled()) {
                    // Each bitmap is decoded only when it is missing or has been recycled, so
                    // repeated refreshes of a living view reuse the same pixels.
                    fragment.rainBitmapNormal = BitmapFactory.decodeResource(
                            activity.getResources(), R.drawable.icon_rain_n);
                }
                if (fragment.rainBitmapSmall == null || fragment.rainBitmapSmall.isRecycled()) {
                    fragment.rainBitmapSmall = BitmapFactory.decodeResource(
                            activity.getResources(), R.drawable.icon_rain_s);
                }
                
                // 确保Bitmap解码成功
                if (fragment.rainBitmapNormal == null || fragment.rainBitmapSmall == null) {
                    // If either decode returns null, the chart is not built, because
                    // RainScatterShapeRenderer needs both images.
                    android.util.Log.e(TAG, "Failed to decode bitmap resources");
                    return;
                }
                
                // 创建散点数据集，使用自定义图标渲染器
                ScatterDataSet rainDataSet = new ScatterDataSet(rainEntries, "");
                rainDataSet.setDrawValues(false);
                rainDataSet.setScatterShapeSize(8f);
                // The renderer draws the small and normal rain bitmaps in place of scatter shapes.
                // The size 8 set just above is the dataset's shape size passed to it.
                RainScatterShapeRenderer rainRenderer = new RainScatterShapeRenderer(
                        fragment.rainBitmapSmall, fragment.rainBitmapNormal);
                rainDataSet.setShapeRenderer(rainRenderer);
                
                // 设置高亮样式
                rainDataSet.setHighLightColor(Color.parseColor("#1B91FF"));
                rainDataSet.setHighlightLineWidth(1f);
                rainDataSet.setDrawHorizontalHighlightIndicator(false);

                List rainDataSets = new ArrayList<>();
                rainDataSets.add(rainDataSet);

                ScatterData rainScatterData = new ScatterData(rainDataSets);
                fragment.rainChart.setData(rainScatterData);
                // Like the temperature chart, the rain chart is zoomed 2x on the X axis only when
                // it is first built.
                fragment.rainChart.zoom(2f, 0f, 0f, 0f);
                fragment.rainChart.animateX(1000);
                fragment.rainChart.animateY(1000);
                } catch (Exception e) {
                    android.util.Log.e(TAG, "Error creating rain chart", e);
                }
            }
        } catch (Exception e) {
            android.util.Log.e(TAG, "Error updating rain chart", e);
        }
    }

    /**
     * 显示空状态（无数据）
     */
    public static void showEmptyState(FortyDayWeatherFragment fragment) {
        // The state swap needs the shared contentFrame, the empty layout and scrollView. If any of
        // them is null, nothing changes.
        if (fragment.isDetached() || fragment.getView() == null) {
            return;
        }
        
        if (fragment.emptyLayout == null || fragment.scrollView == null || fragment.contentFrame == null) {
            return;
        }
        
        try {
            // 隐藏加载状态
            fragment.hideLoading();
            // 隐藏错误状态（如果存在）
            if (fragment.errorLayout != null && fragment.errorLayout.getParent() != null) {
                // The two swap-in layouts never share contentFrame, because showing one removes
                // the other first.
                fragment.contentFrame.removeView(fragment.errorLayout);
            }
            
            // 显示空状态布局
            if (fragment.emptyLayout.getParent() == null) {
                // addView is called only when the layout has no parent, since adding a view that
                // already has a parent throws IllegalStateException.
                fragment.contentFrame.addView(fragment.emptyLayout);
            }
            // The content is hidden instead of removed, so hideEmptyState can restore it by
            // changing visibility alone.
            fragment.scrollView.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            
            android.util.Log.d(TAG, "显示空状态，隐藏内容视图");
        } catch (Exception e) {
            android.util.Log.e(TAG, "Error showing empty state", e);
        }
    }
    
    /**
     * 隐藏空状态
     */
    public final void hideEmptyState() {
        // Unlike the show helpers, this can be called with no contentFrame, because it removes the
        // layout from whatever parent it has.
        if (isDetached() || getView() == null) return;
        
        if (emptyLayout == null || scrollView == null) {
            return;
        }
        
        try {
            // 移除空状态布局
            if (emptyLayout.getParent() != null) {
                android.view.ViewGroup parent = (android.view.ViewGroup) emptyLayout.getParent();
                parent.removeView(emptyLayout);
            }
            
            // 恢复显示内容视图
            scrollView.setVisibility(View.VISIBLE);
            MonthCalendar calendarView = this.calendarView;
            if (calendarView != null) {
                calendarView.setVisibility(View.VISIBLE);
                // 恢复显示后调用 notifyCalendar() 重新绘制日历
                try {
                    // notifyCalendar makes the calendar rebind its cells, so they pick up the
                    // current weatherList after being hidden.
                    calendarView.notifyCalendar();
                    android.util.Log.d(TAG, "隐藏空状态，调用 notifyCalendar() 刷新日历");
                } catch (Exception e) {
                    android.util.Log.e(TAG, "Error calling notifyCalendar in hideEmptyState", e);
                }
                // LayoutRefreshRunnable with 0 is posted to run after the calendar's next layout
                // pass.
                calendarView.post(new LayoutRefreshRunnable(this, 0));
            }
            
            android.util.Log.d(TAG, "隐藏空状态，恢复内容视图");
        } catch (Exception e) {
            android.util.Log.e(TAG, "Error hiding empty state", e);
        }
    }
    
    /**
     * 显示错误状态
     */
    public static void showErrorState(FortyDayWeatherFragment fragment, String errorDesc) {
        // This is the same swap as showEmptyState, but the error layout's description text is
        // replaced first when errorDesc is non-null.
        if (fragment.isDetached() || fragment.getView() == null) {
            return;
        }
        
        if (fragment.errorLayout == null || fragment.scrollView == null || fragment.contentFrame == null) {
            return;
        }
        
        try {
            // 隐藏加载状态
            fragment.hideLoading();
            // 设置错误描述
            if (fragment.errorDescView != null && errorDesc != null) {
                fragment.errorDescView.setText(errorDesc);
            }
            
            // 隐藏空状态（如果存在）
            if (fragment.emptyLayout != null && fragment.emptyLayout.getParent() != null) {
                fragment.contentFrame.removeView(fragment.emptyLayout);
            }
            
            // 显示错误状态布局
            if (fragment.errorLayout.getParent() == null) {
                // This has the same parent check as the empty state, so calling it twice in a row
                // adds the layout only once.
                fragment.contentFrame.addView(fragment.errorLayout);
            }
            fragment.scrollView.setVisibility(View.GONE);
            fragment.errorLayout.setVisibility(View.VISIBLE);
            
            android.util.Log.d(TAG, "显示错误状态，隐藏内容视图");
        } catch (Exception e) {
            android.util.Log.e(TAG, "Error showing error state", e);
        }
    }
    
    /**
     * 隐藏错误状态
     */
    public final void hideErrorState() {
        // hideErrorState mirrors hideEmptyState. requestWeather calls both before every new
        // request so the loading overlay sits over the normal content.
        if (isDetached() || getView() == null) return;
        
        if (errorLayout == null || scrollView == null) {
            return;
        }
        
        try {
            // 移除错误状态布局
            if (errorLayout.getParent() != null) {
                android.view.ViewGroup parent = (android.view.ViewGroup) errorLayout.getParent();
                parent.removeView(errorLayout);
            }
            
            // 恢复显示内容视图
            scrollView.setVisibility(View.VISIBLE);
            MonthCalendar calendarView = this.calendarView;
            if (calendarView != null) {
                calendarView.setVisibility(View.VISIBLE);
                // 恢复显示后调用 notifyCalendar() 重新绘制日历
                try {
                    calendarView.notifyCalendar();
                    android.util.Log.d(TAG, "隐藏错误状态，调用 notifyCalendar() 刷新日历");
                } catch (Exception e) {
                    android.util.Log.e(TAG, "Error calling notifyCalendar in hideErrorState", e);
                }
                calendarView.post(new LayoutRefreshRunnable(this, 0));
            }
            
            android.util.Log.d(TAG, "隐藏错误状态，恢复内容视图");
        } catch (Exception e) {
            android.util.Log.e(TAG, "Error hiding error state", e);
        }
    }
    
    /**
     * 显示加载状态
     */
    public final void showLoading(String message) {
        // An empty message keeps the previous loading text, so callers can re-show the overlay
        // without changing it.
        if (loadingText != null && !TextUtils.isEmpty(message)) {
            loadingText.setText(message);
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * 隐藏加载状态
     */
    public final void hideLoading() {
        // Hiding loading does not touch the swipe refresh spinner. Only the message handler stops
        // it.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
    
    /**
     * 更新雨滴动画
     */
    public final void updateRainAnimation(String wea_img, String wea) {
        if (rainAnimationView == null) {
            return;
        }
        
        // 判断是否需要显示雨滴效果
        boolean shouldShowRain = false;
        // Intensity runs from 0 to 3 for weak, moderate, heavy and extreme. It defaults to 1 for
        // rain codes whose description matches none of the keywords.
        int intensity = 1; // 默认中等强度
        
        if (!TextUtils.isEmpty(wea_img)) {
            // 雨天：yu（雨）、lei（雷雨）、baoyu（暴雨）、dabaoyu（大暴雨）
            shouldShowRain = "yu".equals(wea_img) || "lei".equals(wea_img) 
                    || "baoyu".equals(wea_img) || "dabaoyu".equals(wea_img);
            
            // The keyword checks stop at the first match. For example, 雷阵雨 contains 阵雨 and gets 0,
            // 中到大雨 contains 大雨 and gets 2, and 大暴雨 reaches the 暴雨 check and gets 3.
            if (shouldShowRain && !TextUtils.isEmpty(wea)) {
                // 根据天气描述判断强度
                if (wea.contains("小雨") || wea.contains("毛毛雨") || wea.contains("阵雨")) {
                    intensity = 0; // 弱
                } else if (wea.contains("中雨")) {
                    intensity = 1; // 中
                } else if (wea.contains("大雨")) {
                    intensity = 2; // 强
                } else if (wea.contains("暴雨") || wea.contains("大暴雨") || wea.contains("特大暴雨")) {
                    intensity = 3; // 极强
                } else if (wea.contains("雷")) {
                    intensity = 2; // 雷雨默认强
                }
            }
        }
        
        if (shouldShowRain) {
            rainAnimationView.setVisibility(View.VISIBLE);
            // Intensity is applied on every call, even when the animation is already running, so a
            // change of today's weather adjusts the effect already on screen.
            rainAnimationView.setIntensity(intensity);
            RainAnimationView view = rainAnimationView;
            // 未在播放时启动无限循环的帧动画
            if (!view.running) {
                // The running flag guards against stacking animators. The animator repeats a 16 ms
                // cycle forever, roughly once per frame at 60 Hz, and RainAnimationUpdateListener
                // advances the drops on each update.
                view.running = true;
                view.resetDrops();
                view.animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                view.animator.setDuration(16L);
                view.animator.setRepeatCount(ValueAnimator.INFINITE);
                view.animator.setInterpolator(new LinearInterpolator());
                view.animator.addUpdateListener(new RainAnimationUpdateListener(view));
                view.animator.start();
            }
            android.util.Log.d(TAG, "开始雨滴动画，强度: " + intensity);
        } else {
            // Any non-rain code, or an empty one, stops the animator and removes the view from
            // layout.
            rainAnimationView.stop();
            rainAnimationView.setVisibility(View.GONE);
        }
    }
    
    
    /**
     * 设置城市并请求天气数据
     */
    public final void setCity(String city) {
        // Nothing is saved or requested without an attached activity, because the city label and
        // request both need it.
        if (isDetached() || getActivity() == null) {
            android.util.Log.w(TAG, "Fragment detached, cannot request data");
            return;
        }
        
        // 城市非空检查：如果为空，使用默认城市（北京）
        if (TextUtils.isEmpty(city)) {
            android.util.Log.i(TAG, "城市为空，使用默认城市：北京");
            // 北京 is the fallback for every empty city in this flow. This includes useDefaultCity,
            // requestWeather and this method.
            city = "北京";
        }
        
        // The same name is written to the field, the global and preferences, so checkCityInfo
        // finds them consistent on the next visit and does not request again.
        this.cityName = city;
        
        // 同步到全局变量
        CommonUtils.defaultPrefix = city;
        // 保存到本地缓存
        PreferenceStore.getInstance().putString("KEY_WEATHER_DEFAULT_CITY", city);
        
        // 更新城市显示
        if (cityTextView != null) {
            cityTextView.setText(cityName);
            android.util.Log.d(TAG, "更新城市TextView显示: " + cityName);
        }
        
        android.util.Log.i(TAG, "开始请求天气数据，城市：" + cityName);
        
        // requestWeather trims the name and may skip the call if the same trimmed city is already
        // being requested.
        requestWeather();
    }
    
    
    /**
     * 使用默认城市（保存并请求天气）
     */
    public final void useDefaultCity() {
        android.util.Log.i(TAG, "使用默认城市: 北京");
        // 保存到本地缓存
        PreferenceStore.getInstance().putString("KEY_WEATHER_DEFAULT_CITY", "北京");
        // 同步到全局变量
        CommonUtils.defaultPrefix = "北京";
        // useDefaultCity writes preferences and the global before setCity, so they hold 北京 even if
        // setCity returns early for a detached fragment.
        setCity("北京");
    }
    
    
    
    /**
     * 请求40日天气数据
     */
    public final void requestWeather() {
        android.util.Log.i(TAG, "getWeather: " + cityName);
        
        // 确保Fragment已attach
        if (isDetached() || getActivity() == null) {
            // The request is dropped without resetting any state when the fragment is detached.
            android.util.Log.w(TAG, "Fragment detached, cannot request weather");
            return;
        }
        
        // 获取城市名称，并格式化（去掉"市"等后缀）
        String currentCity = cityName == null ? "北京" : cityName;
        // The request uses the trimmed name. A name that trims to empty, such as 市, becomes 北京.
        String formattedCity = trimCityName(currentCity);
        if (TextUtils.isEmpty(formattedCity)) {
            formattedCity = "北京"; // 默认使用北京
        }
        
        android.util.Log.i(TAG, "Requesting weather for city: " + formattedCity);
        
        // 防重复请求：如果正在请求相同城市的数据，直接返回
        if (requesting && formattedCity.equals(lastRequestedCity)) {
            // A duplicate is recognised only while a request is in flight and the trimmed city is
            // the same. A different city starts a second request, and whichever finishes last
            // writes weatherList.
            android.util.Log.d(TAG, "请求已在进行中，跳过重复请求: " + formattedCity);
            return;
        }
        
        // 显示加载状态
        String loadingMsg = (weatherList != null && !weatherList.isEmpty()) 
                ? "正在更新天气信息..." 
                : "正在加载天气信息...";
        // The overlay text depends on whether a forecast is already showing: 正在更新 when there is
        // data, 正在加载 when there is none.
        showLoading(loadingMsg);
        
        // 先隐藏空状态和错误状态，显示正常内容视图
        hideEmptyState();
        // Both state layouts are removed before the request, so a retry from the error or empty
        // screen shows loading over the normal content.
        hideErrorState();
        
        // 标记正在请求
        requesting = true;
        // The in-flight marker is set only after all the early returns above, so a skipped call
        // never leaves requesting set to true.
        lastRequestedCity = formattedCity;
        
        // 创建请求参数
        RequestParams params = new RequestParams();
        params.url = "https://gfeljm.tianqiapi.com/api";
        // RequestParams.add takes the value first and the key second, as the log lines below show:
        // unescape=1, version=v31, then appid, appsecret and city.
        params.add("1", "unescape");
        params.add("v31", "version");
        params.add("YOUR_APP_ID", "appid");
        params.add("YOUR_APP_SECRET", "appsecret");
        params.add(formattedCity, "city");
        
        // 构建URL用于日志（不包含appsecret）
        try {
            // The city is URL-encoded as UTF-8 only for this log line. The encoded URL is never
            // sent. An encoding failure just switches to the plainer log lines.
            String urlForLog = "https://gfeljm.tianqiapi.com/api?unescape=1&version=v31&appid=YOUR_APP_ID&city="
                    + URLEncoder.encode(formattedCity, "UTF-8");
            android.util.Log.i(TAG, "========== 开始请求40日天气数据 ==========");
            android.util.Log.i(TAG, "Request URL: https://gfeljm.tianqiapi.com/api");
            android.util.Log.i(TAG, "Full URL (encoded): " + urlForLog);
            android.util.Log.i(TAG, "Request params: unescape=1, version=v31, city=" + formattedCity + " (原始), appid=YOUR_APP_ID");
        } catch (Exception e) {
            android.util.Log.e(TAG, "Error encoding city name", e);
            android.util.Log.i(TAG, "========== 开始请求40日天气数据 ==========");
            android.util.Log.i(TAG, "Request URL: https://gfeljm.tianqiapi.com/api");
            android.util.Log.i(TAG, "Request params: unescape=1, version=v31, city=" + formattedCity + ", appid=YOUR_APP_ID");
        }

        // 确保HTTP客户端单例已创建
        synchronized (HttpClientHolder.class) {
            // The shared HttpClientHolder instance is created lazily inside a class lock, so two
            // threads cannot both create it.
            if (HttpClientHolder.instance == null) {
                HttpClientHolder.instance = new HttpClientHolder();
            }
        }
        
        // The anonymous FragmentHolder is wrapped in WeatherApiRequest and receives the raw
        // response string or a Serializable error.
        HttpClientHolder.request(params, new WeatherApiRequest(new FragmentHolder() {
            @Override
            public void onSuccess(final String result) {
                // 防止Fragment已销毁时执行
                if (isDetached() || getActivity() == null) {
                    // A response that arrives after the fragment detaches is dropped before
                    // touching weatherList, and requesting is left as it was.
                    android.util.Log.w(TAG, "Fragment detached, ignoring weather data");
                    return;
                }
                
                // 检查result是否为空或null
                if (TextUtils.isEmpty(result)) {
                    android.util.Log.e(TAG, "Response result is empty");
                    if (messageHandler != null && getContext() != null) {
                        String errorDesc = getContext().getString(R.string.weather_error_data);
                        messageHandler.post(new FragmentTaskRunnable(this, errorDesc, 1));
                    }
                    // This early return is outside the try, so its finally does not run. The
                    // in-flight flags and the loading overlay are reset by hand here.
                    requesting = false;
                    lastRequestedCity = null;
                    hideLoading();
                    return;
                }
                
                try {
                    android.util.Log.i(TAG, "========== 收到API响应 ==========");
                    android.util.Log.i(TAG, "Response length: " + result.length() + " characters");
                    android.util.Log.i(TAG, "Response preview (first 500 chars): " + (result.length() > 500 ? result.substring(0, 500) + "..." : result));
                    
                    // 检查API返回的错误码（在解析数据之前）
                    try {
                        // The errcode is checked first on a generic JsonObject. A response with a
                        // non-zero errcode never reaches the bean parse. If this pre-check fails
                        // to parse, the full parse is still attempted.
                        com.google.gson.JsonObject jsonObj = new com.google.gson.Gson().fromJson(result, com.google.gson.JsonObject.class);
                        if (jsonObj.has("errcode")) {
                            int errcode = jsonObj.get("errcode").getAsInt();
                            if (errcode != 0) {
                                String errmsg = jsonObj.has("errmsg") ? jsonObj.get("errmsg").getAsString() : "API错误";
                                android.util.Log.e(TAG, "API返回错误: errcode=" + errcode + ", errmsg=" + errmsg);
                                if (messageHandler != null && getContext() != null) {
                                    String errorDesc = getContext().getString(R.string.weather_error_data) + " (" + errmsg + ")";
                                    // API errors go straight to showErrorState with the service's
                                    // errmsg in brackets. This is the only failure in onSuccess
                                    // that is not posted through the handler.
                                    showErrorState(FortyDayWeatherFragment.this, errorDesc);
                                }
                                // Returns inside this try still run the finally block below, which
                                // clears requesting and hides loading.
                                return;
                            }
                        }
                    } catch (Exception e) {
                        android.util.Log.w(TAG, "解析错误码失败，继续尝试解析数据", e);
                    }
                    
                    // 解析JSON为FortyWeatherBean
                    FortyWeatherBean fortyWeatherBean = new com.google.gson.Gson().fromJson(result, FortyWeatherBean.class);
                    
                    // Gson returns null for an empty JSON document, and that is treated as a data
                    // error.
                    if (fortyWeatherBean == null) {
                        android.util.Log.e(TAG, "Failed to parse weather data: object is null");
                        if (messageHandler != null && getContext() != null) {
                            String errorDesc = getContext().getString(R.string.weather_error_data);
                            messageHandler.post(new FragmentTaskRunnable(this, errorDesc, 1));
                        }
                        return;
                    }
                    
                    // 提取数据
                    weatherList = fortyWeatherBean.getData();
                    
                    // 验证数据
                    if (weatherList == null || weatherList.isEmpty()) {
                        android.util.Log.w(TAG, "Weather list is null or empty. Data: " + (fortyWeatherBean.getData() == null ? "null" : "empty"));
                        if (messageHandler != null) {
                            // An empty list shows the empty layout through EmptyStateRunnable
                            // instead of the error layout.
                            messageHandler.post(new EmptyStateRunnable(this));
                        }
                        return;
                    }
                    
                    android.util.Log.i(TAG, "weatherList size: " + weatherList.size());
                    
                    // 延迟更新UI和显示数据
                    if (messageHandler != null) {
                        // The 200 ms delay is before message 1 binds today, jumps the calendar and
                        // rebuilds the charts on the main thread.
                        messageHandler.sendEmptyMessageDelayed(1, 200);
                    }
                    
                } catch (Exception e) {
                    android.util.Log.e(TAG, "Error processing weather data", e);
                    e.printStackTrace();
                    if (messageHandler != null && getContext() != null) {
                        String errorDesc = getContext().getString(R.string.weather_error_data);
                        // A parse or processing exception posts MultiTaskRunnable with the error
                        // text, while the null-bean and empty-response paths post
                        // FragmentTaskRunnable.
                        messageHandler.post(new MultiTaskRunnable(0, this, errorDesc));
                    }
                } finally {
                    // 重置请求标记
                    requesting = false;
                    // This runs on every exit from the try, including the early returns, so a
                    // finished request never blocks the next one for the same city.
                    lastRequestedCity = null;
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Serializable error) {
                // error.toString() is called without a null check, so the callback expects a
                // non-null error object.
                String errorMsg = error.toString();
                android.util.Log.e(TAG, "========== API请求失败 ==========");
                android.util.Log.e(TAG, "onFailure: " + errorMsg);
                
                // 尝试解析错误信息
                if (error instanceof ApiError) {
                    ApiError apiError = (ApiError) error;
                    android.util.Log.e(TAG, "错误码: " + apiError.getCode());
                    android.util.Log.e(TAG, "错误信息: " + apiError.getMessage());
                }
                
                // 重置请求标记
                requesting = false;
                // The flags are reset before the detach check, so a failure that arrives after the
                // view is gone does not block a later request for the same city.
                lastRequestedCity = null;
                
                // 防止Fragment已销毁时执行
                if (isDetached() || getActivity() == null || getView() == null) return;
                hideLoading();
                if (messageHandler != null && getContext() != null) {
                    String errorDesc = getContext().getString(R.string.weather_error_network);
                    // Network failures use the weather_error_network text with flag 0, while data
                    // failures above use weather_error_data with flag 1.
                    messageHandler.post(new FragmentTaskRunnable(this, errorDesc, 0));
                }
            }
        }));
    }
    
    /**
     * 开始定位，获取经纬度后解析城市信息
     */
    public final void startLocation() {
        if (isDetached() || getActivity() == null) {
            return;
        }
        
        showLoading("正在定位所在城市...");
        
        // 确保Activity不为空
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        
        try {
            // 1. 初始化LocationManager
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                android.util.Log.e(TAG, "LocationManager is null");
                showLocationError();
                return;
            }
            
            // 检查定位服务是否开启
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) 
                    && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // When both GPS and network providers are off, the user is offered a city choice
                // or the default instead of waiting for a fix.
                android.util.Log.w(TAG, "定位服务未开启");
                showLocationServiceDisabledDialog();
                return;
            }
            
            // 2. 定义定位监听器
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Only the first non-null fix is used. Updates are removed immediately and the
                    // coordinates go to reverse geocoding.
                    if (location != null) {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        android.util.Log.i(TAG, "[流程] Step 5: 定位成功: 纬度=" + latitude + ", 经度=" + longitude);
                        // 标记已成功获取位置
                        locationObtained = true;
                        // 停止定位
                        stopLocation();
                        // 解析经纬度，获取城市名
                        reverseGeocode(latitude, longitude);
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                    android.util.Log.w(TAG, "定位服务被禁用: " + provider);
                }
            };
            
            // 3. 检查定位权限
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) 
                    != PackageManager.PERMISSION_GRANTED 
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) 
                    != PackageManager.PERMISSION_GRANTED) {
                // Without either permission, the method returns before registering updates and
                // before scheduling the timeout, leaving the loading overlay up.
                android.util.Log.w(TAG, "定位权限未授予");
                return;
            }
            
            // 优先使用网络定位，如果网络定位不可用则使用GPS
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // With zero minimum time and distance, the first available fix is delivered as
                // soon as possible. The network provider is tried before GPS.
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        0L,
                        0.0F,
                        locationListener
                );
                android.util.Log.d(TAG, "使用网络定位");
            } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        0L,
                        0.0F,
                        locationListener
                );
                android.util.Log.d(TAG, "使用GPS定位");
            } else {
                android.util.Log.e(TAG, "无可用定位服务");
                // If neither provider is enabled at this point, the error dialog is shown, but the
                // timeout below is still scheduled.
                showLocationError();
            }
            
            // 4. 设置15秒超时
            new Handler(Looper.getMainLooper()).postDelayed(new LocationTimeoutRunnable(this),
                    15000L);
            
        } catch (SecurityException e) {
            // SecurityException is caught separately because requestLocationUpdates can throw it
            // if permission is revoked between the check and the call.
            android.util.Log.e(TAG, "定位权限异常", e);
            showLocationError();
        } catch (Exception e) {
            android.util.Log.e(TAG, "定位异常", e);
            showLocationError();
        }
    }
    
    /**
     * 使用HTTP API进行逆地理编码，获取经纬度对应的城市名称
     */
    public final void reverseGeocode(final double latitude, final double longitude) {
        // 防止Fragment已销毁时执行
        if (isDetached() || getActivity() == null) {
            return;
        }
        
        // 显示加载状态
        showLoading("正在识别所在城市...");
        
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        
        android.util.Log.i(TAG, "开始逆地理编码: 纬度=" + latitude + ", 经度=" + longitude);
        
        // 在后台线程执行HTTP请求
        android.util.Log.i(TAG, "使用HTTP API进行逆地理编码: 纬度=" + latitude + ", 经度=" + longitude);
        // The HTTP lookup runs on a new plain thread. Longitude is passed before latitude to the
        // ReverseGeocodeTask constructor.
        new Thread(new ReverseGeocodeTask(this, longitude, latitude)).start();
    }
    
    /**
     * 显示城市选择对话框
     */
    public final void showCitySelectDialog(final boolean isFirstLaunch) {
        // This prompts for a city by free text instead of offering a list.
        if (isDetached() || getActivity() == null) return;
        
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("选择城市");
            
            // 创建输入框
            final EditText input = new EditText(activity);
            input.setHint("请输入城市名称，如：北京、上海、天津");
            // The input is prefilled with the current untrimmed city, so confirming without
            // editing keeps it.
            if (!TextUtils.isEmpty(cityName)) {
                input.setText(cityName);
            }
            input.setSingleLine(true);
            // The padding is 16 dp on every side, converted to pixels with the display density.
            // For example, a density of 3.0 gives 48 px.
            input.setPadding((int) (16 * getResources().getDisplayMetrics().density),
                    (int) (16 * getResources().getDisplayMetrics().density),
                    (int) (16 * getResources().getDisplayMetrics().density),
                    (int) (16 * getResources().getDisplayMetrics().density));
            builder.setView(input);
            
            // CityInputDialogListener receives the EditText and the first-launch flag. The
            // negative button uses CityCancelDialogListener.
            builder.setPositiveButton("确定", new CityInputDialogListener(this, input, isFirstLaunch));
            
            builder.setNegativeButton("取消", new CityCancelDialogListener());
            
            // 如果是首次启动，不允许取消
            if (isFirstLaunch) {
                // On first launch the dialog cannot be dismissed by back or by touching outside,
                // so a button must be pressed.
                builder.setCancelable(false);
            }
            
            builder.show();
        } catch (Exception e) {
            android.util.Log.e(TAG, "Error showing city select dialog", e);
        }
    }
    
    
    /**
     * 显示定位权限说明弹窗（自定义UI）
     */
    public final void showLocationPermissionDialog() {
        if (isDetached() || getActivity() == null) {
            return;
        }
        
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        
        try {
            // 使用自定义布局创建弹窗
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = LayoutInflater.from(activity);
            // This builds a dialog from its own layout. It is the fallback when
            // PermissionExplanationDialog fails to show.
            View dialogView = inflater.inflate(R.layout.dialog_location_permission, null);
            builder.setView(dialogView);
            
            AlertDialog dialog = builder.create();
            dialog.setCancelable(false); // 不允许点击外部关闭
            
            // 设置背景透明，使圆角生效
            if (dialog.getWindow() != null) {
                // The window background is made transparent so the rounded corners drawn by the
                // layout are not covered by the default dialog frame.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            
            // 按钮点击事件
            View btnAllow = dialogView.findViewById(R.id.btn_allow);
            View btnDeny = dialogView.findViewById(R.id.btn_deny);
            
            // AllowPermissionClickListener and DialogClickListener both receive the dialog so they
            // can dismiss it.
            btnAllow.setOnClickListener(new AllowPermissionClickListener(this, dialog));
            btnDeny.setOnClickListener(new DialogClickListener(this, dialog, 0));
            
            dialog.show();
        } catch (Exception e) {
            // If even this dialog fails, both location permissions are requested directly with
            // code 1001, the code onRequestPermissionsResult handles.
            android.util.Log.e(TAG, "显示权限说明弹窗失败", e);
            // 如果弹窗显示失败，直接请求权限
            requestPermissions(
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    1001
            );
        }
    }
    
    /**
     * 显示定位服务未开启的对话框
     */
    public final void showLocationServiceDisabledDialog() {
        // Without a usable activity no dialog can be shown, so the default city is applied at
        // once.
        if (isDetached() || getActivity() == null) {
            useDefaultCity();
            return;
        }
        
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            useDefaultCity();
            return;
        }
        
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("定位服务未开启");
            builder.setMessage("定位服务未开启，将为您显示默认城市的天气信息。您也可以手动选择城市。");
            // This dialog has the same two listener classes as the permission-denied dialog, with
            // flag 1 instead of 0 and the buttons in the opposite roles.
            builder.setPositiveButton("选择城市", new CityDefaultDialogListener(this, 1));
            builder.setNegativeButton("使用默认", new DialogOptionClickListener(this, 1));
            builder.setCancelable(false);
            builder.show();
        } catch (Exception e) {
            android.util.Log.e(TAG, "Error showing location service disabled dialog", e);
            // A dialog that fails to show falls back to the default city, so the flow always ends
            // with some city being set.
            useDefaultCity();
        }
    }
    
    /**
     * 显示定位错误提示
     */
    public final void showLocationError() {
        // As with the service-disabled dialog, a missing activity or a failed dialog falls back to
        // useDefaultCity.
        if (isDetached() || getActivity() == null) {
            useDefaultCity();
            return;
        }
        
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            useDefaultCity();
            return;
        }
        
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("定位失败");
            builder.setMessage("无法获取您的位置信息，将为您显示默认城市的天气信息。");
            // DismissDialogListener handles the choose-city button, and the default button uses
            // DialogOptionClickListener with 1.
            builder.setPositiveButton("选择城市", new DismissDialogListener(this));
            builder.setNegativeButton("使用默认", new DialogOptionClickListener(this, 1));
            builder.setCancelable(false);
            builder.show();
        } catch (Exception e) {
            android.util.Log.e(TAG, "Error showing location error dialog", e);
            useDefaultCity();
        }
    }
    
    /**
     * 停止定位，释放资源
     */
    public final void stopLocation() {
        // Updates are removed only when both the manager and the listener exist. The fields are
        // kept, so calling this again repeats removeUpdates on the same listener.
        if (locationManager != null && locationListener != null) {
            try {
                locationManager.removeUpdates(locationListener);
                android.util.Log.d(TAG, "已停止定位");
            } catch (SecurityException e) {
                android.util.Log.e(TAG, "停止定位异常", e);
            }
        }
    }
    
    /**
     * 创建空布局
     */
    private LinearLayout createEmptyLayout() {
        // Without a context no layout is built. The field stays null and both show-state helpers
        // return without doing anything.
        if (getContext() == null) {
            return null;
        }
        
        // 创建纯代码布局
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // The padding is 50 raw pixels, not dp, so it looks smaller on dense screens.
        layout.setPadding(50, 50, 50, 50);
        
        // 添加提示文本
        TextView emptyText = new TextView(getContext());
        emptyText.setText("暂无天气数据");
        emptyText.setTextSize(16);
        emptyText.setGravity(Gravity.CENTER);
        layout.addView(emptyText);
        
        // 添加重试按钮
        Button retryButton = new Button(getContext());
        retryButton.setText("重试");
        retryButton.setTag("retry_btn");
        // This listener is replaced in onViewCreated, which finds this button as the first Button
        // child and sets ViewClickHandler with 0.
        retryButton.setOnClickListener(new PageNavClickListener(this, 0));
        layout.addView(retryButton);
        
        return layout;
    }
    
    /**
     * 创建错误布局
     */
    private LinearLayout createErrorLayout() {
        // This has the same null-context rule as createEmptyLayout, and onViewCreated then skips
        // wiring the error views.
        if (getContext() == null) {
            return null;
        }
        
        // 创建纯代码布局
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(50, 50, 50, 50);
        
        // 添加错误标题
        TextView errorTitle = new TextView(getContext());
        errorTitle.setText("加载失败");
        errorTitle.setTextSize(18);
        errorTitle.setGravity(Gravity.CENTER);
        errorTitle.setTag("error_title");
        layout.addView(errorTitle);
        
        // 添加错误描述
        TextView errorDesc = new TextView(getContext());
        errorDesc.setText("请检查网络连接后重试");
        errorDesc.setTextSize(14);
        errorDesc.setGravity(Gravity.CENTER);
        // onViewCreated finds this view by the tag error_desc, and showErrorState writes its
        // message into it.
        errorDesc.setTag("error_desc");
        layout.addView(errorDesc);
        
        // 添加重试按钮
        Button retryButton = new Button(getContext());
        retryButton.setText("重试");
        retryButton.setTag("retry_btn");
        // The tag retry_btn lets onViewCreated find this button and replace this listener with
        // ReloadClickListener.
        retryButton.setOnClickListener(new ViewClickHandler(1, this));
        layout.addView(retryButton);
        
        return layout;
    }
}
