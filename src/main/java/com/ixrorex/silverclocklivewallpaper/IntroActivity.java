/*
 * Hosts the settings menus over the live wallpaper preview by swapping fragments in one container,
 * and records the fragment on screen in currentFragment. onCreate adds the rate fragment when the
 * "ShowRate" extra is true and the intro fragment otherwise; the navigate methods then replace it
 * with slide animations. Back presses, purchase-state forwarding and rebuilding after a
 * configuration change all branch on currentFragment's type. Promotion callbacks post a
 * PromotionEvent and keep the config only for a complete promotion, and each saved option is
 * logged and counted as one settings action.
 */
package com.ixrorex.silverclocklivewallpaper;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.network.model.ConfigModel;

import unnamed.ActivityTracker;
import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.ChoiceOption;
import unnamed.RenderEvents;
import unnamed.CustomColorFragment;
import unnamed.IntroFragment;
import unnamed.PromotionEvent;
import unnamed.RateDialogFragment;
import unnamed.TouchEffectsFragment;
import unnamed.SettingOption;
import unnamed.SettingsFragment;
import unnamed.BackgroundEffectsFragment;
import unnamed.SliderOption;
import unnamed.ToggleOption;
import unnamed.UpdateNotifier;

/**
 * Activity with a main menu controller view. Settings and such are handled within
 * the fragments.  This can handle rotations and IAP.
 *
 */
public class IntroActivity extends ProLWPActivity {

    /**
     * These three are created once in onCreate and reused as targets for back navigation, so going
     * back shows the same instances rather than new ones.
     */
    public IntroFragment mainFragment;
    public SettingsFragment optionsFragment;
    public RateDialogFragment rateFragment;
    /**
     * Each transaction method sets this right after committing, so it always names the fragment
     * most recently put into the container.
     */
    public BaseFragment currentFragment;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainFragment = new IntroFragment();
        optionsFragment = new SettingsFragment();
        rateFragment = new RateDialogFragment();

        // Defaults to false, so a launch without this extra opens the intro screen.
        final boolean showRateFragment = getIntent().getBooleanExtra("ShowRate", false);

        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (showRateFragment) {
            transaction.add(R.id.fragment_container, rateFragment);
            transaction.commit();
            currentFragment = rateFragment;
        } else {
            transaction.add(R.id.fragment_container, mainFragment);
            transaction.commit();
            currentFragment = mainFragment;
        }

        // Paired with the release call in onDestroy.
        UpdateNotifier.getInstance().checkForUpdate(this);
    }

    @Override
    public void onDestroy() {
        UpdateNotifier.getInstance().release();
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_intro;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The tracker holds this activity only while it is resumed: attach in onResume, detach
        // here.
        ActivityTracker.getInstance().detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityTracker.getInstance().attach(this);
    }

    /**
     * Holds the last promotion config only when that promotion was complete; it is null after a
     * failure or an incomplete promotion, and getConfig returns this value.
     */
    public ConfigModel config;

    /** Each kept settings change counts as an action of the settings ad place. */
    public class SettingsObserver {
        public void onSettingsChanged() {
            actionInterstitial.onActionSucceeded();
        }
    }

    public final SettingsObserver settingsObserver = new SettingsObserver();

    /**
     * Swaps fragments with no animation; onConfigurationChanged uses it to put in a rebuilt copy.
     */
    public void replaceFragment(BaseFragment fragment) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();

        currentFragment = fragment;
    }

    public void navigateForward(BaseFragment fragment) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Forward navigation slides the new page in from the right and the old page out to the
        // left; navigateBack uses the mirrored pairs.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();

        currentFragment = fragment;
    }

    public void navigateBack(BaseFragment fragment) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right,
                R.anim.enter_from_right, R.anim.exit_to_left);
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();

        currentFragment = fragment;
    }

    @Override
    public void onPurchaseStateChanged() {
        // The parent hook is empty, so this only forwards to the visible fragment; ProLWPActivity
        // calls it on every resume and on every purchase status.
        super.onPurchaseStateChanged();

        if (currentFragment != null) {
            currentFragment.onPurchaseStateChanged();
        }
    }

    @Override
    public void onPromotionFailed() {
        super.onPromotionFailed();

        // A failed promotion posts an event with a null config and drops any config kept earlier.
        RenderEvents.getInstance().post(new PromotionEvent(false, null));
        config = null;
    }

    @Override
    public void onPromotionReady(ConfigModel config) {
        super.onPromotionReady(config);

        // If this is a valid promotion, set up promotion
        if (config.getPromotion().isPromoComplete()) {
            RenderEvents.getInstance().post(new PromotionEvent(true, config));
            this.config = config;
        } else {
            // An incomplete promotion still posts its config in the event, but the activity
            // forgets it, so getConfig returns null.
            RenderEvents.getInstance().post(new PromotionEvent(false, config));
            this.config = null;
        }
    }

    public ConfigModel getConfig() {
        return config;
    }

    @Override
    public void onBackPressed() {
        // Back from CustomColorFragment shows optionsFragment, back again shows mainFragment, and
        // a third back press, with the intro fragment visible, falls through to the default
        // handling.
        if (currentFragment instanceof SettingsFragment
                || currentFragment instanceof RateDialogFragment) {
            navigateBack(mainFragment);

        } else if (currentFragment instanceof TouchEffectsFragment
                || currentFragment instanceof BackgroundEffectsFragment
                || currentFragment instanceof CustomColorFragment) {
            navigateBack(optionsFragment);

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Factory for creating a new copy of a fragment
     *
     * @param fragment to copy
     * @return new copy of fragment
     */
    public final BaseFragment copyFragment(BaseFragment fragment) {
        // Returns null for any unlisted type, such as IntroFragment or RateDialogFragment.
        BaseFragment replacementFragment = null;
        // Check all the possibilities
        if (fragment instanceof BackgroundEffectsFragment) {
            replacementFragment = new BackgroundEffectsFragment();
        } else if (fragment instanceof TouchEffectsFragment) {
            replacementFragment = new TouchEffectsFragment();
        } else if (fragment instanceof CustomColorFragment) {
            replacementFragment = new CustomColorFragment();
        } else if (fragment instanceof SettingsFragment) {
            replacementFragment = new SettingsFragment();
        }
        return replacementFragment;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rebuilds the visible fragment for the new configuration; intro and rate fragments stay
        // as they are because copyFragment returns null for them. A rebuilt SettingsFragment is a
        // new instance, not optionsFragment.
        final BaseFragment replacement = copyFragment(currentFragment);
        if (replacement != null) {
            replaceFragment(replacement);
        }
    }

    /**
     * Turns the value into a string by the option's concrete type, so a ToggleOption holding true
     * logs (key, "true"); any other SettingOption subtype throws before anything is logged or
     * counted.
     */
    public void saveOption(SettingOption option) {
        String key = option.getKey();
        String value;
        if (option instanceof ToggleOption) {
            value = String.valueOf(((ToggleOption) option).getValue());
        } else if (option instanceof SliderOption) {
            value = String.valueOf(((SliderOption) option).getValue());
        } else if (option instanceof ChoiceOption) {
            value = String.valueOf(((ChoiceOption) option).getValue());
        } else {
            throw new RuntimeException("Unhandled option " + option.getKey());
        }

        Analytics.logEvent(key, value);
        settingsObserver.onSettingsChanged();
    }

    /**
     * Takes the same logging and counting path as saveOption for a value that is already a string.
     */
    public void saveSetting(String key, String value) {
        Analytics.logEvent(key, value);
        settingsObserver.onSettingsChanged();
    }
}
