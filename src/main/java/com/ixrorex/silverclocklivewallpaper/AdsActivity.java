package com.ixrorex.silverclocklivewallpaper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.network.model.AdModel;

/**
 * Base of the app's activities with ads: shows getLayoutResId() and counts actions for the
 * interstitial of its ad place.
 */
public abstract class AdsActivity extends AppCompatActivity {
    public boolean resumed;
    public ActionInterstitial interstitialAd;

    public abstract int getLayoutResId();

    public String getAdPlace() {
        return AdModel.PLACE_SETTINGS;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd = new ActionInterstitial(getAdPlace());
        setContentView(getLayoutResId());
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
    }
}
