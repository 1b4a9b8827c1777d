/*
 * Gives the app's ad-carrying activities a shared lifecycle. onCreate builds an ActionInterstitial
 * for the subclass's ad place, inflates its layout and asks the API for the config. When a
 * response arrives, a body with an advertising section replaces AdManager's config. A promotion
 * that passes ConfigModel.isPromotionValid then has its icon fetched on a worker thread and is
 * handed to onPromotionReady back on the UI thread; any other outcome ends in onPromotionFailed.
 * Subclasses override those two empty hooks and can read resumed to tell whether they are in
 * front.
 */
package com.ixrorex.silverclocklivewallpaper;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.network.model.AdModel;
import com.network.model.ConfigModel;

import java.io.InputStream;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.AdManager;
import unnamed.WallpaperApi;

/**
 * Base of the app's activities with ads: shows getLayoutResId(), counts actions for the
 * interstitial of its ad place, and loads the API's config at start. The config's ad counts go
 * to the ad layer; a valid promotion gets its icon and reaches onPromotionReady, else
 * onPromotionFailed.
 */
public abstract class AdsActivity extends AppCompatActivity {
    /**
     * True only between onResume and onPause.
     */
    public boolean resumed;
    public ActionInterstitial actionInterstitial;

    public abstract int getLayoutResId();

    public String getAdPlace() {
        return AdModel.PLACE_SETTINGS;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The place is read once here, before the layout exists, so a subclass's getAdPlace
        // override cannot depend on state set later in onCreate.
        actionInterstitial = new ActionInterstitial(getAdPlace());
        setContentView(getLayoutResId());
        loadConfig();
    }

    public void loadConfig() {
        WallpaperApi.loadConfig(this, new Callback<ConfigModel>() {
            @Override
            public void onResponse(Call<ConfigModel> call, Response<ConfigModel> response) {
                ConfigModel config = response.body();
                // A body without advertising keeps AdManager's current config, which is the
                // default one at first, yet still goes on to the promotion check. A null body
                // reaches isPromotionValid as null.
                if (config != null && config.getAdvertising() != null) {
                    AdManager.getInstance().config = config;
                }
                if (ConfigModel.isPromotionValid(config)) {
                    loadPromotionIcon(config);
                } else {
                    onPromotionFailed();
                }
            }

            @Override
            public void onFailure(Call<ConfigModel> call, Throwable t) {
                onPromotionFailed();
            }
        });
    }

    public void loadPromotionIcon(final ConfigModel config) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The download runs on its own thread because Android forbids network access on
                // the main thread. A bad URL or a failed read leaves the icon null, and
                // onPromotionReady is still called.
                try (InputStream in = new URL(config.getPromotion().getIcon()).openStream()) {
                    config.getPromotion().setIconBitmap(BitmapFactory.decodeStream(in));
                } catch (Exception e) {
                    config.getPromotion().setIconBitmap(null);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have been destroyed while the download ran; skipping
                        // the hook then keeps it from touching a dead activity's views.
                        if (!isDestroyed()) {
                            onPromotionReady(config);
                        }
                    }
                });
            }
        }).start();
    }

    public void onPromotionReady(ConfigModel config) {
    }

    public void onPromotionFailed() {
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
