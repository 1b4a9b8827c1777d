/*
 * Promotion details parsed from the config JSON, plus an icon bitmap attached later. The four JSON
 * strings decide validity, and completeness additionally needs the bitmap. Because iconBitmap is
 * transient, both Java serialization and Gson skip it, so a copy restored from either comes back
 * incomplete until the bitmap is set again.
 */
package com.network.model;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromotionModel implements Serializable {

    @SerializedName("text")
    public String text;
    @SerializedName("summary")
    public String summary;
    @SerializedName("icon")
    public String icon;
    @SerializedName("package_name")
    public String packageName;

    /**
     * Transient, so never read from JSON and dropped when the model is serialized.
     */
    public transient Bitmap iconBitmap;

    public PromotionModel() {
    }

    public String getIcon() {
        return icon;
    }

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSummary() {
        return summary;
    }

    public String getText() {
        return text;
    }

    /**
     * True only once the strings are valid and setIconBitmap has supplied a bitmap.
     */
    public boolean isPromoComplete() {
        return isPromoValid() && iconBitmap != null;
    }

    /**
     * Each of the four strings must be non-null and at least two characters long; "a" fails while
     * "ab" passes.
     */
    public boolean isPromoValid() {
        return icon != null && icon.length() > 1
                && text != null && text.length() > 1
                && packageName != null && packageName.length() > 1
                && summary != null && summary.length() > 1;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconBitmap(Bitmap iconBitmap) {
        this.iconBitmap = iconBitmap;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "PromotionModel{" +
                "text='" + text + '\'' +
                ", summary='" + summary + '\'' +
                ", icon='" + icon + '\'' +
                ", packageName='" + packageName + '\'' +
                ", iconBitmap=" + iconBitmap +
                '}';
    }
}
