/*
 * Drives a month-grid almanac screen: it restores the last saved day (or today), builds a 42-cell
 * grid for the viewed month, fills a detail panel for the selected day, and fetches "on this day"
 * history entries over HTTP behind a shared in-memory cache. onViewCreated copies views out of the
 * binding, sets the initial date, calls renderCalendar, showDayDetail and loadHistory in that
 * order, then attaches click and touch listeners. loadHistory either serves a cache hit through
 * showHistory or enqueues a request whose callback posts HistoryUpdateTask or showErrorState back
 * onto the UI thread. A cold-start step also runs: the first triggerColdInterstitial call that
 * finds a usable activity sets a static flag, later calls return early, and onColdSplashDone marks
 * the flow finished.
 */
package com.tt.czlcalendar.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.calendar.TymeMonthCalendarView;
import com.google.gson.Gson;
import com.tt.czlcalendar.MainActivity;
import com.tt.czlcalendar.bean.HistoryBean;
import com.tt.czlcalendar.databinding.FragmentTymeCalendarBinding;
import com.tt.czlcalendar.widget.CompassView;
import com.tt.czlcalendar.adapter.HistoryAdapter;

import base.BaseFragment;
import app.lunar.LunarDayInfo;
import app.remote.Hosts;
import app.splash.AdStrategy;
import app.util.CommonUtils;
import app.util.PreferenceStore;
import almanac.ActivityRunner;
import almanac.SplashPolicy;
import statusbar.StatusBarHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CalendarFragment extends BaseFragment {

    private static final String TAG = "NewCalendarFragment";
    /**
     * Static, so it survives fragment recreation within the process; once true,
     * triggerColdInterstitial ignores every further source and onViewCreated no longer arms the
     * 5-second fallback.
     */
    public static boolean sColdSplashEntryHandled;
    /**
     * Set true only by onColdSplashDone and never reset in this class.
     */
    public static boolean coldSplashFinished;
    /**
     * Delay in milliseconds before fallbackRunnable fires after the view is created.
     */
    private static final int FALLBACK_DELAY_MS = 5_000;

    public FragmentTymeCalendarBinding binding;

    // 日历核心控件
    public TymeMonthCalendarView calendarView;
    public TextView tvCurrentDate, btnToday, btnPrevMonth, btnNextMonth;
    public TextView tvDetailSolar, tvDetailWeek, tvDetailLunar;
    public TextView tvYi, tvJi, tvDetailGanzhi;
    public TextView tvHoliday, tvGods, tvChongSha;
    public CompassView compassView;
    public FrameLayout flCalendarFeedAd;
    public LinearLayout llCalendarFeedSection, llHistorySection, llSecondaryContent;
    public TextView tvToggleSecondaryContent;
    public boolean firstTouchHandled = false;
    /**
     * True only between postDelayed in onViewCreated and the moment the runnable runs or is
     * cancelled; it guards each removeCallbacks call.
     */
    public boolean fallbackScheduled = false;
    /**
     * A single final instance, so removeCallbacks can match the exact Runnable that was posted;
     * the flag is cleared first because a running callback is already out of the queue.
     */
    public final Runnable fallbackRunnable = () -> {
        fallbackScheduled = false;
        triggerColdInterstitial("5s_fallback");
    };

    public TextView tvHistoryShowMore, tvHistoryRetry;
    public LinearLayout llHistoryLoading, llHistoryError;

    public RecyclerView rvHistory;
    public HistoryAdapter mHistoryAdapter;

    /**
     * Months in this class are 1-based (1-12), taken either from the saved value or from
     * Calendar.MONTH + 1.
     */
    public int mCurrentYear;
    public int mCurrentMonth;
    /**
     * The day shown in the detail panel and persisted by saveLastDate; it can lie outside the
     * viewed month, in which case renderCalendar finds it only if it falls in the grid's edge
     * cells.
     */
    public LunarDayInfo mSelectedDate;

    /**
     * Static, so one OkHttpClient, with its connection pool and dispatcher, is shared by every
     * instance of this fragment.
     */
    public static final OkHttpClient httpClient = new OkHttpClient();
    public final Gson gson = new Gson();

    /**
     * Set by loadHistory before the cache lookup, so they always hold the most recently requested
     * date even when it is served from cache.
     */
    public int mHistoryMonth;
    public int mHistoryDay;
    public boolean secondaryExpanded = false;

    /**
     * Keyed by the "MMDD" string built in loadHistory (e.g. "0305" for March 5); with the default
     * sizeOf each entry counts as 1, so at most 30 dates are kept, and being static it outlives
     * the view and the fragment.
     */
    public static final LruCache<String, List<HistoryBean.ListBean>> historyCache = new LruCache<>(30);

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTymeCalendarBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // The fallback was posted on this root view, so it is removed from the same view before
        // the binding is released; otherwise it could still fire after the view is gone.
        View root = getView();
        if (root != null && fallbackScheduled) {
            root.removeCallbacks(fallbackRunnable);
        }
        fallbackScheduled = false;
        super.onDestroyView();
        // Cleared after super; showDayDetail then skips the two views it reads straight from the
        // binding.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // 设置状态栏颜色
        FragmentActivity activity = getActivity();
        if (activity != null) {
            StatusBarHelper.setStatusBarColor(activity, "#176B87", false);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 1. 初始化控件（从Binding获取）
        calendarView = binding.tymeCalendarView;
        tvCurrentDate = binding.tvCurrentDate;
        btnToday = binding.btnToday;
        btnPrevMonth = binding.btnPrevMonth;
        btnNextMonth = binding.btnNextMonth;
        tvDetailSolar = binding.tvDetailSolar;
        tvDetailWeek = binding.tvDetailWeek;
        tvDetailLunar = binding.tvDetailLunar;
        tvYi = binding.tvYi;
        tvJi = binding.tvJi;
        tvDetailGanzhi = binding.tvDetailGanzhi;

        // 节日信息
        tvHoliday = binding.tvHoliday;
        tvGods = binding.tvGods;
        tvChongSha = binding.tvChongSha;

        // 罗盘
        compassView = binding.compassView;
        flCalendarFeedAd = binding.flCalendarFeedAd;
        llCalendarFeedSection = binding.llCalendarFeedSection;
        llSecondaryContent = binding.llSecondaryContent;

        // 历史数据
        llHistorySection = binding.llHistorySection;
        rvHistory = binding.rvHistory;
        tvHistoryShowMore = binding.tvHistoryShowMore;

        llHistoryLoading = binding.llHistoryLoading;
        llHistoryError = binding.llHistoryError;
        tvHistoryRetry = binding.tvHistoryRetry;
        tvToggleSecondaryContent = binding.tvToggleSecondaryContent;

        // The feed-ad section stays hidden on every path here; the ad block further down only
        // hides it again.
        if (llCalendarFeedSection != null) {
            llCalendarFeedSection.setVisibility(View.GONE);
        }

        // 默认隐藏历史信息区块，等数据获取成功后再显示
        if (llHistorySection != null) {
            llHistorySection.setVisibility(View.GONE);
        }
        if (llSecondaryContent != null) {
            llSecondaryContent.setVisibility(View.GONE);
        }
        if (tvToggleSecondaryContent != null) {
            // A fresh instance has secondaryExpanded false, so the toggle starts with the "see
            // more" label; the text follows the flag so it stays consistent if the flag is already
            // true.
            tvToggleSecondaryContent.setText(secondaryExpanded ? "收起次要信息" : "查看更多今日信息");
        }

        // 2. 初始化历史数据列表
        if (rvHistory == null) {
            Log.e("HistoryData", "mHistoryRecyclerView is null - rv_history not found in layout");
        } else {
            // The adapter gets the hosting activity (null if detached) before it is attached;
            // showHistory refills it later.
            mHistoryAdapter = new HistoryAdapter();
            mHistoryAdapter.activity = getActivity();
            rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
            rvHistory.setAdapter(mHistoryAdapter);
            // With nested scrolling off, the list moves with its enclosing scroll container
            // instead of scrolling on its own.
            rvHistory.setNestedScrollingEnabled(false);
            Log.d("HistoryData", "History RecyclerView initialized successfully");
        }

        // 3. 平台广告初始化
        if (getActivity() != null) {
            AdStrategy.getAdId(getContext(), 3);
            // 信息流广告区块保持隐藏
            if (flCalendarFeedAd != null) {
                if (llCalendarFeedSection != null) {
                    llCalendarFeedSection.setVisibility(View.GONE);
                }
            }
        }


        Calendar calendar = Calendar.getInstance();
        // 4. 初始化日期为“上次保存”或“当前日期”（优先读上次）
        int savedY = PreferenceStore.getInstance().preferences.getInt("KEY_LAST_CALENDAR_YEAR", 0);
        int savedM = PreferenceStore.getInstance().preferences.getInt("KEY_LAST_CALENDAR_MONTH", 0);
        int savedD = PreferenceStore.getInstance().preferences.getInt("KEY_LAST_CALENDAR_DAY", 0);

        if (savedY > 0 && savedM > 0 && savedD > 0) {
            // 有上次记录 → 用上次
            mCurrentYear = savedY;
            mCurrentMonth = savedM;
            mSelectedDate = new LunarDayInfo(savedY, savedM, savedD);
        } else {
            // 没有记录 → 系统当前日期
            mCurrentYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based, so adding 1 gives the 1-12 month used throughout this
            // class (MONTH 0 → January → 1).
            mCurrentMonth = calendar.get(Calendar.MONTH) + 1;
            Calendar today = Calendar.getInstance();
            mSelectedDate = new LunarDayInfo(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        }

        // Must run after mCurrentYear, mCurrentMonth and mSelectedDate are set, because the grid
        // and the selected cell are both derived from them.
        renderCalendar();

        // 5. 显示状态：有记录显示记录日，没有显示今天
        if (mSelectedDate != null) {
            showDayDetail(mSelectedDate);
        } else {
            Calendar today = Calendar.getInstance();
            mSelectedDate = new LunarDayInfo(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
            saveLastDate(); // 存今天
            showDayDetail(mSelectedDate);
        }

        // History is requested for the viewed month and the selected day; at this point the two
        // agree, since mCurrentMonth was taken from the same date.
        int defaultDay = mSelectedDate != null ? mSelectedDate.day : Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        loadHistory(mCurrentMonth, defaultDay);

        // 6. 绑定交互事件
        if (calendarView != null) {
            // Each listener receives this fragment and an int tag, and one listener class serves
            // two views told apart by the tag (e.g. CalendarClickListener uses tag 0 for the date
            // title and tag 1 for the history "show more").
            calendarView.setOnDateClickListener(new DateClickListener(this));
        }
        if (tvCurrentDate != null) tvCurrentDate.setOnClickListener(new CalendarClickListener(this, 0));
        if (btnToday != null) btnToday.setOnClickListener(new BackToTodayClickListener(this, 0));
        if (btnPrevMonth != null) btnPrevMonth.setOnClickListener(new MonthNavClickListener(this, 0));
        if (btnNextMonth != null) btnNextMonth.setOnClickListener(new PageNavClickListener(this, 1));
        if (tvHistoryShowMore != null) tvHistoryShowMore.setOnClickListener(new CalendarClickListener(this, 1));
        if (tvHistoryRetry != null) tvHistoryRetry.setOnClickListener(new BackToTodayClickListener(this, 1));
        if (tvToggleSecondaryContent != null) tvToggleSecondaryContent.setOnClickListener(new MonthNavClickListener(this, 1));

        view.setOnTouchListener(new FirstClickTouchListener(this));

        // The fallback is armed only when the cold-start step has not yet run in this process and
        // SplashPolicy requires it; otherwise the flow is marked done at once with source
        // "not_required", and the handled flag is left unset.
        boolean require = !sColdSplashEntryHandled && SplashPolicy.isRequiredForCurrentVersion();
        if (!require) {
            onColdSplashDone("not_required");
            Log.d(TAG, "冷启动插屏：当前用户不需要 5s 兜底");
        } else {
            // 延迟兜底：5s 后执行插屏
            fallbackScheduled = true;
            // Posted on the root view so that onDestroyView and triggerColdInterstitial can cancel
            // it on that same view.
            view.postDelayed(fallbackRunnable, FALLBACK_DELAY_MS);
            Log.d(TAG, "冷启动插屏：已开启 5s 兜底定时器");
        }
    }


    /**
     * Reached from three paths: the "not_required" branch in onViewCreated, and through
     * ActivityRunner after triggerColdInterstitial, whether that call came from the fallback or
     * from another source.
     */
    public final void onColdSplashDone(String source) {
        CalendarFragment.coldSplashFinished = true;
        Log.d(TAG, "冷启动插屏流程完成: " + source);
        Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            // runOnUiThread runs at once when already on the UI thread and otherwise posts, so the
            // options menu is always rebuilt on the UI thread.
            activity.runOnUiThread(() -> activity.invalidateOptionsMenu());
        }
    }


    // 保存当前查看的日期
    public final void saveLastDate() {
        // The selected date is stored whole (month 1-based), as onViewCreated reads it back; the
        // month being viewed is not mixed in, so after month navigation no other or nonexistent
        // day (e.g. February 31) is saved. Today is stored when nothing is selected.
        Calendar today = Calendar.getInstance();
        int year = mSelectedDate != null ? mSelectedDate.year : today.get(Calendar.YEAR);
        PreferenceStore.getInstance().put("KEY_LAST_CALENDAR_YEAR", year);
        int month = mSelectedDate != null ? mSelectedDate.month : today.get(Calendar.MONTH) + 1;
        PreferenceStore.getInstance().put("KEY_LAST_CALENDAR_MONTH", month);
        int day = mSelectedDate != null ? mSelectedDate.day : today.get(Calendar.DAY_OF_MONTH);
        PreferenceStore.getInstance().put("KEY_LAST_CALENDAR_DAY", day);
    }


    /**
     * 展示历史数据
     */
    public final void showHistory(List<HistoryBean.ListBean> items) {
        // Without an adapter there is nothing to fill, so the section is left in whatever state
        // loadHistory set.
        if (mHistoryAdapter == null) {
            Log.e("HistoryData", "mHistoryAdapter is null - cannot update data");
            return;
        }

        // A null list becomes an empty one, and the copy keeps the list held in historyCache from
        // being changed through the adapter.
        mHistoryAdapter.allItems = items != null ? new ArrayList<>(items) : new ArrayList<>();
        // Every new data set starts collapsed, whatever the previous expansion state was.
        mHistoryAdapter.showAll = false; // 默认收起状态
        mHistoryAdapter.updateItems();

        // 显示列表，隐藏加载和错误视图
        if (llHistorySection != null) {
            llHistorySection.setVisibility(View.VISIBLE);
        }
        if (llHistoryLoading != null) {
            llHistoryLoading.setVisibility(View.GONE);
        }
        if (llHistoryError != null) {
            llHistoryError.setVisibility(View.GONE);
        }
        if (rvHistory != null) {
            rvHistory.setVisibility(View.VISIBLE);
        }

        // 设置“查看更多”按钮
        if (tvHistoryShowMore != null) {
            // Because showAll was just set to false, the button shows exactly when there are more
            // than 5 items: 12 items give "查看更多 (12条) ▼", while 5 items hide it.
            boolean needShowMore = !mHistoryAdapter.showAll && mHistoryAdapter.allItems.size() > 5;
            if (needShowMore) {
                tvHistoryShowMore.setVisibility(View.VISIBLE);
                tvHistoryShowMore.setText("查看更多 (" + mHistoryAdapter.allItems.size() + "条) ▼"); // 更新文本
            } else {
                tvHistoryShowMore.setVisibility(View.GONE);
            }
        }

        Log.d("HistoryData", "历史数据加载成功，共" + items.size() + "条");
    }

    /**
     * 获取指定日期的历史数据
     */
    public final void loadHistory(int month, int day) {
        // Zero-padded month and day, e.g. month 3 day 5 → "0305"; the same string is the cache
        // key, the request's date parameter and the key HistoryUpdateTask caches under.
        String cacheKey = String.format("%02d%02d", month, day);
        mHistoryMonth = month;
        mHistoryDay = day;

        // 从缓存中加载
        List<HistoryBean.ListBean> cachedList = historyCache.get(cacheKey);
        // On a hit no request is made and the loading state is never shown.
        if (cachedList != null) {
            Log.d("HistoryData", "缓存命中: " + cacheKey + ", 共" + cachedList.size() + "条");
            showHistory(cachedList);
            return;
        }

        // 缓存未命中，显示加载状态
        if (llHistorySection != null) llHistorySection.setVisibility(View.VISIBLE);
        if (llHistoryLoading != null) llHistoryLoading.setVisibility(View.VISIBLE);
        if (llHistoryError != null) llHistoryError.setVisibility(View.GONE);
        if (rvHistory != null) rvHistory.setVisibility(View.GONE);
        if (tvHistoryShowMore != null) tvHistoryShowMore.setVisibility(View.GONE);

        String url = Hosts.url("https://apis.tianapi.com/lishi/index?key=YOUR_TIANAPI_KEY&date=" + cacheKey);

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        // OkHttp delivers these callbacks on its worker threads, so every view change is posted
        // through runOnUiThread; if the fragment has no activity by then, no UI update is posted
        // at all.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public final void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
                Log.e("HistoryData", "请求历史数据失败: " + e.getMessage());
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        showErrorState(CalendarFragment.this);
                    });
                }
            }

            @Override
            public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful() && response.body() != null) {
                    // string() reads the whole body and closes it, so only the unsuccessful branch
                    // needs an explicit close.
                    String result = response.body().string();

                    try {
                        // Malformed JSON or any other exception here leads to the error state; a
                        // null result (such as an empty body) is still handed to
                        // HistoryUpdateTask, which hides the section.
                        HistoryBean historyBean = gson.fromJson(result, HistoryBean.class);

                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new HistoryUpdateTask(CalendarFragment.this, historyBean, cacheKey));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("HistoryData", "解析历史数据失败: " + e.getMessage());
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                showErrorState(CalendarFragment.this);
                            });
                        }
                    }
                } else {
                    // For a non-2xx status or a missing body, the response is closed explicitly to
                    // release its connection.
                    response.close();
                    // 请求失败，显示错误状态
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            showErrorState(CalendarFragment.this);
                        });
                    }
                }
            }
        });
    }

    /**
     * 显示错误状态
     */
    public static void showErrorState(CalendarFragment fragment) {
        // Static and given the fragment explicitly so the callback lambdas can call it; the
        // section stays visible with only the error view shown.
        if (fragment.llHistorySection != null) fragment.llHistorySection.setVisibility(View.VISIBLE);
        if (fragment.llHistoryLoading != null) fragment.llHistoryLoading.setVisibility(View.GONE);
        if (fragment.llHistoryError != null) fragment.llHistoryError.setVisibility(View.VISIBLE);
        if (fragment.rvHistory != null) fragment.rvHistory.setVisibility(View.GONE);
        if (fragment.tvHistoryShowMore != null) fragment.tvHistoryShowMore.setVisibility(View.GONE);
    }


    public final void renderCalendar() {
        // Rebuilds the grid from mCurrentYear and mCurrentMonth, selects the cell equal to
        // mSelectedDate, and updates the title; this does nothing before the calendar view is
        // bound.
        if (calendarView == null) return;

        List<LunarDayInfo> days = generateAllDaysForMonth(mCurrentYear, mCurrentMonth);
        calendarView.setCalendarData(days);

        // 选中日期在网格中的位置，找不到时为 -1
        if (mSelectedDate != null) {
            TymeMonthCalendarView view = calendarView;
            // The match is on year, month and day, so a selected day that appears in the leading
            // or trailing cells of a neighbouring month is found too; when there is no match,
            // selectedIndex stays -1.
            List<LunarDayInfo> dayList = view.days;
            if (dayList != null && !dayList.isEmpty()) {
                view.selectedIndex = -1;
                for (int index = 0; index < view.days.size(); index++) {
                    LunarDayInfo info = view.days.get(index);
                    if (info.year == mSelectedDate.year && info.month == mSelectedDate.month && info.day == mSelectedDate.day) {
                        view.selectedIndex = index;
                        break;
                    }
                }
                view.invalidate();
            } else {
                // An empty grid means there is nothing to select.
                view.selectedIndex = -1;
                view.invalidate();
            }
        }

        if (tvCurrentDate != null) {
            tvCurrentDate.setText(mCurrentYear + "年" + mCurrentMonth + "月 ▾");
        }

        if (btnToday != null) {
            // Shown on every render, including when today is already in view.
            btnToday.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Always returns exactly 42 cells, Sunday first: leading days of the previous month (isValid
     * false), every day of this month (isValid true, with today marked isReady), then next-month
     * days. For March 2024, the 1st is a Friday (DAY_OF_WEEK 6), which gives February 25-29, March
     * 1-31 and April 1-6; at most 6 + 31 = 37 cells come before the padding, so it is never
     * negative.
     */
    private List<LunarDayInfo> generateAllDaysForMonth(int year, int month) {
        List<LunarDayInfo> list = new ArrayList<>();
        Calendar cal = Calendar.getInstance();

        // 1. 所选月份第1天的星期（1=周日 7=周六）
        cal.set(year, month - 1, 1);
        int firstDayOfWeek = cal.get(Calendar.DAY_OF_WEEK); // 系统返回：周日=1，周一=2 ... 周六=7
        int daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        // 2. 补【上个月】尾巴天数  → 1号前面
        int lastMonthDays = firstDayOfWeek - 1; // 1=周日→补0，2=周一→补1，7=周六→补6
        // add() rolls the year in January (Jan 2025 → Dec 2024), which gives the right
        // previous-month length; tempMonth and tempYear repeat the same wrap by hand for the cell
        // dates.
        cal.add(Calendar.MONTH, -1);
        int lastMonthMax = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = lastMonthDays; i > 0; i--) {
            // i counts down so the cells come out in ascending order: with lastMonthMax 29 and 5
            // leading days, i = 5..1 gives 25..29.
            int day = lastMonthMax - i + 1;
            int tempMonth = month == 1 ? 12 : month - 1;
            int tempYear = month == 1 ? year - 1 : year;
            LunarDayInfo info = new LunarDayInfo(tempYear, tempMonth, day);
            info.isValid = false;
            list.add(info);
        }

        // 3. 当前月 1号-28/29/30/31号
        Calendar today = Calendar.getInstance();
        for (int d = 1; d <= daysInMonth; d++) {
            LunarDayInfo info = new LunarDayInfo(year, month, d);
            info.isValid = true;

            // 标记今天
            if (year == today.get(Calendar.YEAR)
                    && month == today.get(Calendar.MONTH) + 1
                    && d == today.get(Calendar.DAY_OF_MONTH)) {
                info.isReady = true;
            }

            list.add(info);
        }

        // 4. 补【下个月】开头天数 → 补满6行42格
        int leftCount = 42 - list.size();
        for (int d = 1; d <= leftCount; d++) {
            int tempMonth = month == 12 ? 1 : month + 1;
            int tempYear = month == 12 ? year + 1 : year;
            LunarDayInfo info = new LunarDayInfo(tempYear, tempMonth, d);
            info.isValid = false;
            list.add(info);
        }

        return list;
    }

    /**
     * Copies the given day's fields into the detail views and the compass, skipping any view that
     * is null; day must be non-null, and so must its lunarFestival and solarFestival strings,
     * since isEmpty is called on them.
     */
    public final void showDayDetail(LunarDayInfo day) {
        // 公历日期
        if (tvDetailSolar != null) tvDetailSolar.setText(String.valueOf(day.day));

        // 星期信息
        if (tvDetailWeek != null) tvDetailWeek.setText(day.weekName);

        // 农历
        if (tvDetailLunar != null) tvDetailLunar.setText(day.lunarMonthName + day.lunarDayName);


        // 宜 & 忌
        if (tvYi != null) tvYi.setText(CommonUtils.joinLines("宜", day.suitableActivities));
        if (tvJi != null) tvJi.setText(CommonUtils.joinLines("忌", day.avoidActivities));

        // 干支
        if (tvDetailGanzhi != null) tvDetailGanzhi.setText(day.yearGanZhi + "年 " + day.monthGanZhi + "月");

        // 今日节假日信息
        if (tvHoliday != null) {
            String holidayText = "";
            // The lunar festival wins when both are set, the solar one shows only when there is no
            // lunar one, and with neither the view is hidden.
            if (!day.lunarFestival.isEmpty()) holidayText = day.lunarFestival;
            else if (!day.solarFestival.isEmpty()) holidayText = day.solarFestival;

            if (!holidayText.isEmpty()) {
                tvHoliday.setText(holidayText);
                tvHoliday.setVisibility(View.VISIBLE);
            } else {
                tvHoliday.setVisibility(View.GONE);
            }
        }
        // 值日
        if (tvGods != null) {
            // The label text itself is passed as the fallback for a blank value.
            String godsText = CommonUtils.defaultIfBlank(day.dayOfficer, "值日");
            tvGods.setText(godsText);
        }
        // 冲煞
        if (tvChongSha != null) {
            String chongShaText = CommonUtils.defaultIfBlank(day.chongSha, "冲煞");
            tvChongSha.setText(chongShaText);
        }
        // 吉神 / 凶神
        TextView tvXiShen = binding != null ? binding.tvXiShen : null;
        TextView tvFuShen = binding != null ? binding.tvFuShen : null;
        if (tvXiShen != null) {
            String xiShenText = CommonUtils.defaultIfBlank(day.fortuneDirections, "吉神");
            tvXiShen.setText(xiShenText);
        }
        if (tvFuShen != null) {
            String fuShenText = CommonUtils.defaultIfBlank(day.inauspiciousGods, "凶神");
            tvFuShen.setText(fuShenText);
        }
        //罗盘数据
        if (compassView != null) {
            compassView.pengZuGan = day.pengZuGan;
            compassView.pengZuZhi = day.pengZuZhi;
            compassView.pengZuDetail = day.pengZuDetail;
            // Redraws the compass with the three pengZu values just assigned.
            compassView.invalidate();
        }
    }


    public final void triggerColdInterstitial(String source) {
        // The flag check comes first, so after the first successful call every later source,
        // including the 5-second fallback, only logs and returns.
        if (sColdSplashEntryHandled) {
            Log.d(TAG, "冷启动插屏已处理，忽略触发源: " + source);
            return;
        }

        // Activity 不可用则放弃当次（不标记已处理，可被下一入口重试）
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            Log.d(TAG, "Activity 不可用，放弃冷启动插屏触发: " + source);
            return;
        }

        // 锁定
        sColdSplashEntryHandled = true;
        // 取消兜底的延迟任务
        View root = getView();
        // When the fallback itself is the caller it has already cleared fallbackScheduled, so
        // nothing is removed; any other source cancels the pending fallback here.
        if (root != null && fallbackScheduled) {
            root.removeCallbacks(fallbackRunnable);
        }
        fallbackScheduled = false;
        Log.d(TAG, "执行冷启动插屏触发: " + source);

        ActivityRunner.runIfAlive(activity, () -> onColdSplashDone(source));
    }

}
