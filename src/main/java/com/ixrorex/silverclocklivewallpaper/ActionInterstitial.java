package com.ixrorex.silverclocklivewallpaper;

import unnamed.AdManager;

/**
 * Counts the user's actions on one ad place; after the config's count for the place, the
 * interstitial is asked for.
 */
public class ActionInterstitial {
    public final String place;
    public int actions;

    public ActionInterstitial(String place) {
        this.place = place;
    }

    public void onActionSucceeded() {
        countAction();
    }

    public void onActionFailed() {
        countAction();
    }

    public void countAction() {
        AdManager manager = AdManager.getInstance();
        // Reset only when an interstitial was shown, so every later action asks again. Below the
        // count, showInterstitial is never called.
        if (++actions >= manager.config.getInterstitialCount(place) && manager.showInterstitial()) {
            actions = 0;
        }
    }
}
