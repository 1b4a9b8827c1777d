package com.ixrorex.silverclocklivewallpaper;

import unnamed.BannerAds;

/**
 * An activity with a banner place, refreshed when the ad state changes.
 */
public abstract class BannerAdsActivity extends AdsActivity {
    /**
     * One banner holder per activity instance, made with the activity.
     */
    public final BannerAds bannerAds = new BannerAds();
}
