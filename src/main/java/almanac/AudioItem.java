/*
 * Gson maps the id, title, audioUrl and imgUrl fields by their JSON names. isSelect and isVip use
 * their field names. The constructor always sets isVip to false.
 */
package almanac;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class AudioItem implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String title;

    @SerializedName("audioUrl")
    public String audioUrl;

    @SerializedName("imgUrl")
    public String imgUrl;
    public boolean isSelect;

    public boolean isVip;


    public AudioItem(int id, String title, String audioUrl, String imgUrl, boolean isSelect) {
        this.id = id;
        this.title = title;
        this.audioUrl = audioUrl;
        this.imgUrl = imgUrl;
        this.isVip = false;
        this.isSelect = isSelect;
    }


}
