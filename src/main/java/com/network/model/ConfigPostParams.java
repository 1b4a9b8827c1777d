/*
 * Request body for loadConfig, sending the package name and the dpi as a string under the keys
 * packagename and dpi.
 */
package com.network.model;

import com.google.gson.annotations.SerializedName;

public class ConfigPostParams {

    @SerializedName("packagename")
    public String packagename;
    @SerializedName("dpi")
    public String dpi;

    public String getDpi() {
        return dpi;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setDpi(String dpi) {
        this.dpi = dpi;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }
}
