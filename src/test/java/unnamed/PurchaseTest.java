/*
 * Runs the Pro purchase flow of ProLWPActivity under Robolectric with LocalApi started, recording
 * each status the activity reports and whether Pro was on at that moment. A purchase with nothing
 * recorded must end with status 5 and the purchase-error toast. A purchase recorded in
 * BillingManager must add statuses 3 and 0, with Pro on at 3 and off again at 0, the
 * invalid-purchase toast shown, and ads left enabled. A second test drives
 * PurchaseHelper.processInventory and messageFor directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.LocalApi;

import com.ixrorex.silverclocklivewallpaper.ProLWPActivity;
import com.ixrorex.silverclocklivewallpaper.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Supplies a layout and records every status before handing it on to the parent.
     */
    public static class ProActivity extends ProLWPActivity {
        public final List<Integer> statuses = new ArrayList<>();
        public final List<Boolean> proAtStatus = new ArrayList<>();

        @Override
        public int getLayoutResId() {
            return R.layout.activity_intro;
        }

        @Override
        public void onStatus(int status, String message) {
            statuses.add(status);
            // Pro is read before super.onStatus runs, so the list shows the state each status
            // arrived with.
            proAtStatus.add(ProStatus.isPro());
            super.onStatus(status, message);
        }
    }

    private ProActivity activity;

    @Before
    public void start() throws Exception {
        LocalApi.start();
        // The static AdManager instance is cleared before and after each test, so one test's ad
        // state cannot reach the next; the final check goes through getInstance.
        AdManager.instance = null;
        activity = Robolectric.buildActivity(ProActivity.class).setup().get();
    }

    @After
    public void clear() {
        // Recorded purchases are static and would otherwise carry into the next test.
        BillingManager.recordedPurchases.clear();
        AdManager.instance = null;
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about 5 seconds, idling the main looper each round
     * so posted callbacks run. On timeout it returns quietly and leaves the asserts after it to
     * fail.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void aPurchaseEndsUnpaidAndARecordedOneIsRefusedByTheServerAndRevoked() throws Exception {
        activity.startPurchase(IapCallback.PRO_VERSION);
        waitFor(() -> !activity.statuses.isEmpty());
        assertEquals(List.of(5), activity.statuses);
        assertEquals(text(R.string.iap_purchase_error), ShadowToast.getTextOfLatestToast());
        assertFalse(ProStatus.isPro());

        BillingManager.recordPurchase(IapCallback.PRO_VERSION.getSku(), "token-1");
        activity.startPurchase(IapCallback.PRO_VERSION);
        // The list already holds the 5 from the first purchase, so three entries means two new
        // statuses arrived.
        waitFor(() -> activity.statuses.size() == 3);
        assertEquals(List.of(5, 3, 0), activity.statuses);
        assertEquals(List.of(false, true, false), activity.proAtStatus);
        assertEquals(text(R.string.iap_invalid_purchase), ShadowToast.getTextOfLatestToast());
        assertFalse(ProStatus.isPro());
        assertTrue(AdManager.getInstance().enabled);
    }

    @Test
    public void processInventoryBranchesAndMessages() throws Exception {
        PurchaseHelper helper = new PurchaseHelper(activity, IapCallback.PRO_VERSION.getSku());
        List<Integer> statuses = new ArrayList<>();
        helper.callback = (status, message) -> statuses.add(status);
        helper.activity = null;

        BillingInventory.InventoryResult unsupported = new BillingInventory.InventoryResult();
        // An empty result must report status 1. An "inapp" group lacking the wanted sku must
        // report status 2.
        helper.processInventory(unsupported);
        BillingInventory.SkuGroup group = new BillingInventory.SkuGroup();
        group.skus.add(new SkuItem("another_sku"));
        BillingInventory.InventoryResult missing = new BillingInventory.InventoryResult();
        missing.groups.put("inapp", group);
        helper.processInventory(missing);
        assertEquals(List.of(1, 2), statuses);

        assertEquals("billing-not-supported", PurchaseHelper.messageFor(1));
        assertEquals("purchased", PurchaseHelper.messageFor(4));
        // An unknown code gives an empty message rather than null.
        assertEquals("", PurchaseHelper.messageFor(9));
    }
}
