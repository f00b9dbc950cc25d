/*
 * Gson model for one entry of the configure list in InitResponse; each field is filled from the
 * JSON key named in its SerializedName.
 */
package app.remote;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 动态配置项模型
 */
public final class ConfigItem implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("settingMark")
    public String settingMark;

    @SerializedName("android")
    public boolean android;

    /**
     * The Android version code is read as a JSON number, whereas the iOS and mini-app version
     * codes are read as strings.
     */
    @SerializedName("androidVersionCode")
    public int androidVersionCode;

    @SerializedName("miniAppVersionCode")
    public String miniAppVersionCode;

    @SerializedName("settingName")
    public String settingName;

    @SerializedName("ios")
    public boolean ios;

    @SerializedName("iosVersionCode")
    public String iosVersionCode;

    @SerializedName("minApp")
    public boolean minApp;
}
