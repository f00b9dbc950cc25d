/*
 * add takes the value first and the name second; the LinkedHashMap keeps parameters in the order
 * they were added.
 */
package params;

import java.util.LinkedHashMap;
import java.util.Map;

/** 请求地址和查询参数 */
public class RequestParams {
    public String url;
    public final Map<String, String> params = new LinkedHashMap<>();

    public void add(String value, String name) {
        params.put(name, value);
    }
}
