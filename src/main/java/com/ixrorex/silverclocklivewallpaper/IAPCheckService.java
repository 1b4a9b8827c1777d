/*
 * Rechecks a purchase with the server on a new thread. Only an explicit false answer revokes it
 * locally: the stored purchase flag is cleared and ACTION_IAP_INVALID is broadcast inside the
 * app's own package, with the product id as EXTRA_SKUITEM.
 */
package com.ixrorex.silverclocklivewallpaper;

import android.content.Intent;

import unnamed.IapCallback;
import unnamed.PurchasePrefs;
import unnamed.WallpaperApi;

/**
 * Verifies a purchase with the API's check_order, off the main thread. A refused purchase is
 * cleared and ACTION_IAP_INVALID is broadcast with its product.
 */
public class IAPCheckService {
    public static final String ACTION_IAP_INVALID = "com.ixrorex.silverclocklivewallpaper.ACTION_IAP_INVALID";
    public static final String EXTRA_SKUITEM = "EXTRA_SKUITEM";

    public static void verifyPurchase(final IapCallback skuItem, final String purchaseToken) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Boolean valid = WallpaperApi.checkOrder2(skuItem.getSku(), purchaseToken);
                // Boolean.FALSE.equals treats a null result as no verdict, so only a definite
                // refusal clears the purchase.
                if (Boolean.FALSE.equals(valid)) {
                    PurchasePrefs.setPurchased(skuItem.getSku(), false);
                    Intent intent = new Intent(ACTION_IAP_INVALID);
                    // setPackage restricts delivery to receivers in this app.
                    intent.setPackage(BasicApplication.appContext.getPackageName());
                    intent.putExtra(EXTRA_SKUITEM, skuItem.getSkuId());
                    BasicApplication.appContext.sendBroadcast(intent);
                }
            }
        }).start();
    }
}
