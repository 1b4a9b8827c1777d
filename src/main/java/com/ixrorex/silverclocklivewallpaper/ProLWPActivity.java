/*
 * Adds in-app purchase handling to the wallpaper activity. startPurchase logs the click and gets a
 * PurchaseHelper, which then receives activity results and is disposed in onDestroy. While the
 * activity is resumed, a receiver listens for the invalid-IAP broadcast; it turns off the named
 * SKU's ad state, reports status 0 and shows a toast. Each status runs onPurchaseStateChanged, an
 * empty hook for subclasses.
 */
package com.ixrorex.silverclocklivewallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import unnamed.Analytics;
import unnamed.IapCallback;
import unnamed.IapStatusSource;
import unnamed.PurchaseHelper;

/**
 * ProLWPActivity handles all the IAP.
 *
 */
public abstract class ProLWPActivity extends LWPActivity implements
        PurchaseHelper.StatusListener,
        IapStatusSource {
    /** Purchase flow helper, created when a purchase is started */
    public PurchaseHelper purchaseFlow;

    @Override
    public void startPurchase(IapCallback skuItem) {
        Analytics.logEvent("ClickProButton", skuItem.getSkuId());
        // The current helper, null before the first purchase, is handed to obtainHelper, and
        // whatever it returns becomes the helper that later gets results and disposal.
        purchaseFlow = PurchaseHelper.obtainHelper(skuItem, purchaseFlow, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check for IAP results
        if (purchaseFlow != null) {
            // Results go to the helper before super, and only once a purchase has been started.
            purchaseFlow.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Dispose of paid connections
        if (purchaseFlow != null) {
            purchaseFlow.dispose();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered here to match the registration in onResume, so the receiver is active only
        // while the activity is resumed.
        unregisterReceiver(iapInvalidReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes purchase-dependent UI on every resume, covering changes made while the
        // activity was away.
        onPurchaseStateChanged();

        // Register to receive invalid IAP messages
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ixrorex.silverclocklivewallpaper.ACTION_IAP_INVALID");
        registerReceiver(iapInvalidReceiver, intentFilter);
    }

    /**
     * Receiver called by the system when receiving an invalid message. This is
     * used when IAP no longer enabled
     */
    public BroadcastReceiver iapInvalidReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Ignores any action other than the one registered in onResume.
            if (!"com.ixrorex.silverclocklivewallpaper.ACTION_IAP_INVALID".equals(action)) {
                return;
            }

            final IapCallback skuItem
                    = IapCallback.fromString(intent.getStringExtra("EXTRA_SKUITEM"));
            // If the extra doesn't yield a SKU item, nothing changes and no toast is shown.
            if (skuItem == null) {
                return;
            }

            PurchaseHelper.updateAdStateForSkuItem(ProLWPActivity.this, skuItem, false);
            // Goes through the same path as helper statuses, so the UI refresh and the analytics
            // log both happen.
            onStatus(0, PurchaseHelper.messageFor(0));
            Toast.makeText(ProLWPActivity.this,
                    getResources().getString(R.string.iap_invalid_purchase),
                    Toast.LENGTH_SHORT)
                    .show();
        }
    };

    @Override
    public void onStatus(int status, String message) {
        onPurchaseStateChanged();
        Analytics.logEvent("IapStatus", message);
    }

    /**
     * Callback issues when something with IAP state changes
     */
    public void onPurchaseStateChanged() { }
}
