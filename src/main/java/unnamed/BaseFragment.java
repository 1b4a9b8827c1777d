/*
 * Gives the main menu's fragments a common base tied to IntroActivity. onAttach casts the context
 * to that activity, and onCreateView inflates the subclass's layout. Between onStart and onStop
 * the fragment is subscribed to RenderEvents. A PromotionEvent received then fills promoView with
 * one of two promos: the config's promotion, whose tap opens its store page, or the built-in
 * default promo, whose tap opens the developer link in a browser.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixrorex.silverclocklivewallpaper.IntroActivity;
import com.ixrorex.silverclocklivewallpaper.R;
import com.ixrorex.silverclocklivewallpaper.views.CustomPromoView;
import com.network.model.ConfigModel;
import com.network.model.PromotionModel;

import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the main menu's screens: shows getLayoutId() in the IntroActivity and keeps its
 * featured promo row on the promotion the API's config brings, or on the default one.
 */
public abstract class BaseFragment extends Fragment {
    public IntroActivity hostActivity;
    public CustomPromoView promoView;

    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        hostActivity = (IntroActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration covers only onStart to onStop, so promotion events reach the fragment only
        // while it is started.
        RenderEvents.getInstance().register(this);
    }

    @Override
    public void onStop() {
        RenderEvents.getInstance().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onPromotion(PromotionEvent event) {
        // Subclasses that never set promoView ignore promotion events.
        if (promoView == null) {
            return;
        }
        if (event.ready) {
            // event.config must carry a promotion here, since showFeaturedClock reads it without a
            // null check.
            showFeaturedClock(event.config);
        } else {
            showDefaultPromo();
        }
    }

    public void launch(Intent intent) {
        startActivity(intent);
    }

    public void launchForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public Resources resources() {
        return getResources();
    }

    /** Shows the default promo until the config's promotion arrives. */
    public void loadFeaturedClock() {
        // The default promo is shown at once so the row is filled while the config request is
        // pending.
        showDefaultPromo();
        hostActivity.loadConfig();
    }

    public void showFeaturedClock(ConfigModel config) {
        final PromotionModel promotion = config.getPromotion();
        promoView.setTvText(promotion.getText());
        promoView.updateSummary(promotion.getSummary());
        // The bitmap may be null when the icon download failed in AdsActivity.loadPromotionIcon.
        promoView.setIconBitmap(promotion.getIconBitmap());
        promoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("TapPromo", promotion.getPackageName());
                DensityUtil.openStorePage(hostActivity, promotion.getPackageName());
            }
        });
    }

    /** The developer's other wallpapers. */
    public void showDefaultPromo() {
        promoView.setTvText(getString(R.string.default_promo_title));
        promoView.updateSummary(getString(R.string.default_promo_summary));
        promoView.setIconBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon));
        promoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("TapPromo", "Default");
                launch(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.developer_link_browser))));
            }
        });
    }

    public void onPurchaseStateChanged() {
        // Subclasses refresh their pro-dependent views by overriding updateViews; the base does
        // nothing.
        updateViews();
    }

    public void updateViews() {
    }
}
