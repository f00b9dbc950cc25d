/*
 * Decrypted payload of the initByMark call, parsed by Gson from the JSON inside the encrypted
 * envelope; it carries key and token data plus the list of ConfigItem settings.
 */
package app.remote;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class InitResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("aesKey")
    public String aesKey;
    /**
     * Boxed Long, so a missing timestamp or expiresIn stays null instead of becoming 0.
     */
    @SerializedName("timestamp")
    public Long timestamp;
    @SerializedName("expiresIn")
    public Long expiresIn;
    @SerializedName("accessRefreshKey")
    public String accessRefreshKey;

    /**
     * 后台动态配置项列表
     */
    @SerializedName("configure")
    public ArrayList<ConfigItem> configure;

    @Override
    public final String toString() {
        return "InitResp{" +
                "aesKey='" + aesKey + '\'' +
                ", timestamp=" + timestamp +
                ", expiresIn=" + expiresIn +
                ", accessRefreshKey='" + accessRefreshKey + '\'' +
                ", configure=" + configure +
                '}';
    }
}
