/*
 * One advertising placement from the remote configuration, pairing a place name with an
 * interstitial count; ConfigModel holds a list of these and looks counts up by place.
 */
package com.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdModel implements Serializable {

    /**
     * These three names are the places ConfigModel.defaultConfig builds entries for; ConfigModel
     * compares places ignoring case.
     */
    public final static String PLACE_TUTORIAL = "tutorial";
    public final static String PLACE_SETTINGS = "settings";
    public final static String PLACE_WALLPAPERS = "wallpapers";

    public String getPlace() {
        return place;
    }

    @SerializedName("place")
    public String place;

    public void setPlace(String place) {
        this.place = place;
    }

    public Integer getInterstitialCount() {
        return interstitialCount;
    }

    /**
     * Kept as Integer so that a missing JSON field stays null, which ConfigModel turns into its
     * backup count of 2.
     */
    @SerializedName("interstitial_count")
    public Integer interstitialCount;

    public AdModel(String place, Integer interstitialCount) {
        this.place = place;
        this.interstitialCount = interstitialCount;
    }

    public void setInterstitialCount(Integer interstitialCount) {
        this.interstitialCount = interstitialCount;
    }

    public static String getPlaceSettings() {
        return PLACE_SETTINGS;
    }

    public static String getPlaceTutorial() {
        return PLACE_TUTORIAL;
    }

    public static String getPlaceWallpapers() {
        return PLACE_WALLPAPERS;
    }

    @Override
    public String toString() {
        return "AdModel{" +
                "place='" + place + '\'' +
                ", interstitialCount=" + interstitialCount +
                '}';
    }
}
