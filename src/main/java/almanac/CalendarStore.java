/*
 * Reads saved almanac history from the default MMKV store, where entry n lives under "calendar" +
 * n as a JSON-encoded string that Gson decodes.
 */
package almanac;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

/**
 * 黄历历史记录存取（MMKV 键值对）
 * 存储格式：key = "calendar0" / "calendar1" ...，value = 以 Gson JSON 编码的字符串
 */
public final class CalendarStore {

    public static final MMKV kv = MMKV.defaultMMKV();
    public static final Gson gson = new Gson();

    /** 按序读取全部历史记录，遇到第一个缺失的键即停止 */
    public static ArrayList<String> loadCalendars() {
        ArrayList<String> list = new ArrayList<>();
        // Indices are read from 0 with no upper bound. A gap, such as a missing calendar2, hides
        // calendar3 onward, and an empty store yields an empty list.
        int i = 0;
        while (true) {
            String json = kv.decodeString(calendarKey(i));
            if (json == null) break;
            list.add(gson.fromJson(json, String.class));
            i++;
        }
        return list;
    }

    /** MMKV 存储键：calendar0, calendar1, ... */
    public static String calendarKey(int index) {
        return "calendar" + index;
    }
}
