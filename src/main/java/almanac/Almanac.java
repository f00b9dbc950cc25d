/*
 * Builds Chinese almanac text for one day from a LunarCalendarUtil.AlmanacDay. formatSummary joins
 * the stem-branch, the date, the day officer, up to three suitable and three avoided items, and
 * the clash/sha pair into one line. buildDetails turns the officer, mansion, five-element and
 * zodiac fields into label/body rows. Both methods only read the day object. The detail bodies
 * come from four public static HashMap subclasses filled in their constructors. A missing key
 * gives a generic body, or, for the zodiac, no row.
 */
package almanac;

import java.util.HashMap;

/**
 * 老黄历百科数据字典。
 * 包含值神、星宿、五行、十二生肖的百科解释，以及今日黄历摘要与详解的生成。
 */
public final class Almanac {

    /** 值神百科词典：key = "建"/"除"/"满"/"平"/"定"/"执"/"破"/"危"/"成"/"收"/"开"/"闭" */
    public static final DayOfficerMap dayOfficers = new DayOfficerMap();

    /** 星宿百科词典：key = "角"/"亢"/"氐" 等一个汉字 */
    public static final MansionMap mansions = new MansionMap();

    /** 五行百科词典：key = "金"/"木"/"水"/"火"/"土" */
    public static final FiveElementMap fiveElements = new FiveElementMap();

    /** 生肖百科词典：key = "鼠"/"牛"/"虎"/"兔"/"龙"/"蛇"/"马"/"羊"/"猴"/"鸡"/"狗"/"猪" */
    public static final ZodiacMap zodiacs = new ZodiacMap();

    /**
     * 将今日黄历数据格式化为一段完整的老黄历摘要。
     */
    public static String formatSummary(LunarCalendarUtil.AlmanacDay day) {
        // Each optional part is appended only when its field is non-null and non-empty. With no
        // officer, the text after the date is just "  ·  今日。".
        StringBuilder sb = new StringBuilder();

        // 干支 + 年月日
        sb.append("【").append(day.stem).append(day.branch).append("】");
        sb.append(day.year).append("年 · ").append(day.month).append("月 · ").append(day.day).append("日");

        // 今日值神
        sb.append("  ·  今日");
        // The officer is printed exactly as given, including any 日 suffix; only buildDetails
        // strips that suffix, and only for the lookup.
        if (day.dayOfficer != null && !day.dayOfficer.isEmpty()) {
            sb.append("值神「").append(day.dayOfficer).append("」");
        }
        sb.append("。");

        // 宜、忌事件（各最多取 3 条）
        if (day.suitable != null && !day.suitable.isEmpty()) {
            sb.append("宜");
            // The counter caps output at three items: with five suitable entries, only the first
            // three in iteration order are written.
            int cnt = 0;
            for (String s : day.suitable) {
                if (cnt >= 3) break;
                sb.append(s).append("、");
                cnt++;
            }
            // Every written item is followed by 、, so cutting one character removes the trailing
            // separator, e.g. 宜a、b、 becomes 宜a、b. The non-empty check guarantees at least one item
            // was written, so the 宜 label is never cut.
            sb.setLength(sb.length() - 1);
            // The suitable part ends with ； and the avoid part with 。, so together they read as
            // one sentence, 宜…；忌…。
            sb.append("；");
        }
        if (day.avoid != null && !day.avoid.isEmpty()) {
            sb.append("忌");
            int cnt = 0;
            for (String s : day.avoid) {
                if (cnt >= 3) break;
                sb.append(s).append("、");
                cnt++;
            }
            sb.setLength(sb.length() - 1);
            sb.append("。");
        }

        // 冲煞（有则附加，无则跳过）
        if (day.clash != null && !day.clash.isEmpty()
                && day.sha != null && !day.sha.isEmpty()) {
            // Clash and sha are written only as a pair; if either is null or empty, the whole part
            // is skipped.
            sb.append("冲").append(day.clash).append("，煞").append(day.sha).append("。");
        }

        return sb.toString();
    }

    /**
     * 构建今日黄历详解
     * 以「标签 → 解释」形式返回，每条含 label 和 body
     */
    public static String[][] buildDetails(LunarCalendarUtil.AlmanacDay day) {
        // Rows come out in the fixed order officer, mansion, element, zodiac, and any section
        // without input is left out. The result therefore holds zero to four rows, each a
        // two-element {label, body} array.
        java.util.ArrayList<String[]> rows = new java.util.ArrayList<>();

        // 1. 值神
        if (day.dayOfficer != null && !day.dayOfficer.isEmpty()) {
            // Every 日 is removed so that, e.g., 建日 looks up key 建, while the label still shows the
            // original text.
            String key = day.dayOfficer.replace("日", "").trim();
            rows.add(new String[]{
                "值神解读：「" + day.dayOfficer + "」",
                dayOfficers.containsKey(key) ? dayOfficers.get(key) : "值神「" + key + "」— 今日行事之主管神煞"
            });
        }

        // 2. 星宿
        if (day.mansion != null && !day.mansion.isEmpty()) {
            // The mansion is used as the key unchanged, so it must be a single character such as
            // 角. Any other form gets the generic "<x>宿 — 二十八星宿之一" body.
            rows.add(new String[]{
                "星宿解读：「" + day.mansion + "宿」",
                mansions.containsKey(day.mansion) ? mansions.get(day.mansion) : day.mansion + "宿 — 二十八星宿之一"
            });
        }

        // 3. 五行
        if (day.fiveElement != null && !day.fiveElement.isEmpty()) {
            // The field is a nayin phrase. The first element character found, in the fixed order
            // 金, 木, 水, 火, 土, becomes the key, so a phrase containing two of them resolves to the
            // earlier one in that order. If none is found, no row is added.
            String element = "";
            if (day.fiveElement != null) {
                if (day.fiveElement.contains("金")) element = "金";
                else if (day.fiveElement.contains("木")) element = "木";
                else if (day.fiveElement.contains("水")) element = "水";
                else if (day.fiveElement.contains("火")) element = "火";
                else if (day.fiveElement.contains("土")) element = "土";
            }
            if (!element.isEmpty()) {
                rows.add(new String[]{
                    "五行浅说：纳音「" + day.fiveElement + "」",
                    fiveElements.containsKey(element) ? fiveElements.get(element) : "五行" + element
                });
            }
        }

        // 4. 年生肖（属相）
        if (day.zodiac != null && !day.zodiac.isEmpty()) {
            // 年 is removed so 龙年 becomes 龙. Unlike the other sections, an unknown zodiac produces
            // no row rather than a fallback body.
            String zodiacKey = day.zodiac.replace("年", "").trim();
            String info = zodiacs.containsKey(zodiacKey) ? zodiacs.get(zodiacKey) : "";
            if (!info.isEmpty()) {
                rows.add(new String[]{"年生肖：", info});
            }
        }

        // The zero-length array only supplies the element type; toArray allocates a new array
        // sized to the number of rows.
        return rows.toArray(new String[0][2]);
    }

    // =========================================================================
    // 内部词典
    // =========================================================================

    /** 值神百科（12值 × 1条，对应黄历经典神煞含义） */
    static final class DayOfficerMap extends HashMap<String, String> {
        /**
         * The keys are the twelve officer characters without the 日 suffix that buildDetails strips
         * before lookup.
         */
        DayOfficerMap() {
            put("建", "建日 — 健旺之气，宜开创性事务，如起基、入学、求财");
            put("除", "除日 — 扫除晦气，宜除旧迎新、清洁、求医、沐浴");
            put("满", "满日 — 圆满丰盛，宜祈福、开光、嫁娶、纳财");
            put("平", "平日 — 平顺之日，宜修造、动土、移徙、出行");
            put("定", "定日 — 安定稳固，宜订婚、求嗣、安床、入宅");
            put("执", "执日 — 执著坚守，宜建屋、捕捉、栽种、纳畜");
            put("破", "破日 — 破裂之意，不宜大事，宜破土、拆卸、求医");
            put("危", "危日 — 危险谨慎，宜祈福、祭祀、安床，忌出行");
            put("成", "成日 — 成就圆满，宜嫁娶、开市、入宅、安葬");
            put("收", "收日 — 收获收藏，宜纳财、嫁娶、进人口，忌出行");
            put("开", "开日 — 开始新生，宜开市、出行、嫁娶、入学");
            put("闭", "闭日 — 封闭收藏，宜安葬、祭祀、建仓，忌开市");
        }
    }

    /** 星宿百科（二十八宿 × 1条，对应老黄历宿度属性） */
    static final class MansionMap extends HashMap<String, String> {
        /**
         * There are twenty-eight single-character keys. 危 also appears in DayOfficerMap, but the
         * maps are separate, so the two entries never collide.
         */
        MansionMap() {
            put("角", "角宿 — 二十八宿之首，龙角之星，主春生之象，百事皆宜");
            put("亢", "亢宿 — 龙颈之星，刚猛有力，宜军事、竞技，忌婚嫁");
            put("氐", "氐宿 — 龙胸之星，根基稳固，宜嫁娶、修造、种植");
            put("房", "房宿 — 天龙之腹，光明正大，宜嫁娶、祭祀、开市");
            put("心", "心宿 — 龙心之星，核心之位，宜嫁娶、纳财，忌出行");
            put("尾", "尾宿 — 龙尾之星，有始有终，宜嫁娶、造作，忌开市");
            put("箕", "箕宿 — 龙尾摆动，簸扬之星，宜播种、建筑，忌嫁娶");
            put("斗", "斗宿 — 北斗之象，度量之星，宜裁衣、建造，忌开市");
            put("牛", "牛宿 — 牵牛之星，勤劳之象，宜祭祀、祈福，忌嫁娶");
            put("女", "女宿 — 织女之星，巧艺之象，宜学艺、裁衣，忌丧葬");
            put("虚", "虚宿 — 虚危之星，宜祭祀、祈福，忌出行、嫁娶");
            put("危", "危宿 — 危楼之星，高险之象，宜建造、种植，忌出行");
            put("室", "室宿 — 营室之星，宜建造、婚嫁、祭祀、开市");
            put("壁", "壁宿 — 东壁之星，图书之府，宜求学、祭祀、建造");
            put("奎", "奎宿 — 天之府库，宜建造、嫁娶、祭祀、开市");
            put("娄", "娄宿 — 聚众之星，宜嫁娶、修造、开市、纳财");
            put("胃", "胃宿 — 天之仓库，宜纳财、嫁娶、修造、开市");
            put("昴", "昴宿 — 昴日之精，宜祭祀、嫁娶，忌出行、开市");
            put("毕", "毕宿 — 毕网之星，宜祭祀、建造、嫁娶，忌渔猎");
            put("觜", "觜宿 — 虎口之星，宜祭祀、祈福，忌嫁娶、开市");
            put("参", "参宿 — 参天大树，宜祭祀、祈福、嫁娶、出行");
            put("井", "井宿 — 水井之星，宜祭祀、开井、嫁娶，忌造作");
            put("鬼", "鬼宿 — 鬼金羊，宜祭祀、超度，忌嫁娶、开市");
            put("柳", "柳宿 — 柳土獐，宜祭祀、祈福，忌开市、出行");
            put("星", "星宿 — 星日马，晴朗之象，宜祭祀、嫁娶，忌丧葬");
            put("张", "张宿 — 张开之弓，宜祭祀、嫁娶、开市、出行");
            put("翼", "翼宿 — 凤凰之翼，宜祭祀、祈福，忌嫁娶、开市");
            put("轸", "轸宿 — 轸水蚓，宜嫁娶、祭祀、开市、出行");
        }
    }

    /** 五行百科（5 条，涵盖金木水火土） */
    static final class FiveElementMap extends HashMap<String, String> {
        /**
         * The keys must be the bare element characters that buildDetails extracts from the nayin
         * phrase.
         */
        FiveElementMap() {
            put("金", "五行属金 — 金曰从革，代表变革与决断。金旺之年月，宜求财、交易、开市");
            put("木", "五行属木 — 木曰曲直，代表生长与条达。木旺之年月，宜栽种、入学、修造");
            put("水", "五行属水 — 水曰润下，代表智慧与流动。水旺之年月，宜出行、交易、求财");
            put("火", "五行属火 — 火曰炎上，代表热情与文明。火旺之年月，宜祭祀、祈福、求嗣");
            put("土", "五行属土 — 土曰稼穑，代表承载与收获。土旺之年月，宜安葬、修造、动土");
        }
    }

    /** 生肖百科（12 条，对应属相性格的老黄历表述） */
    static final class ZodiacMap extends HashMap<String, String> {
        /**
         * The keys are the bare animal characters; buildDetails removes 年 before the lookup.
         */
        ZodiacMap() {
            put("鼠", "子鼠 — 机敏聪慧，今日宜静不宜动，谨言慎行可避是非");
            put("牛", "丑牛 — 勤奋踏实，今日宜稳扎稳打，按部就班自有收获");
            put("虎", "寅虎 — 威武勇猛，今日宜积极进取，但需注意锋芒勿露");
            put("兔", "卯兔 — 温柔机敏，今日宜守不宜攻，稳中求进为上策");
            put("龙", "辰龙 — 尊贵吉祥，今日运势上升，宜把握时机大胆行动");
            put("蛇", "巳蛇 — 智慧深沉，今日宜三思后行，谋定而后动则吉");
            put("马", "午马 — 奔放自由，今日宜外出活动，不宜久坐静守");
            put("羊", "未羊 — 温顺祥和，今日宜与人合作，独行不如众行");
            put("猴", "申猴 — 灵动机变，今日宜发挥才智，创新求变可得利");
            put("鸡", "酉鸡 — 守信准时，今日宜按计划行事，不宜临时改变决定");
            put("狗", "戌狗 — 忠诚可靠，今日宜守信用诺，可获贵人相助");
            put("猪", "亥猪 — 宽厚随和，今日宜享受生活，凡事顺其自然即可");
        }
    }
}
