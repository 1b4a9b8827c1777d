/*
 * Request body for loadWallpapers, carrying package name, tag and a width and height sent under
 * the short keys w and h.
 */
package com.network.model;

import com.google.gson.annotations.SerializedName;

public class PostParams {

    @SerializedName("packagename")
    public String packagename;
    @SerializedName("tag")
    public String tag;
    /**
     * Primitive ints, so w and h are sent as 0 when their setters are never called.
     */
    @SerializedName("w")
    public int w;
    @SerializedName("h")
    public int h;

    public PostParams() {
    }

    public int getH() {
        return h;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getTag() {
        return tag;
    }

    public int getW() {
        return w;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setW(int w) {
        this.w = w;
    }

}
