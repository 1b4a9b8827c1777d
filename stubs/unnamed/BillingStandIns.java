package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for the store's billing service, which is not rebuilt. It answers unpaid: every SKU
// asked for is listed and billing is supported, nothing is purchased, and a purchase fails. Only
// a test's own call to BillingManager.recordPurchase makes a SKU owned. Answers come on the main
// thread, as the store's do.

class BillingManager {
    /** Purchases recorded by a test, by SKU: their tokens. */
    static final Map<String, String> recordedPurchases = new HashMap<>();

    final Handler handler = new Handler(Looper.getMainLooper());
    boolean disposed;

    static void recordPurchase(String sku, String token) {
        recordedPurchases.put(sku, token);
    }

    static BillingManager create(Context context) {
        return new BillingManager();
    }

    static ActivityBillingManager getClient(Activity activity, Context context) {
        return new ActivityBillingManager();
    }

    void startSetup() {
    }

    void queryInventoryAsync(final BillingInventory.QueryRequest request, final BillingInventory.ResultCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (disposed) {
                    return;
                }
                BillingInventory.InventoryResult result = new BillingInventory.InventoryResult();
                for (Map.Entry<String, List<String>> entry : request.skus.entrySet()) {
                    BillingInventory.SkuGroup group = new BillingInventory.SkuGroup();
                    for (String sku : entry.getValue()) {
                        SkuItem item = new SkuItem(sku);
                        group.skus.add(item);
                        if (recordedPurchases.containsKey(sku)) {
                            group.purchases.put(sku, new PurchaseRecord(sku, recordedPurchases.get(sku)));
                        }
                    }
                    result.groups.put(entry.getKey(), group);
                }
                callback.onResult(result);
            }
        });
    }

    void dispose() {
        disposed = true;
    }
}

class ActivityBillingManager extends BillingManager {
    /** The store refuses every purchase. */
    void purchase(SkuItem item, String payload, final PurchaseCallback<PurchaseRecord> callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(6, new Exception("The billing stand-in sells nothing"));
            }
        });
    }

    void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

class BillingInventory {
    static class QueryRequest {
        final Map<String, List<String>> skus = new HashMap<>();

        static QueryRequest create() {
            return new QueryRequest();
        }

        void clear() {
            skus.clear();
        }

        void add(String type, String[] names) {
            List<String> list = skus.get(type);
            if (list == null) {
                list = new ArrayList<>();
                skus.put(type, list);
            }
            for (String name : names) {
                list.add(name);
            }
        }
    }

    interface ResultCallback {
        void onResult(InventoryResult result);
    }

    static class InventoryResult {
        final Map<String, SkuGroup> groups = new HashMap<>();

        SkuGroup getInventory(String type) {
            SkuGroup group = groups.get(type);
            return group != null ? group : new SkuGroup();
        }
    }

    static class SkuGroup {
        boolean supported = true;
        final List<SkuItem> skus = new ArrayList<>();
        final Map<String, PurchaseRecord> purchases = new HashMap<>();

        List<SkuItem> getSkus() {
            return skus;
        }

        boolean hasPurchase(SkuItem item) {
            return purchases.containsKey(item.details.sku);
        }

        PurchaseRecord getPurchase(SkuItem item, PurchaseRecord.State state) {
            PurchaseRecord purchase = purchases.get(item.details.sku);
            return purchase != null && purchase.state == state ? purchase : null;
        }
    }
}

class SkuItem {
    static class Details {
        final String sku;

        Details(String sku) {
            this.sku = sku;
        }
    }

    final Details details;

    SkuItem(String sku) {
        details = new Details(sku);
    }
}

class PurchaseRecord {
    enum State { PURCHASED }

    final String sku;
    final String token;
    final State state = State.PURCHASED;

    PurchaseRecord(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }
}

interface PurchaseCallback<T> {
    void onSuccess(T result);

    void onFailure(int code, Exception e);
}
