/*
 * Runs the in-app billing flow for one SKU on behalf of an Activity, or checks ownership of a list
 * of products. The single-SKU constructor sets up a billing client and queries the "inapp"
 * inventory asynchronously. processInventory then finds the SKU, stores its owned state in
 * PurchasePrefs and toggles ads, and either finishes at once or starts a purchase whose callback
 * finishes it. finishPurchase reports a status code to a toast listener and to the Activity when
 * it implements StatusListener, and sends owned or new purchases to IAPCheckService. The list
 * constructor instead passes one purchase token or null per SKU to a SkuListListener and disposes
 * its own billing manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ixrorex.silverclocklivewallpaper.BannerAdsActivity;
import com.ixrorex.silverclocklivewallpaper.BasicApplication;
import com.ixrorex.silverclocklivewallpaper.IAPCheckService;
import com.ixrorex.silverclocklivewallpaper.R;

import java.util.ArrayList;
import java.util.Iterator;

public class PurchaseHelper {

    public Activity activity;
    /**
     * Set true by the single-SKU constructor and cleared by finishPurchase; isBoundTo uses it to
     * decide whether this helper can be reused.
     */
    public boolean active;
    /**
     * Status listener that finishPurchase calls; the single-SKU constructor points it at listener.
     */
    public StatusListener callback;
    public String sku;
    public Resources resources;
    /**
     * Group of "inapp" SKUs from the last inventory query, stored by processInventory.
     */
    public BillingInventory.SkuGroup inventory;
    public ActivityBillingManager billing;
    /**
     * Toast listener: codes 1 to 5 map to string resources, and other codes, such as 0, show
     * nothing.
     */
    public StatusListener listener;

    public interface StatusListener {
        void onStatus(int i, String str);
    }

    public interface SkuListListener {
        void onSkus(ArrayList<String> arrayList);
    }

    public final void processInventory(BillingInventory.InventoryResult result) {
        inventory = result.getInventory("inapp");
        // Unsupported billing or an empty SKU group ends with status 1.
        if (!inventory.supported || inventory.getSkus().size() == 0) {
            finishPurchase(null, null, 1);
            return;
        }
        Iterator<SkuItem> it = inventory.getSkus().iterator();
        SkuItem next;
        // Linear search for the requested SKU. When the iterator runs out, next is set to null, so
        // a SKU absent from the group gives status 2.
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (next.details.sku.equals(sku)) {
                break;
            }
        }
        if (next == null) {
            finishPurchase(null, null, 2);
            return;
        }
        // The owned state is saved and applied to ads before branching, so both an existing
        // purchase and a new flow start from the stored state.
        boolean hasPurchase = inventory.hasPurchase(next);
        PurchasePrefs.setPurchased(next.details.sku, hasPurchase);
        updateAdStateForSku(next.details.sku, hasPurchase);
        if (hasPurchase) {
            // An already owned SKU ends with status 3 and its purchased record; otherwise the
            // purchase flow starts.
            finishPurchase(next, inventory.getPurchase(next, PurchaseRecord.State.PURCHASED), 3);
        } else {
            startPurchase(next);
        }
    }

    public PurchaseHelper(Activity activity, String str) {
        this.listener = new StatusListener() {
            @Override
            public void onStatus(int i, String str) {
                String string = null;
                switch (i) {
                    case 1:
                        string = PurchaseHelper.getResourcesOf(PurchaseHelper.this).getString(R.string.iap_billing_not_supported);
                        break;
                    case 2:
                        string = PurchaseHelper.getResourcesOf(PurchaseHelper.this).getString(R.string.iap_sku_unavailable);
                        break;
                    case 3:
                        string = PurchaseHelper.getResourcesOf(PurchaseHelper.this).getString(R.string.iap_already_purchased);
                        break;
                    case 4:
                        string = PurchaseHelper.getResourcesOf(PurchaseHelper.this).getString(R.string.iap_purchased);
                        break;
                    case 5:
                        string = PurchaseHelper.getResourcesOf(PurchaseHelper.this).getString(R.string.iap_purchase_error);
                        break;
                }
                if (string != null) {
                    PurchaseHelper.showToastFor(PurchaseHelper.this, string);
                }
            }
        };
        // Fields are assigned before the query starts, since the inventory callback reaches
        // processInventory, which reads activity and sku.
        this.activity = activity;
        this.sku = str;
        this.active = true;
        this.callback = this.listener;
        this.resources = activity.getResources();
        // Setup is started before the inventory query for the single requested SKU is queued.
        this.billing = BillingManager.getClient(activity, BasicApplication.getIapHelper());
        this.billing.startSetup();
        BillingInventory.QueryRequest request = BillingInventory.QueryRequest.create();
        request.clear();
        request.add("inapp", new String[]{str});
        BillingInventory.ResultCallback callback = new BillingInventory.ResultCallback() {
            @Override
            public void onResult(BillingInventory.InventoryResult result) {
                PurchaseHelper.handleInventory(PurchaseHelper.this, result);
            }
        };
        this.billing.queryInventoryAsync(request, callback);
    }

    public PurchaseHelper(ArrayList<IapCallback> products, SkuListListener skuListListener) {
        this.listener = new StatusListener() {
            @Override
            public void onStatus(int i, String str) {
                String string = null;
                switch (i) {
                    case 1:
                        string = PurchaseHelper.getResourcesOf(PurchaseHelper.this).getString(R.string.iap_billing_not_supported);
                        break;
                    case 2:
                        string = PurchaseHelper.getResourcesOf(PurchaseHelper.this).getString(R.string.iap_sku_unavailable);
                        break;
                    case 3:
                        string = PurchaseHelper.getResourcesOf(PurchaseHelper.this).getString(R.string.iap_already_purchased);
                        break;
                    case 4:
                        string = PurchaseHelper.getResourcesOf(PurchaseHelper.this).getString(R.string.iap_purchased);
                        break;
                    case 5:
                        string = PurchaseHelper.getResourcesOf(PurchaseHelper.this).getString(R.string.iap_purchase_error);
                        break;
                }
                if (string != null) {
                    PurchaseHelper.showToastFor(PurchaseHelper.this, string);
                }
            }
        };
        // With no products the constructor returns without querying, so the listener is never
        // called.
        if (products.size() == 0) {
            return;
        }
        BillingManager manager = BillingManager.create(BasicApplication.getIapHelper());
        manager.startSetup();
        // Collects each product's SKU for one "inapp" query.
        String[] skus = new String[products.size()];
        for (int i = 0; i < products.size(); i++) {
            skus[i] = products.get(i).getSku();
        }
        BillingInventory.QueryRequest request = BillingInventory.QueryRequest.create();
        request.clear();
        request.add("inapp", skus);
        manager.queryInventoryAsync(request, new BillingInventory.ResultCallback() {
            @Override
            public void onResult(BillingInventory.InventoryResult result) {
                // The manager is disposed only after the listener has received the list.
                skuListListener.onSkus(PurchaseHelper.collectOwnedSkusFor(PurchaseHelper.this, result, products.size()));
                manager.dispose();
            }
        });
    }

    /**
     * Returns purchase tokens, not SKUs: one entry per SKU in the group's order, holding the token
     * when a PURCHASED record exists and null otherwise. If billing is unsupported or the group
     * size differs from i, the list holds i nulls; for example, i = 3 with two SKUs returned gives
     * [null, null, null].
     */
    public final ArrayList<String> collectOwnedSkus(BillingInventory.InventoryResult result, int i) {
        ArrayList<String> arrayList = new ArrayList<>();
        BillingInventory.SkuGroup group = result.getInventory("inapp");
        if (group.supported && group.getSkus().size() == i) {
            Iterator<SkuItem> it = group.getSkus().iterator();
            while (it.hasNext()) {
                PurchaseRecord purchase = group.getPurchase(it.next(), PurchaseRecord.State.PURCHASED);
                String token = purchase != null ? purchase.token : null;
                arrayList.add(token);
            }
        } else {
            for (int i2 = 0; i2 < i; i2++) {
                arrayList.add(null);
            }
        }
        return arrayList;
    }

    /**
     * The hosting Activity must forward its result here so the billing manager can complete a
     * purchase flow.
     */
    public void onActivityResult(int i , int i2 , Intent intent) {
        this.billing.handleActivityResult(i , i2 , intent);
    }

    public final void startPurchase(final SkuItem item) {
        // On success the SKU is marked owned, ads are turned off for an ad SKU and the flow
        // finishes with status 4. On failure the exception is printed and the flow finishes with
        // status 5.
        PurchaseCallback callback = new PurchaseCallback<PurchaseRecord>() {
            @Override
            public void onSuccess(PurchaseRecord result) {
                PurchasePrefs.setPurchased(item.details.sku , true);
                PurchaseHelper.updateAdState(PurchaseHelper.this , item.details.sku , true);
                PurchaseHelper.onPurchaseResult(PurchaseHelper.this , item , result , 4);
            }

            @Override
            public void onFailure(int res , Exception e) {
                e.printStackTrace();
                PurchaseHelper.onPurchaseResult(PurchaseHelper.this , item , null , 5);
            }
        };
        this.billing.purchase(item , null , callback);
    }

    public final void finishPurchase(SkuItem item, PurchaseRecord purchase, int i) {
        // Clearing active makes isBoundTo false, so obtainHelper builds a fresh helper next time.
        this.active = false;
        String text = messageFor(i);
        this.callback.onStatus(i, text);
        if (this.activity != null && (this.activity instanceof StatusListener)) {
            ((StatusListener) this.activity).onStatus(i, text);
        }
        // For statuses 3 and 4 the purchase is sent for verification, so item must be non-null
        // here; the token is sent as null when no record is given.
        if (i == 3 || i == 4) {
            IAPCheckService.verifyPurchase(IapCallback.forSku(item.details.sku), purchase != null ? purchase.token : null);
        }
    }

    /**
     * Maps a status code to a fixed key; unknown codes give the empty string.
     */
    public static String messageFor(int i) {
        switch (i) {
            case 0:
                return "invalid-purchase";
            case 1:
                return "billing-not-supported";
            case 2:
                return "sku-unavailable";
            case 3:
                return "already-purchased";
            case 4:
                return "purchased";
            case 5:
                return "purchase-error";
            default:
                return "";
        }
    }

    public static boolean isBoundTo(PurchaseHelper helper, Activity activity) {
        return helper != null && helper.activity == activity && helper.active;
    }

    /**
     * Reuses the given helper only when it is bound to the same Activity and still active.
     * Otherwise it creates a new helper, which starts its own inventory query at once.
     */
    public static PurchaseHelper obtainHelper(IapCallback contract, PurchaseHelper helper, Activity activity) {
        if (!isBoundTo(helper, activity)) {
            helper = new PurchaseHelper(activity, contract.getSku());
        }
        return helper;
    }

    public void dispose() {
        this.billing.dispose();
    }

    public final void updateAdStateForSku(String str, boolean z) {
        updateAdStateForActivity(this.activity, str, z);
    }

    public static void updateAdStateForSkuItem(Activity activity, IapCallback contract, boolean z) {
        updateAdStateForActivity(activity, contract.getSku(), z);
    }

    /**
     * Does nothing for SKUs that IapCallback.isAdSku rejects. Ads are enabled exactly when the SKU
     * is not owned. When the Activity is a BannerAdsActivity, its banner and each BannerFragment's
     * banner are then refreshed.
     */
    public static void updateAdStateForActivity(Activity activity, String str, boolean z) {
        if (!IapCallback.isAdSku(str)) {
            return;
        }
        AdManager.getInstance().setEnabled(!z);
        if (activity != null && (activity instanceof BannerAdsActivity)) {
            ((BannerAdsActivity) activity).bannerAds.refresh();
            for (Fragment fragment : ((BannerAdsActivity) activity).getSupportFragmentManager().getFragments()) {
                if ((fragment instanceof BannerFragment)) {
                    ((BannerFragment) fragment).bannerAds.refresh();
                }
            }
        }
    }

    /**
     * The constructor does all the work; the instance itself is not kept.
     */
    public static void queryPurchases(ArrayList<IapCallback> arrayList , SkuListListener skuListListener) {
        new PurchaseHelper(arrayList , skuListListener);
    }

    public final void showToast(String str) {
        // Uses the application context; 1 is Toast.LENGTH_LONG.
        Toast.makeText(this.activity.getApplicationContext(), str, 1).show();
    }

    /**
     * Static forwarders used by the anonymous callbacks to reach instance members.
     */
    public static void handleInventory(PurchaseHelper helper, BillingInventory.InventoryResult result) {
        helper.processInventory(result);
    }

    public static ArrayList collectOwnedSkusFor(PurchaseHelper helper, BillingInventory.InventoryResult result, int i) {
        return helper.collectOwnedSkus(result, i);
    }

    public static void updateAdState(PurchaseHelper helper, String str, boolean z) {
        helper.updateAdStateForSku(str, z);
    }

    public static void onPurchaseResult(PurchaseHelper helper, SkuItem item, PurchaseRecord purchase, int i) {
        helper.finishPurchase(item, purchase, i);
    }

    public static Resources getResourcesOf(PurchaseHelper helper) {
        return helper.resources;
    }

    public static void showToastFor(PurchaseHelper helper, String str) {
        helper.showToast(str);
    }

}
