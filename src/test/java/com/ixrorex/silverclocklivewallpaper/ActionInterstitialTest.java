/*
 * Checks that ActionInterstitial starts an interstitial load only once a place has seen enough
 * actions, counting failures as well as successes, and never while ads are disabled. The shared
 * AdManager singleton is dropped before and after each run so every run builds a fresh one.
 */
package com.ixrorex.silverclocklivewallpaper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.network.model.AdModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdManager;
import unnamed.LoadedAd;

@RunWith(RobolectricTestRunner.class)
public class ActionInterstitialTest {
    @Before
    @After
    public void resetAds() {
        AdManager.instance = null;
    }

    @Test
    public void interstitialIsAskedForAfterThePlacesCountOfActionsAndNotWhenDisabled() {
        LoadedAd ad = AdManager.getInstance().getInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the first request was answered no fill", ad.loading);

        // On the settings place one success leaves the interstitial idle and a following failure
        // starts a load, so failures count toward the threshold; that load also ends unready.
        ActionInterstitial settings = new ActionInterstitial(AdModel.PLACE_SETTINGS);
        settings.onActionSucceeded();
        assertFalse(ad.loading);
        settings.onActionFailed();
        assertTrue(ad.loading);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isReady());

        // With ads disabled, six actions on the wallpapers place start no load at all.
        AdManager.getInstance().setEnabled(false);
        ActionInterstitial wallpapers = new ActionInterstitial(AdModel.PLACE_WALLPAPERS);
        for (int i = 0; i < 6; i++) {
            wallpapers.onActionSucceeded();
        }
        assertFalse(ad.loading);
    }
}
