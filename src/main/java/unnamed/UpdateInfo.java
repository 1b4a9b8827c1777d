package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The latest version, as update_check tells it.
 */
public class UpdateInfo {
    @SerializedName("version")
    public String version;
    @SerializedName("version_code")
    public int versionCode;

    public String getVersion() {
        return version;
    }
}
