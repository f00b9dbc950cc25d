/*
 * Shows a Chinese almanac page for one day. onCreateView sets the shared lunarDay/solarDay pair to
 * the current date and calls refreshContent. refreshContent reads that pair and rewrites every
 * text, card and info row from LunarCalendarUtil, Almanac and lunarDay's own getters. The
 * previous-day, next-day and back-to-today handlers move the pair and call refreshContent again,
 * while the month title opens a date picker set to solarDay. The expandable all-info area is
 * rebuilt on every refresh, and its visibility follows infoExpanded through updateInfoToggle. The
 * static join and weekday helpers format list text for both the summary views and that area.
 */
package com.tt.czlcalendar.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.czh.mycalendar.R;
import com.tt.czlcalendar.databinding.FragmentHuangliBinding;
import com.tyme.lunar.LunarDay;
import com.tyme.solar.SolarDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.function.Supplier;

import app.splash.AdStrategy;
import app.util.CommonUtils;
import almanac.AchievementManager;
import almanac.Almanac;
import almanac.GodCollector;
import almanac.LunarCalendarUtil;
import base.BaseFragment;
import statusbar.StatusBarHelper;
import dialog.CalendarDialog;
import interstitial.SmartInterstitialManager;

/**
 * 🇨🇳 老黄历详情页（HuangliFragment）
 * 支持：
 * - 日期选择（底部 Picker）
 * - 查看当前时辰宜忌
 * - 点击“查看全部黄历信息”展开全部信息区域
 */
public class HuangliFragment extends BaseFragment {
    /**
     * Assigned in onCreateView, and read by every view-updating method here, so refreshContent,
     * updateInfoToggle and addInfoRow must not run before inflation.
     */
    public FragmentHuangliBinding binding;  // ViewBinding 绑定的布局对象，用于获取控件
    /**
     * Kept across refreshContent calls: changing the day rebuilds the rows but leaves the section
     * open or closed as the user left it.
     */
    public boolean infoExpanded = false;  // “全部黄历信息”区域是否展开
    public CalendarDialog datePickerDialog; // 日期选择弹窗
    /**
     * The shown handlers set solarDay first and derive lunarDay from it, so the two describe the
     * same day. refreshContent reads solarDay for the Gregorian text and lunarDay for everything
     * else.
     */
    public LunarDay lunarDay;   // 农历日期对象
    public SolarDay solarDay; // 公历日期对象
    /**
     * Captured once when the fragment is created; refreshContent and the back-to-today button
     * read the clock again to decide "today".
     */
    public final SolarDay today = LunarCalendarUtil.fromDate(new Date());  // 当前日期（初始化为今天）

    public HuangliFragment(){}  // 构造函数（默认）

    /**
     * Builds the binding, renders the current date once, then wires the navigation and toggle
     * listeners. The returned root is the binding's, so the views that refreshContent filled are
     * the ones shown.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 🎨 绑定布局（binding = fragment_huangli.xml）
        binding = FragmentHuangliBinding.inflate(getLayoutInflater());
        // 初始化农历日期和公历日期
        lunarDay = LunarCalendarUtil.fromDate(new Date()).getLunarDay();
        // The current date is taken as a lunar day and converted back, so both fields start on the
        // same day.
        solarDay = null;
        try {
            solarDay = lunarDay.getSolarDay();
        } catch (Exception e) {
            // 转换失败时公历日期保持为空
        }
        // 初始化 UI 内容（渲染老黄历数据）
        refreshContent();

        // -------------------------- 🗓️ 顶部年月点击 → 弹出日期选择 -----------------------------
        binding.tvMonth.setOnClickListener(v -> {
            // Nothing opens while the fragment is detached from its activity.
            if (getActivity() == null) {
                return;
            }
            // 打开日期选择弹窗，由 DatePickerClickListener 建立并持有 CalendarDialog（datePickerDialog）
            new DatePickerClickListener(this).onClick(v);
            // Calendar months are zero-based, hence the minus one: a solarMonth of 3 becomes index
            // 2. The picker is set to the day currently shown, not to the current date.
            Calendar shown = Calendar.getInstance();
            shown.set(LunarCalendarUtil.solarYear(solarDay), LunarCalendarUtil.solarMonth(solarDay) - 1, LunarCalendarUtil.solarDayOfMonth(solarDay));
            // datePickerDialog is read straight after the listener's onClick, so that call must
            // have set it.
            datePickerDialog.calendarView.init(shown, datePickerDialog.gregorian, false);
        });

        // -------------------------- ⬅️ 上一天 -----------------------------
        binding.ivLeft.setOnClickListener(v -> {
            try {
                // Steps one day back, derives the matching lunar day and re-renders; any exception
                // on the way is only printed to the log.
                solarDay = solarDay.next(-1);
                lunarDay = solarDay.getLunarDay();
                refreshContent();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // -------------------------- ➡️ 下一天 -----------------------------
        binding.ivRight.setOnClickListener(v -> {
            try {
                // Same as the previous-day handler, with a step of +1.
                solarDay = solarDay.next(1);
                lunarDay = solarDay.getLunarDay();
                refreshContent();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // -------------------------- 🔙 返回今天 -----------------------------
        binding.tvToToday.setOnClickListener(v -> {
            try {
                // Reads the clock again instead of using the today field, so a page left open past
                // midnight returns to the real current date.
                solarDay = LunarCalendarUtil.fromDate(new Date());
                lunarDay = solarDay.getLunarDay();
                refreshContent();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        binding.tvToggleAllHuangliInfo.setOnClickListener(v -> {
            // Only flips visibility and the button label; the rows were already built by the last
            // refreshContent.
            infoExpanded = !infoExpanded;

            updateInfoToggle();
        });

        // 📊 初始化信息流广告（如果可用）
        initFeedAd();

        // 📊 智能插屏广告：内容查看记录
        SmartInterstitialManager.getInstance().onContentViewed(getActivity(), "huangli_page", "daily_info");
        // 返回当前 fragment 的根视图供 Activity 展示
        return binding.getRoot();
    }

    /**
     * Reapplies the status bar color on every resume, and does nothing while the fragment is
     * detached.
     */
    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        StatusBarHelper.setStatusBarColor(activity, "#F4F7FB", true);
    }

    /**
     * Re-renders the whole page for the current solarDay/lunarDay pair after creation and after
     * each day change, so each container it fills is cleared first. It reads the clock on each
     * call for both the today check and the current double-hour. Each call also reports to
     * SmartInterstitialManager and AchievementManager, so every day navigation counts as another
     * view.
     */
    @SuppressLint("SetTextI18n")
    public void refreshContent() {
        int solarY = LunarCalendarUtil.solarYear(solarDay), solarM = LunarCalendarUtil.solarMonth(solarDay), solarD = LunarCalendarUtil.solarDayOfMonth(solarDay);
        SolarDay today = LunarCalendarUtil.fromDate(new Date());
        int todayY = LunarCalendarUtil.solarYear(today), todayM = LunarCalendarUtil.solarMonth(today), todayD = LunarCalendarUtil.solarDayOfMonth(today);
        // Year, month and day are compared separately, and the back-to-today button is shown
        // whenever any of them differs from the current date.
        boolean isToday = todayY == solarY && todayM == solarM && todayD == solarD;

        // 如果不是今天 → 显示“回到今天”
        if (!isToday) {
            binding.tvToToday.setVisibility(View.VISIBLE);
        } else {
            binding.tvToToday.setVisibility(View.GONE);
        }

        // 顶部年月显示（公历）
        binding.tvMonth.setText(solarY + "年" + solarM + "月" + " ▾");

        // 右侧显示公历日期（日号）
        TextView tvSolarDay = binding.getRoot().findViewById(R.id.tv_solar_day);
        // Looked up by id, and skipped when the inflated layout has no such view.
        if (tvSolarDay != null) {
            tvSolarDay.setText(String.valueOf(solarD));
        }

        // 农历信息（农历月 / 日）
        String lMonth = LunarCalendarUtil.monthName(lunarDay);
        // lMonth and lDay feed both the vertical label below and the 农历 info row.
        String lDay = LunarCalendarUtil.dayName(lunarDay);

        // (农+农历) → 竖排显示
        binding.tvNongli.setText("农\n历\n" + mergeNongli(lMonth, lDay));

        // 如果有阳历节日
        ArrayList<String> solarFestivals = LunarCalendarUtil.solarFestivals(solarDay);

        // Solar festivals take priority and only the first one is shown. Lunar festivals are
        // checked only when there is no solar one, and with neither the label is hidden.
        if (!solarFestivals.isEmpty()) {
            binding.tvFestival.setText(solarFestivals.get(0));
            binding.tvFestival.setVisibility(View.VISIBLE);
        } else {
            // 否则显示农历节日
            String lFestival = LunarCalendarUtil.lunarFestival(lunarDay);
            if (lFestival != null && !lFestival.isEmpty()) {
                binding.tvFestival.setText(lFestival);
                binding.tvFestival.setVisibility(View.VISIBLE);
            } else {
                binding.tvFestival.setVisibility(View.GONE);
            }
        }

        // ---------- 宜 / 忌 ----------
        ArrayList<String> yiList = LunarCalendarUtil.yiList(lunarDay);
        // At most six items, with the fourth starting on a new line; see joinLimited.
        binding.tvYi.setText(joinLimited(yiList, 6, 3));
        ArrayList<String> jiList = LunarCalendarUtil.jiList(lunarDay);
        binding.tvJi.setText(joinLimited(jiList, 6, 3));

        // 干支年月日
        String gzYear = LunarCalendarUtil.yearGanzhi(lunarDay);
        String gzMonth = LunarCalendarUtil.monthGanzhi(lunarDay);
        String gzDay = LunarCalendarUtil.dayGanzhi(lunarDay);

        // 生肖
        String zodiac = LunarCalendarUtil.zodiacName(lunarDay);

        // “干支年 生肖年 干支月 干支日”
        String yearInfo = gzYear + "年 " + zodiac + "年 " + gzMonth + "月 " + gzDay + "日";
        binding.tvKuimaonian.setText(yearInfo);

        // 星期（如 “星期一”）
        binding.tvjiayinyue.setText(prefixWeekday(LunarCalendarUtil.weekName(solarDay)));

        // 当前地支时辰（23 点起为子时，每两小时一个时辰）
        String timeChinese;
        try {
            Calendar nowCal = Calendar.getInstance();
            int hour = nowCal.get(Calendar.HOUR_OF_DAY);
            String[] branches = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
            // Shifting the hour by one makes each double-hour start on an odd hour: 23:00 gives
            // (24 % 24) / 2 = 0 (子), 0:00 gives 1 / 2 = 0 (子), 1:00 gives 2 / 2 = 1 (丑), and 22:00
            // gives 23 / 2 = 11 (亥). This uses the device clock, not the selected day.
            timeChinese = branches[(hour + 1) % 24 / 2];
        } catch (Exception e) {
            timeChinese = "";
        }

        binding.tvYisiri.setText(timeChinese + "时");

        // 干支（年/月/日）
        binding.tvYearGanzhi.setText(gzYear);
        binding.tvMonthGanzhi.setText(gzMonth);
        binding.tvGanzhi.setText(gzDay);

        // 神煞信息：财神 / 喜神 / 福神
        LunarCalendarUtil.GodsInfo gods = LunarCalendarUtil.godsInfo(lunarDay);
        binding.tvCaishen.setText(gods.caiShen);
        binding.tvXishen.setText(gods.xiShen);
        binding.tvFushen.setText(gods.fuShen);

        // A blank five-element value falls back to the literal text "五行".
        setTextById(R.id.tv_wuxing, CommonUtils.defaultIfBlank(gods.wuXing, "五行"));


        // 纳音五行
        binding.tvNayin.setText(LunarCalendarUtil.naYin(lunarDay));

        // 冲煞
        String chongsha = "冲" + LunarCalendarUtil.chong(lunarDay) + " 煞" + LunarCalendarUtil.sha(lunarDay);
        setTextById(R.id.tv_chongsha, chongsha);

        // 值日神
        setTextById(R.id.tv_jianchushiershen, LunarCalendarUtil.getDutyGod(lunarDay) + "日");

        // 星宿信息
        binding.tvErshiba.setText(
                safeString(() -> lunarDay.getTwentyEightStar().getName())
                        + "("
                        + safeString(() -> lunarDay.getTwentyEightStar().getLuck().getName())
                        + ")"
        );

        // 胎神信息
        setTextById(R.id.tv_taishen, safeString(() -> lunarDay.getFetusDay().getName()));

        // 彭祖百忌
        binding.tvPengzubaiji.setText(
                safeString(() -> lunarDay.getSixtyCycle().getPengZu().getPengZuHeavenStem().getName())
                        + "  "
                        + safeString(() -> lunarDay.getSixtyCycle().getPengZu().getPengZuEarthBranch().getName())
        );

        // 吉神宜趋
        ArrayList<String> jiShenYiQu = LunarCalendarUtil.getLuckyGods(lunarDay);
        // Lucky gods use the same six-item layout with a break after three as 宜 and 忌.
        binding.tvJishenyiqu.setText(joinLimited(jiShenYiQu, 6, 3));

        // 当前时辰信息
        LunarCalendarUtil.HourInfo currentHour = LunarCalendarUtil.currentHour(lunarDay);
        // When no current hour is found, the hour 宜/忌 views keep the text from the previous
        // refresh. Each listed item is followed by two spaces, so the text ends with trailing
        // spaces.
        if (currentHour != null) {
            StringBuilder hourYi = new StringBuilder();
            if (currentHour.yiList != null && !currentHour.yiList.isEmpty()) {
                for (String yi : currentHour.yiList) {
                    hourYi.append(yi).append("  ");
                }
            } else {
                hourYi.append("无特殊宜事");
            }
            binding.tvHourYi.setText(hourYi.toString());

            StringBuilder hourJi = new StringBuilder();
            if (currentHour.jiList != null && !currentHour.jiList.isEmpty()) {
                for (String ji : currentHour.jiList) {
                    hourJi.append(ji).append("  ");
                }
            } else {
                hourJi.append("无特殊忌事");
            }
            binding.tvHourJi.setText(hourJi.toString());
        }

        // 十二时辰宜忌
        ArrayList<LunarCalendarUtil.HourInfo> hourInfos = LunarCalendarUtil.hourInfos(lunarDay);
        StringBuilder sb = new StringBuilder();
        sb.append("【今日十二时辰吉凶】\n\n");
        for (LunarCalendarUtil.HourInfo hour : hourInfos) {
            String prefix = hour.current ? "▶ " : "  ";
            // Any luck value other than exactly "吉" gets the red mark.
            String mark = "吉".equals(hour.luck) ? "🟢" : "🔴";
            sb.append(prefix).append(hour.hourName).append("时 ").append(hour.ganZhi).append(" (").append(hour.timeRange).append(") ").append(mark).append(hour.luck);
            if (hour.current) sb.append(" ← 当前");
            sb.append("\n");
        }
        binding.tvShichenyiji.setText(sb.toString());

        // 重新渲染吉时横向列表容器，仅显示吉时
        LinearLayout llHuangliHourCards = binding.getRoot().findViewById(R.id.ll_huangli_hour_cards);
        if (llHuangliHourCards != null) {
            // Cleared first because refreshContent runs on every day change and would otherwise
            // append a second set of cards.
            llHuangliHourCards.removeAllViews();
            int goodHourIndex = 0;
            // Only good hours become cards, and the loop stops at six. A day with eight good hours
            // therefore shows six cards, and the label below reads "共6个吉时".
            for (LunarCalendarUtil.HourInfo hour : LunarCalendarUtil.hourInfos(lunarDay)) {
                if ("吉".equals(hour.luck)) {
                    goodHourIndex += 1;
                    boolean highlight = goodHourIndex == 1; // 仅最早的吉时高亮
                    View cardView = LayoutInflater.from(getContext()).inflate(R.layout.item_huangli_hour_card, null);
                    LinearLayout llCard = cardView.findViewById(R.id.ll_hour_card);
                    TextView tvHourName = cardView.findViewById(R.id.tv_hour_name);
                    TextView tvHourTime = cardView.findViewById(R.id.tv_hour_time);
                    TextView tvHourLuck = cardView.findViewById(R.id.tv_hour_luck);

                    // 卡片样式：白底 + 边框（吉色）
                    GradientDrawable bg = new GradientDrawable();
                    bg.setColor(0xFFFFFFFF);
                    // Converts dp to px by truncating after adding 0.5. At density 3.0 the radius
                    // is 7 * 3 + 0.5 = 21.5, giving 21px. The stroke is 1.2 * 3 + 0.5 = 4.1,
                    // giving 4px, when highlighted, and 0.8 * 3 + 0.5 = 2.9, giving 2px,
                    // otherwise.
                    int radiusPx = (int) (7 * getResources().getDisplayMetrics().density + 0.5f);
                    bg.setCornerRadius(radiusPx);
                    int strokePx = (int) ((highlight ? 1.2f : 0.8f) * getResources().getDisplayMetrics().density + 0.5f);
                    bg.setStroke(strokePx, Color.parseColor(highlight ? "#EF2828" : "#EBD8C4"));
                    llCard.setBackground(bg);

                    // 文本内容：时辰名、时辰区间、吉/凶
                    tvHourName.setText(hour.hourName + "时");
                    tvHourName.setTextColor(Color.parseColor(highlight ? "#E8222B" : "#5A1F0E"));

                    tvHourTime.setText(hour.timeRange);
                    tvHourLuck.setText("吉");

                    llHuangliHourCards.addView(cardView);
                    if (goodHourIndex >= 6) {
                        break;
                    }
                }
            }
            // Set only when the card container exists, because it sits inside that check.
            binding.tvCurrentHour.setText("共" + goodHourIndex + "个吉时");
        }

        // 凶神宜忌
        ArrayList<String> xiongShenYiJi;
        try {
            xiongShenYiJi = new ArrayList<>();
            // The collector fills xiongShenYiJi from the day's gods. On any failure the list is
            // empty, which shows as empty text and drops the 凶神宜忌 info row.
            lunarDay.getGods().forEach(new GodCollector(1, xiongShenYiJi));
        } catch (Exception e) {
            xiongShenYiJi = new ArrayList<>();
        }
        binding.tvXiongshenyiji.setText(joinLimited(xiongShenYiJi, 6, 3));

        // ========================================
        // 更新「全部黄历信息」区域（展开内容）
        // ========================================

        binding.llAllHuangliInfo.removeAllViews();
        // The area is cleared just before this for the same reason as the hour cards. addInfoRow
        // drops rows with empty values, so the set of rows can differ from day to day.
        addInfoRow("公历", solarY + "年" + solarM + "月" + solarD + "日");
        addInfoRow("农历", lMonth + lDay);
        addInfoRow("星期", prefixWeekday(LunarCalendarUtil.weekName(solarDay)));
        addInfoRow("干支", LunarCalendarUtil.yearGanzhi(lunarDay) + "年 " +
                LunarCalendarUtil.monthGanzhi(lunarDay) + "月 " +
                LunarCalendarUtil.dayGanzhi(lunarDay) + "日");
        addInfoRow("生肖", LunarCalendarUtil.zodiacName(lunarDay));
        addInfoRow("宜", joinAll(yiList));
        addInfoRow("忌", joinAll(jiList));
        addInfoRow("纳音五行", LunarCalendarUtil.naYin(lunarDay));
        addInfoRow("冲煞", "冲" + LunarCalendarUtil.chong(lunarDay) + " 煞" + LunarCalendarUtil.sha(lunarDay));
        addInfoRow("值神", LunarCalendarUtil.getDutyGod(lunarDay));
        addInfoRow("胎神", safeString(() -> lunarDay.getFetusDay().getName()));
        addInfoRow("星宿", safeString(() -> lunarDay.getTwentyEightStar().getName())
                + "（" + safeString(() -> lunarDay.getTwentyEightStar().getLuck().getName()) + "）");
        addInfoRow("彭祖百忌", safeString(() -> lunarDay.getSixtyCycle().getPengZu().getPengZuHeavenStem().getName())
                + "  " + safeString(() -> lunarDay.getSixtyCycle().getPengZu().getPengZuEarthBranch().getName()));
        addInfoRow("吉神宜趋", joinAll(jiShenYiQu));
        addInfoRow("凶神宜忌", joinAll(xiongShenYiJi));
        addInfoRow("财神", gods.caiShen);
        addInfoRow("喜神", gods.xiShen);
        addInfoRow("福神", gods.fuShen);
        addInfoRow("阳贵神", gods.yangGui);

        // 添加当前时辰
        LunarCalendarUtil.HourInfo curHour = LunarCalendarUtil.currentHour(lunarDay);
        // The three current-hour rows are added only when currentHour returns a value.
        if (curHour != null) {
            addInfoRow("当前时辰", curHour.hourName + "时 " + curHour.ganZhi + " " + curHour.luck);
            addInfoRow("时辰宜", joinAll(curHour.yiList));
            addInfoRow("时辰忌", joinAll(curHour.jiList));
        }

        // 初始化「展开收起」状态（默认收起）
        // 更新「展开/收起」按钮的状态和文字
        updateInfoToggle();

        // ========================================
        // 📊 添加今日概览板块（使用 Almanac 类统一格式化）
        // ========================================
        try {
            // 构建摘要对象
            LunarCalendarUtil.AlmanacDay summary = new LunarCalendarUtil.AlmanacDay();
            // stem receives the lunar month name and branch the lunar day name. Together with the
            // ganzhi, duty god, 宜/忌 and clash fields, these are all Almanac.formatSummary
            // receives.
            summary.stem = LunarCalendarUtil.monthName(lunarDay);
            summary.branch = LunarCalendarUtil.dayName(lunarDay);
            summary.year = LunarCalendarUtil.yearGanzhi(lunarDay);
            summary.month = LunarCalendarUtil.monthGanzhi(lunarDay);
            summary.day = LunarCalendarUtil.dayGanzhi(lunarDay);
            summary.dayOfficer = LunarCalendarUtil.getDutyGod(lunarDay);
            summary.suitable = LunarCalendarUtil.yiList(lunarDay);
            summary.avoid = LunarCalendarUtil.jiList(lunarDay);
            summary.clash = LunarCalendarUtil.chong(lunarDay);
            summary.sha = LunarCalendarUtil.sha(lunarDay);
            
            // 使用 Almanac 类格式化今日概览
            String overview = Almanac.formatSummary(summary);
            binding.tvTodayOverview.setText(overview);
        } catch (Exception e) {
            // A failure here is only logged, and the overview keeps the text from the previous
            // refresh.
            e.printStackTrace();
        }

        // ========================================
        // 📊 添加详细解析板块（置于底部）
        // ========================================
        try {
            // 构建详细解析数据
            LunarCalendarUtil.AlmanacDay details = new LunarCalendarUtil.AlmanacDay();
            details.dayOfficer = LunarCalendarUtil.getDutyGod(lunarDay);
            details.mansion = safeString(() -> lunarDay.getTwentyEightStar().getName());
            details.fiveElement = LunarCalendarUtil.naYin(lunarDay);
            details.zodiac = LunarCalendarUtil.zodiacName(lunarDay);
            
            // 使用 Almanac 类构建详细解析（返回二维数组）
            String[][] knowledgeItems = Almanac.buildDetails(details);
            
            // 检查是否有知识点
            if (knowledgeItems.length == 0) {
                // The section hides when Almanac returns no items, and also when building throws.
                binding.llKnowledgeSection.setVisibility(View.GONE);
            } else {
                // 清空旧内容
                binding.llKnowledgeCards.removeAllViews();
                
                // 动态创建知识点卡片
                for (String[] item : knowledgeItems) {
                    // Items with fewer than two strings are skipped, and elements beyond title and
                    // content are ignored.
                    if (item.length >= 2) {
                        String title = item[0];
                        String content = item[1];
                        
                        // 创建知识点卡片视图
                        View cardView = LayoutInflater.from(getContext()).inflate(R.layout.item_huangli_knowledge_card, null);
                        TextView tvTitle = cardView.findViewById(R.id.tv_knowledge_title);
                        TextView tvContent = cardView.findViewById(R.id.tv_knowledge_content);
                        
                        tvTitle.setText(title);
                        tvContent.setText(content);
                        
                        binding.llKnowledgeCards.addView(cardView);
                    }
                }

                binding.llKnowledgeSection.setVisibility(View.VISIBLE);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            binding.llKnowledgeSection.setVisibility(View.GONE);
        }

        // 📊 智能插屏广告：内容查看记录
        SmartInterstitialManager.getInstance().onContentViewed(getActivity(), "huangli_content", "daily_detail_viewed");
        // 🎯 统计：老黄历查看
        AchievementManager.recordEvent(getActivity(), "huangli_view");
    }

    /**
     * 设置指定 ID 的 TextView 文本
     *
     * @param viewId 视图 ID
     * @param text   要设置的文本
     */
    public void setTextById(int viewId, String text) {
        // Does nothing when the id is not found under the binding root.
        TextView tv = binding.getRoot().findViewById(viewId);
        if (tv != null) {
            tv.setText(text);
        }
    }

    /**
     * 尝试执行 Supplier，失败则返回空字符串
     *
     * @param sup 执行函数
     * @return 结果或空字符串
     */
    private String safeString(Supplier<String> sup) {
        // Any exception thrown inside the supplier, including a null anywhere in a getter chain,
        // becomes an empty string. If both star lookups fail, for example, the 星宿 text becomes
        // "()".
        try {
            return sup.get();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 拼接农历年 + 月，并逐字竖排（每个字之间插入换行）
     *
     * 示例：
     * - ("腊月", "初一") → "腊\n月\n初\n一"
     */
    private String mergeNongli(String yueStr, String riStr) {
        // Only the ends are trimmed after concatenating, so each inner space stays and gets its
        // own line. An all-blank pair returns "", leaving the label as just "农\n历\n".
        String merged = yueStr + riStr;
        if (merged.trim().isEmpty()) {
            return "";
        }
        merged = merged.trim();

        StringBuilder vertical = new StringBuilder();
        for (int i = 0; i < merged.length(); i++) {
            if (i > 0) {
                vertical.append("\n");
            }
            vertical.append(merged.charAt(i));
        }
        return vertical.toString();
    }

    /**
     * === “全部黄历信息”展开区域渲染 ===
     */
    public void updateInfoToggle() {
        // Called from the toggle and at the end of each refresh; both the label and the visibility
        // come only from infoExpanded.
        binding.llAllHuangliInfo.setVisibility(infoExpanded ? View.VISIBLE : View.GONE);
        binding.tvToggleAllHuangliInfo.setText(
                infoExpanded ? "收起黄历信息  \ufe3f" : "查看全部黄历信息  \ufe40"
        );
    }

    /**
     * 向“全部黄历信息”扩展区添加一行信息（标题 + 内容）
     *
     * @param label 标题
     * @param value 内容
     */
    public void addInfoRow(String label, String value) {
        // After defaultIfBlank with an empty default, an empty value drops the row, so no label
        // appears without content. The row is inflated against llAllHuangliInfo with attachToRoot
        // false so the XML layout params apply, and is then added explicitly.
        value = CommonUtils.defaultIfBlank(value, "");
        if (value.isEmpty()) {
            return;
        }

        // 加载视图模板
        View row = LayoutInflater.from(getContext()).inflate(R.layout.item_huangli_info_row, binding.llAllHuangliInfo, false);

        TextView tvLabel = row.findViewById(R.id.tv_info_label);
        TextView tvValue = row.findViewById(R.id.tv_info_value);

        tvLabel.setText(label);
        tvValue.setText(value);

        binding.llAllHuangliInfo.addView(row);
    }

    /**
     * 把字符串列表拼接成一行（通用）
     *
     * @param list 列表
     * @return 以空格连接的字符串
     */
    public static String joinAll(ArrayList<String> list) {
        // A maximum count with wrap index 0 means every non-blank item is trimmed and joined by
        // single spaces, with no line breaks.
        return joinLimited(list, Integer.MAX_VALUE, 0);
    }

    /**
     * 拼接列表，限制最多拼多少个、何时插入换行（通用函数）
     *
     * @param list       列表
     * @param maxCount   最多拼接多少个
     * @param wrapIndex  第几个元素开始换行（0=不换行）
     * @return 拼接后的文本
     */
    public static String joinLimited(ArrayList<String> list, int maxCount, int wrapIndex) {
        // Null or blank items are skipped without using up the count or a wrap slot. With maxCount
        // 6 and wrapIndex 3, ["祭祀", " ", "祈福", "求嗣", "开光"] gives "祭祀 祈福 求嗣\n开光". Only the
        // separator before the kept item at index wrapIndex becomes a newline, so there is at most
        // one break.
        if (list == null || list.isEmpty()) return "";

        StringBuilder sb = new StringBuilder();
        int count = 0;

        for (String item : list) {
            if (item == null || item.trim().isEmpty()) continue;

            if (count > 0) {
                if (wrapIndex > 0 && count == wrapIndex) {
                    sb.append("\n");   // 换行
                } else {
                    sb.append(" ");
                }
            }

            sb.append(item.trim());
            count++;

            if (count >= maxCount) break;
        }

        return sb.toString();
    }

    /**
     * 给文本前面加“星期”前缀（如果还没有）
     *
     * @param s 文本
     * @return 正规化后的文本
     */
    public static String prefixWeekday(String s) {
        // "一" becomes "星期一", "星期一" is returned unchanged, and null or blank input gives "".
        if (s == null || s.trim().isEmpty()) return "";
        s = s.trim();
        return s.startsWith("星期") ? s : "星期" + s;
    }

    /**
     * 初始化信息流广告位
     */
    private void initFeedAd() {
        // Returns early without hiding anything if the ad container or the activity is missing.
        // Otherwise the section is hidden here and hidden again by loadFeedAd, and the ad id is
        // used only in the log line.
        if (binding.flHuangliFeedAd == null || getActivity() == null) {
            return;
        }

        // 先隐藏广告区域
        if (binding.llHuangliFeedSection != null) {
            binding.llHuangliFeedSection.setVisibility(View.GONE);
        }

        // 获取信息流广告位ID
        String feedAdId = AdStrategy.getAdId(getContext(), 3);

        // 广告功能暂不可用，保持广告区域隐藏
        loadFeedAd();
        Log.d("HuangliFeedAd", "老黄历页信息流广告初始化完成，使用广告位ID: ".concat(feedAdId));
    }

    /**
     * 加载信息流广告（当前直接隐藏广告区域）
     */
    private void loadFeedAd() {
        // 广告功能暂不可用，隐藏广告区域
        hideFeedAd();
        // Ends with the section hidden and a log entry; no ad is requested.
        Log.d("HuangliFeedAd", "老黄历页信息流广告加载失败，隐藏广告区域");
    }

    /**
     * 隐藏广告区域
     */
    private void hideFeedAd() {
        if (binding.llHuangliFeedSection != null) {
            binding.llHuangliFeedSection.setVisibility(View.GONE);
        }
    }

}
