/*
 * Finds the row's pro button, shows it only while the pro version is not bought, and makes it
 * start the purchase of the product through the source.
 */
package unnamed;

import android.view.View;

import com.ixrorex.silverclocklivewallpaper.R;

/**
 * Ties a pro-only row to the purchase flow: its pro button starts the purchase of the product.
 */
public class ProStateHelper {
    public final View view;
    public final IapCallback skuItem;
    public final IapStatusSource source;

    public ProStateHelper(View view, IapCallback skuItem, IapStatusSource source) {
        this.view = view;
        this.skuItem = skuItem;
        this.source = source;
    }

    public void refresh() {
        View button = view.findViewById(R.id.pro_button);
        // Rows without a pro_button are left unchanged.
        if (button != null) {
            button.setVisibility(isPro() ? View.GONE : View.VISIBLE);
            // Each refresh sets the listener again, replacing the previous one.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    source.startPurchase(skuItem);
                }
            });
        }
    }

    public boolean isPro() {
        return ProStatus.isPro();
    }
}
