/*
 * Static bridge between the wallpaper's option objects and the LWP class. Setting changes arrive
 * through dispatchOption. It pushes simple values straight to LWP; for colour settings it applies
 * scaled textures at once, then schedules a refresh on the handler. A refresh rebuilds the
 * full-size textures on a background thread and hands them back to the handler, which installs
 * them only if they still match the current settings. lastKey and pendingKeys track, by state key,
 * what is shown and what is being loaded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.valdario.nat.LWP;
import com.valdario.nat.Texture;

import java.util.HashSet;

public class WallpaperRuntime {
    /**
     * State key of the textures most recently sent to LWP.updateImages; a refresh whose key equals
     * it does nothing.
     */
    public static String lastKey;
    /**
     * Created in the static block with the no-argument Handler constructor, so it runs on the
     * looper of the thread that first initializes this class.
     */
    public static Handler handler;
    /**
     * Must be set through setContext before any textures are built, because buildTextures passes
     * it to ScreenUtil.createTexture.
     */
    public static Context context;
    /**
     * Keys with a background load in flight. They are added in loadTexturesAsync and removed in
     * applyTextures, so a second request for the same key is skipped until the first result
     * arrives.
     */
    public static final HashSet<String> pendingKeys = new HashSet<>();

    static {
        // 1: refresh textures, 2: textures loaded in the background are ready
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        WallpaperRuntime.refresh();
                        break;

                    case 2:
                        // The background thread packs the key and the texture array into a
                        // two-element Object array.
                        Object[] data = (Object[]) msg.obj;
                        WallpaperRuntime.onTexturesReady((String) data[0], (Texture[][]) data[1]);
                        break;

                    default:
                        break;
                }
            }
        };
    }

    public static void refresh() {
        loadTexturesAsync();
    }

    public static Handler getHandler() {
        return handler;
    }

    public static void loadTexturesAsync() {
        // Fresh option objects are read here, and the state key is for unscaled textures because
        // scaled is false.
        final ColorCycleOptions cycle = new ColorCycleOptions();
        final ColorOption customColor = new ColorOption();
        final boolean scaled = false;
        final String key = buildStateKey(cycle, customColor, scaled);
        // no colour chosen: nothing to load, the artwork stays as it is
        if (key == null || key.equals(lastKey) || pendingKeys.contains(key)) {
            return;
        }
        // Marking the key before starting the thread stops a refresh that arrives meanwhile from
        // starting a duplicate load.
        pendingKeys.add(key);
        (new Thread(new Runnable() {
            @Override
            public void run() {
                Texture[][] textures = WallpaperRuntime.getCycleTextures(cycle, scaled);
                Texture[][] customColorTextures = WallpaperRuntime.getCustomColorTextures(customColor, scaled);
                // Cycle textures win over custom-colour ones, matching buildStateKey, which also
                // checks the cycle first.
                if (textures == null) {
                    textures = customColorTextures;
                }
                Message message = new Message();
                message.what = 2;
                message.obj = new Object[] {key, textures};
                // Results go back through the handler, so applyTextures and LWP.updateImages run
                // on the handler's thread, not on this worker.
                WallpaperRuntime.getHandler().sendMessage(message);
            }
        })).start();
    }

    public static void initializeAll() {
        TouchNoEffectOption touchNoEffect = new TouchNoEffectOption();
        TouchSparklesOption touchSparkles = new TouchSparklesOption();
        TouchSnowflakesOption touchSnowflakes = new TouchSnowflakesOption();
        TouchWaterOption touchWater = new TouchWaterOption();
        // Without the unlock, an active snowflake or water touch effect resets all four touch
        // options, not just the locked one. Rain does the same for the three background options.
        if ((touchSnowflakes.isActive() && !FeatureAccess.isUnlocked()) || (touchWater.isActive() && !FeatureAccess.isUnlocked())) {
            touchNoEffect.reset();
            touchSparkles.reset();
            touchSnowflakes.reset();
            touchWater.reset();
        }
        
        BackgroundNoEffectOption bgNoEffect = new BackgroundNoEffectOption();
        BackgroundSparklesOption bgSparkles = new BackgroundSparklesOption();
        BackgroundRainOption bgRain = new BackgroundRainOption();
        if (bgRain.isActive() && !FeatureAccess.isUnlocked()) {
            bgNoEffect.reset();
            bgSparkles.reset();
            bgRain.reset();
        }
        
        ColorOption timed = new ColorOption();
        if (timed.isEnabled() && !FeatureAccess.isUnlocked()) {
            timed.reset();
        }

        // Every option is then pushed to LWP from a freshly created option object, after the
        // resets above.
        setScroll((new ScrollableOption()).isEnabled());
        setFps((new FpsOption()).getFps());
        setSecondHand((new SecondHandOption()).isEnabled());
        applyTouchNoEffect(new TouchNoEffectOption());
        applyTouchSparkles(new TouchSparklesOption());
        applyTouchSnowflakes(new TouchSnowflakesOption());
        applyTouchWater(new TouchWaterOption());
        applyTouchLightBeam(new TouchLightBeamOption());
        applyBgNoEffect(new BackgroundNoEffectOption());
        applyBgSparkles(new BackgroundSparklesOption());
        applyBgRain(new BackgroundRainOption());
        applyBgLightBeam(new BackgroundLightBeamOption());
        // Queues the texture refresh with no delay, replacing any refresh already queued.
        scheduleUpdate(0L);
    }

    public static void onTexturesReady(String key, Texture[][] textures) {
        applyTextures(key, textures);
    }

    public static void dispatchOption(WallpaperOption option) {
        // ScrollableOption is tested before PassiveOption, so it is applied even if it is also
        // passive; any other passive option is ignored.
        if (option instanceof ScrollableOption) {
            setScroll(((ScrollableOption) option).isEnabled());
        } else if (!(option instanceof PassiveOption)) {
            if (option instanceof FpsOption) {
                setFps(((FpsOption) option).getFps());
            } else if (option instanceof SecondHandOption) {
                setSecondHand(((SecondHandOption) option).isEnabled());
            } else if (option instanceof TouchNoEffectOption) {
                applyTouchNoEffect((TouchNoEffectOption) option);
            } else if (option instanceof TouchSparklesOption) {
                applyTouchSparkles((TouchSparklesOption) option);
            } else if (option instanceof TouchSnowflakesOption) {
                applyTouchSnowflakes((TouchSnowflakesOption) option);
            } else if (option instanceof TouchWaterOption) {
                applyTouchWater((TouchWaterOption) option);
            } else if (option instanceof TouchLightBeamOption) {
                applyTouchLightBeam((TouchLightBeamOption) option);
            } else if (option instanceof BackgroundNoEffectOption) {
                applyBgNoEffect((BackgroundNoEffectOption) option);
            } else if (option instanceof BackgroundSparklesOption) {
                applyBgSparkles((BackgroundSparklesOption) option);
            } else if (option instanceof BackgroundRainOption) {
                applyBgRain((BackgroundRainOption) option);
            } else if (option instanceof BackgroundLightBeamOption) {
                applyBgLightBeam((BackgroundLightBeamOption) option);
            } else if (option instanceof ColorCycleOptions) {
                // Colour changes show scaled textures at once, and the later refresh loads the
                // unscaled set. Example: for a preset with key K, applyCycle sets lastKey to
                // K_true_true. Two seconds later loadTexturesAsync builds K_true_false, which
                // differs, so the full-size textures are loaded.
                applyCycle((ColorCycleOptions) option, true);
                scheduleUpdate(2000L);
            } else if (option instanceof ColorOption) {
                applyCustomColor((ColorOption) option, true);
                scheduleUpdate(1000L);
            } else {
                // Any option type not listed above ends here, so a new option class needs its own
                // branch.
                throw new RuntimeException("Option not handled: " + option.getName());
            }

        }
    }

    public static Texture[][] getCycleTextures(ColorCycleOptions cycle, boolean scaled) {
        return loadCycleTextures(cycle, scaled);
    }

    public static Texture[][] getCustomColorTextures(ColorOption customColor, boolean scaled) {
        return loadCustomColorTextures(customColor, scaled);
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static void scheduleUpdate(long delay) {
        // Removing queued refreshes first collapses bursts of changes into one. Calls with delays
        // 2000 and then 1000 leave a single refresh 1000 ms after the second call.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, delay);
    }

    public static void setScroll(boolean scroll) {
        LWP.setScroll(scroll);
        RenderEvents.getInstance().post(new RenderChangedEvent());
    }

    public static void applyCycle(ColorCycleOptions cycle, boolean scaled) {
        Texture[][] textures = loadCycleTextures(cycle, scaled);
        if (textures != null) {
            // The key records the scaled state, so the next refresh, which builds an unscaled key,
            // does not treat these textures as final.
            lastKey = buildStateKey(cycle, null, scaled);
            LWP.updateImages(textures[0], textures[1], textures[2]);
            RenderEvents.getInstance().post(new RenderChangedEvent());
        }
    }

    public static void setFps(int fps) {
        LWP.setFPS(fps);
        RenderEvents.getInstance().post(new RenderChangedEvent());
    }

    public static void applyTouchNoEffect(TouchNoEffectOption option) {
        LWP.setTouchNoEffect(option.isEnabled(), typeOf(option));
        RenderEvents.getInstance().post(new RenderChangedEvent());
    }

    public static void applyCustomColor(ColorOption customColor, boolean scaled) {
        Texture[][] textures = loadCustomColorTextures(customColor, scaled);
        if (textures != null) {
            lastKey = buildStateKey(null, customColor, scaled);
            LWP.updateImages(textures[0], textures[1], textures[2]);
            RenderEvents.getInstance().post(new RenderChangedEvent());
        }
    }

    public static void applyTouchSparkles(TouchSparklesOption option) {
        LWP.setTouchSparkles(option.isActive(), option.getLevel(), typeOf(option));
        RenderEvents.getInstance().post(new RenderChangedEvent());
    }

    public static void applyTouchSnowflakes(TouchSnowflakesOption option) {
        LWP.setTouchSnowflakes(option.isActive(), option.getLevel(), typeOf(option));
        RenderEvents.getInstance().post(new RenderChangedEvent());
    }

    public static void applyTouchWater(TouchWaterOption option) {
        LWP.setTouchWater(option.isActive(), option.getLevel(), typeOf(option));
        RenderEvents.getInstance().post(new RenderChangedEvent());
    }

    public static void applyTouchLightBeam(TouchLightBeamOption option) {
        LWP.setTouchLightBeam(option.isActive(), option.getLevel(), typeOf(option));
        RenderEvents.getInstance().post(new RenderChangedEvent());
    }

    public static void applyBgNoEffect(BackgroundNoEffectOption option) {
        LWP.setBgNoEffect(option.isEnabled(), typeOf(option));
        RenderEvents.getInstance().post(new RenderChangedEvent());
    }

    public static void applyBgSparkles(BackgroundSparklesOption option) {
        LWP.setBgSparkles(option.isActive(), option.getLevel(), typeOf(option));
        RenderEvents.getInstance().post(new RenderChangedEvent());
    }

    public static void applyBgRain(BackgroundRainOption option) {
        LWP.setBgRain(option.isActive(), option.getLevel(), typeOf(option));
        RenderEvents.getInstance().post(new RenderChangedEvent());
    }

    public static void applyBgLightBeam(BackgroundLightBeamOption option) {
        LWP.setBgLightBeam(option.isActive(), option.getLevel(), typeOf(option));
        RenderEvents.getInstance().post(new RenderChangedEvent());
    }

    public static Bitmap tintBitmap(Bitmap bitmap, ColorPreset colors, boolean balance) {
        // Both paths pass red, green, blue and a fixed 100 to BitmapColorizer and use the four
        // returned factors. balance selects the balance pair of methods, otherwise the tint pair
        // is used.
        float[] tones = balance ? BitmapColorizer.balanceFactors(new int[]{colors.getRed(), colors.getGreen(), colors.getBlue(), 100}) : BitmapColorizer.tintFactors(new int[] {
                colors.getRed(), colors.getGreen(), colors.getBlue(), 100
        });
        float redTone = tones[0];
        float greenTone = tones[1];
        float blueTone = tones[2];
        float colorBalanceIntensity = tones[3];
        return balance ? BitmapColorizer.applyBalance(bitmap, redTone, greenTone, blueTone, colorBalanceIntensity)
                : BitmapColorizer.applyTint(bitmap, redTone, greenTone, blueTone, colorBalanceIntensity);
    }

    public static void applyTextures(String key, Texture[][] textures) {
        // The key is removed before the staleness check, so a dropped result can be requested
        // again later.
        pendingKeys.remove(key);
        // Drop results that no longer match the current settings
        String currentKey = buildStateKey(new ColorCycleOptions(), new ColorOption(), false);
        if (!key.equals(currentKey)) {
            return;
        }
        lastKey = key;
        // Index 0 holds background textures, 1 particle textures and 2 hand textures, in the order
        // buildTextures creates them.
        LWP.updateImages(textures[0], textures[1], textures[2]);
        RenderEvents.getInstance().post(new RenderChangedEvent());
    }

    public static String buildStateKey(ColorCycleOptions cycle, ColorOption customColor, boolean scaled) {
        // A selected cycle colour wins. Otherwise an enabled custom-colour option gives either its
        // own colour without balance or its preset with balance. Null means neither applies.
        if (cycle != null && cycle.hasSelection()) {
            return buildKey(cycle.getSelection(), true, scaled);
        } else if (customColor != null && customColor.isEnabled()) {
            return customColor.usesCustomColor() ? buildKey(customColor.getCustomColor(), false, scaled) : buildKey(customColor.getPresetColor(), true, scaled);
        } else {
            return null;
        }
    }

    public static String buildKey(ColorPreset color, boolean balance, boolean scaled) {
        // Example: key K with balance true and scaled false gives K_true_false.
        return String.format("%s_%b_%b", color.getKey(), balance, scaled);
    }

    public static void setSecondHand(boolean visible) {
        LWP.setSecondHand(visible);
        RenderEvents.getInstance().post(new RenderChangedEvent());
    }

    public static Texture[][] loadCycleTextures(ColorCycleOptions cycle, boolean scaled) {
        // Null when the cycle has no selection, which lets loadTexturesAsync fall back to the
        // custom colour.
        if (!cycle.hasSelection()) {
            return null;
        }
        return buildTextures(cycle.getSelection(), true, scaled);
    }

    public static Texture[][] loadCustomColorTextures(ColorOption customColor, boolean scaled) {
        if (!customColor.isEnabled()) {
            return null;
        }
        return customColor.usesCustomColor() ?
                buildTextures(customColor.getCustomColor(), false, scaled) : buildTextures(customColor.getPresetColor(), true, scaled);
    }

    /**
     * Each source bitmap is tinted and turned into a texture, and scaled picks the scaled bitmap
     * sets from ClockResources. The result always has three rows: backgrounds, particles, hands.
     */
    public static Texture[][] buildTextures(ColorPreset colors, boolean balance, boolean scaled) {
        int i;
        Bitmap[] backgrounds = scaled ?
                ClockResources.scaledBackgroundBitmaps : ClockResources.backgroundBitmaps;
        Texture[] bgTextures = new Texture[backgrounds.length];
        for (i = 0; i < bgTextures.length; ++i) {
            Bitmap tinted = tintBitmap(backgrounds[i], colors, balance);
            bgTextures[i] = ScreenUtil.createTexture(context, tinted);
        }

        Bitmap[] particles = scaled ?
                ClockResources.scaledParticleBitmaps : ClockResources.particleBitmaps;
        Texture[] particleTextures = new Texture[particles.length];
        for (i = 0; i < particleTextures.length; ++i) {
            Bitmap tinted = tintBitmap(particles[i], colors, balance);
            particleTextures[i] = ScreenUtil.createTexture(context, tinted);
        }

        Bitmap[] hands = scaled ?
                ClockResources.scaledHandBitmaps : ClockResources.handBitmaps;
        Texture[] handTextures = new Texture[hands.length];
        for (i = 0; i < handTextures.length; ++i) {
            Bitmap tinted = tintBitmap(hands[i], colors, balance);
            handTextures[i] = ScreenUtil.createTexture(context, tinted);
        }

        return (new Texture[][] {
                bgTextures, particleTextures, handTextures
        });
    }

    public static int typeOf(WallpaperOption option) {
        // Returns -1 for every option, so all the LWP setters receive the same type value.
        return -1;
    }
}
