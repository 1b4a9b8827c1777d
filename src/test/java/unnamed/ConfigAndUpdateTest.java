package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.TextView;

import apiserver.LocalApi;

import com.ixrorex.silverclocklivewallpaper.AdsActivity;
import com.ixrorex.silverclocklivewallpaper.R;
import com.network.model.AdModel;
import com.network.model.ConfigModel;
import com.network.model.PromotionModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfigAndUpdateTest {
    public static class ConfigActivity extends AdsActivity {
        public ConfigModel ready;
        public boolean failed;

        @Override
        public int getLayoutResId() {
            return R.layout.activity_intro;
        }

        @Override
        public void onPromotionReady(ConfigModel config) {
            ready = config;
        }

        @Override
        public void onPromotionFailed() {
            failed = true;
        }
    }

    @After
    public void reset() {
        AdManager.instance = null;
        UpdateNotifier.getInstance().release();
    }

    @Test
    public void theConfigsPromotionComesWithItsIconAndItsAdCountsReachTheAdLayer() throws Exception {
        LocalApi.start();
        ConfigActivity activity = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        PurchaseTest.waitFor(() -> activity.ready != null);
        assertTrue(activity.ready.getPromotion().isPromoComplete());
        assertEquals(3, AdManager.getInstance().config.getInterstitialCount(AdModel.PLACE_SETTINGS));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(activity.ready);
        ConfigModel copy = (ConfigModel) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(3, copy.getInterstitialCount(AdModel.PLACE_SETTINGS));

        WallpaperApi.baseUrl = "http://127.0.0.1:1";
        ConfigActivity offline = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        PurchaseTest.waitFor(() -> offline.failed);
        assertTrue(offline.failed);
    }

    @Test
    public void aNewerVersionShowsTheDialogOnceADay() throws Exception {
        LocalApi.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateNotifier notifier = UpdateNotifier.getInstance();
        notifier.checkForUpdate(activity);
        PurchaseTest.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.new_update_title),
                ((TextView) dialog.findViewById(R.id.titlu_dialog)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.message_dialog)).getText().toString().contains("2.0"));

        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        UpdateRequest first = notifier.request;
        notifier.checkForUpdate(activity);
        assertSame(first, notifier.request);
    }

    @Test
    public void interstitialCountFallbacksAndPromotionValidity() {
        ConfigModel config = new ConfigModel();
        ArrayList<AdModel> ads = new ArrayList<>();
        ads.add(new AdModel("Settings", 7));
        ads.add(new AdModel("wallpapers", null));
        config.setAdvertising(ads);
        assertEquals(7, config.getInterstitialCount("settings"));
        assertEquals(ConfigModel.BACKUP_INTERSTITIAL_COUNT, config.getInterstitialCount("wallpapers"));
        assertEquals(ConfigModel.BACKUP_INTERSTITIAL_COUNT, config.getInterstitialCount("tutorial"));

        PromotionModel promotion = new PromotionModel();
        promotion.setText("Clock");
        promotion.setSummary("A clock");
        promotion.setIcon("x");
        promotion.setPackageName("com.example");
        config.setPromotion(promotion);
        assertFalse(ConfigModel.isPromotionValid(config));
        promotion.setIcon("http://icon");
        assertTrue(ConfigModel.isPromotionValid(config));
        assertFalse(ConfigModel.isPromotionComplete(config));
        promotion.setIconBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        assertTrue(ConfigModel.isPromotionComplete(config));
    }
}
