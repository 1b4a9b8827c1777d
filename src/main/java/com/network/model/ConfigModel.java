/*
 * Remote configuration holding an optional promotion, a list of per-place interstitial counts and
 * an ad priority code. The static helpers accept a null config, and defaultConfig builds a fixed
 * fallback with no promotion. Getters substitute defaults for missing values: priority 0 becomes
 * 1, and an unknown place or a null count becomes 2.
 */
package com.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ConfigModel implements Serializable {

    /**
     * Priority codes returned by getAdPriority; BACKUP_INTERSTITIAL_COUNT is the count used when
     * no usable entry is found.
     */
    public static final int FIRST_ADMOB_INTERSTITIAL = 1;
    public static final int FIRST_FACEBOOK_INTERSTITIAL = 2;
    public static final int BACKUP_INTERSTITIAL_COUNT = 2;

    @SerializedName("promo")
    public PromotionModel promotion;
    @SerializedName("ad")
    public ArrayList<AdModel> advertising;
    /**
     * A primitive int, so a field missing from the JSON leaves it at 0, which getAdPriority treats
     * as 1.
     */
    @SerializedName("ad_priority")
    public int adPriority;

    public ConfigModel() {
    }

    /**
     * Short-circuits on a null config or a null promotion before asking the promotion whether its
     * fields are valid.
     */
    public static boolean isPromotionValid(ConfigModel config) {
        return config != null && config.getPromotion() != null && config.getPromotion().isPromoValid();
    }

    /**
     * Also requires the icon bitmap, which is not part of the JSON and must be set separately.
     */
    public static boolean isPromotionComplete(ConfigModel config) {
        return isPromotionValid(config) && config.getPromotion().isPromoComplete();
    }

    /**
     * Only 0 is replaced; any other value, including codes other than 1 and 2, is returned as it
     * is.
     */
    public int getAdPriority() {
        if (adPriority == 0) {
            return FIRST_ADMOB_INTERSTITIAL;
        } else {
            return adPriority;
        }
    }

    public ArrayList<AdModel> getAdvertising() {
        return advertising;
    }

    /**
     * The first entry whose place matches ignoring case wins. With defaultConfig, "Settings" gives
     * 2 and "tutorial" gives 5, while an unmatched place or an entry with a null count gives 2.
     * Requires advertising to be non-null and every entry checked to have a non-null place.
     */
    public int getInterstitialCount(String place) {
        for (AdModel adModel : advertising) {
            if (adModel.getPlace().equalsIgnoreCase(place)) {
                if (adModel.getInterstitialCount() == null) {
                    return BACKUP_INTERSTITIAL_COUNT;
                } else {
                    return adModel.getInterstitialCount();
                }
            }
        }
        return BACKUP_INTERSTITIAL_COUNT;
    }

    public PromotionModel getPromotion() {
        return promotion;
    }

    public void setAdvertising(ArrayList<AdModel> advertising) {
        this.advertising = advertising;
    }

    public void setPromotion(PromotionModel promotion) {
        this.promotion = promotion;
    }

    @Override
    public String toString() {
        return "ConfigModel{" +
                "promotion=" + promotion +
                ", advertising=" + advertising +
                ", ad_priority=" + adPriority +
                '}';
    }

    /**
     * Tutorial 5, settings 2, wallpapers 5 and priority 1; the null promotion makes
     * isPromotionValid false for this config.
     */
    public static ConfigModel defaultConfig() {
        ConfigModel configModel = new ConfigModel();
        configModel.setPromotion(null);
        ArrayList<AdModel> adModels = new ArrayList<>();
        adModels.add(new AdModel(AdModel.getPlaceTutorial(), 5));
        adModels.add(new AdModel(AdModel.getPlaceSettings(), 2));
        adModels.add(new AdModel(AdModel.getPlaceWallpapers(), 5));
        configModel.setAdvertising(adModels);
        configModel.adPriority = FIRST_ADMOB_INTERSTITIAL;
        return configModel;
    }
}
