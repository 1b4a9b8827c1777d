/*
 * Serializable model of one wallpaper that Gson fills from the JSON keys thumb, full, max and prev
 * into four URL strings. position has no SerializedName annotation, and each getter returns its
 * field unchanged.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Wallpaper implements Serializable {
    @SerializedName("thumb")
    public String thumbUrl;
    @SerializedName("full")
    public String fullUrl;
    @SerializedName("max")
    public String maxUrl;
    @SerializedName("prev")
    public String previewUrl;
    public int position;


    public String getFullUrl() {
        return fullUrl;
    }

    public String getMaxUrl() {
        return maxUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public int getPosition() {
        return position;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
