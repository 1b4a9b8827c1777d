/*
 * Shows one wallpaper chosen elsewhere and lets the user set, save or share it. onCreate reads
 * four URLs from the launching intent. The thumbnail feeds a blurred backdrop and the first stage
 * of the preview, the preview URL gives the sharp image, fullUrl is the file set as wallpaper, and
 * maxUrl is the file saved or shared. Setting downloads fullUrl and streams it to WallpaperManager
 * on a worker thread, then returns the result to the main thread through resultHandler; save and
 * share both pass through downloadMaxWallpaper and a FileCallback. The settingWallpaper flag keeps
 * the preview's showLoading calls away from the shared loading dialog while a set runs. Outcomes
 * of setting, failed downloads and successful saves are reported to actionInterstitial.
 */
package com.ixrorex.silverclocklivewallpaper;

import android.app.WallpaperManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.network.model.AdModel;

import java.io.File;
import java.io.IOException;

import unnamed.Analytics;
import unnamed.BlurTransformation;
import unnamed.DensityUtil;
import unnamed.FileCopier;
import unnamed.FileTarget;
import unnamed.LoadingDialog;
import unnamed.MediaStoreSaver;
import unnamed.ShareHelper;

public class WallpaperPreviewActivity extends SdcardPermissionActivity
{
    /**
     * Image that setStaticWallpaper downloads and sets as the wallpaper; it is also the value
     * logged with every set event.
     */
    public String fullUrl;
    /**
     * Largest image, downloaded by downloadMaxWallpaper for save and share; its extension gives
     * the file type passed on to the callback.
     */
    public String maxUrl;
    public WallpaperManager wallpaperManager;
    public LoadingDialog loadingDialog;
    public LinearLayout optionsContainer;
    public LinearLayout moreActionsLayout;
    public LinearLayout saveLayout;
    public LinearLayout setLayout;
    public LinearLayout sendLayout;
    /**
     * Whether the options row counts as shown; it flips as soon as a toggle starts, before any
     * animation has finished.
     */
    public boolean optionsShown;
    /**
     * True from the tap on set until resultHandler or a failed download resets it; while true,
     * showLoading does nothing.
     */
    public boolean settingWallpaper;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        applyStatusBarFlags();

        wallpaperManager = WallpaperManager.getInstance(getApplicationContext());

        // The event carries the full wallpaper URL straight from the intent, because fullUrl is
        // only assigned further down.
        Analytics.logEvent("ShowStaticWallpaper", getIntent().getStringExtra("full_wallpaper"));

        ((ImageView) findViewById(R.id.iv_back)).setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                WallpaperPreviewActivity.this.onBackPressed();
            }
        });

        ((ImageView) findViewById(R.id.iv_set_wall)).setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);

        ((ImageView) findViewById(R.id.iv_save_wall)).setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);

        ((ImageView) findViewById(R.id.iv_send_wall)).setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);

        ((ImageView) findViewById(R.id.iv_save_alt)).setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);

        optionsShown = false;
        settingWallpaper = false;

        loadingDialog = new LoadingDialog(this);

        optionsContainer = findViewById(R.id.options_container);
        // optionsShown was just cleared, so the row always starts hidden.
        optionsContainer.setVisibility(!optionsShown ? View.GONE : View.VISIBLE);

        moreActionsLayout = findViewById(R.id.ll_more_actions);
        saveLayout = findViewById(R.id.ll_save_wall);
        sendLayout = findViewById(R.id.ll_send_wall);

        moreActionsLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                if (!optionsShown)
                {
                    // Clears any animation left on the container before the slide-in layout
                    // animation is attached.
                    optionsContainer.clearAnimation();

                    LayoutAnimationController animation = AnimationUtils
                            .loadLayoutAnimation(WallpaperPreviewActivity.this, R.anim.layout_animation_from_right);
                    optionsContainer.setLayoutAnimation(animation);

                    // Visibility is set before the animation starts, so the children are laid out
                    // and can slide in.
                    optionsContainer.setVisibility(View.VISIBLE);

                    optionsContainer.startLayoutAnimation();

                    optionsShown = true;
                }
                else
                {
                    // Drops any layout animation listener, so hiding after the slide-out depends
                    // only on the delayed runnable below.
                    optionsContainer.setLayoutAnimationListener(null);

                    LayoutAnimationController animation = AnimationUtils
                            .loadLayoutAnimation(WallpaperPreviewActivity.this, R.anim.layout_animation_to_right);
                    optionsContainer.setLayoutAnimation(animation);

                    optionsContainer.startLayoutAnimation();

                    // hide the options once the slide-out animation has run
                    v.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // a tap during the delay has shown the options again
                            if (!optionsShown)
                            {
                                optionsContainer.setVisibility(View.GONE);
                            }
                        }
                    }, 300);


                    // The flag flips at once, so a tap during the 300 ms delay shows the options
                    // again.
                    optionsShown = false;
                }
            }
        });

        sendLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                shareWallpaper();
            }
        });

        saveLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Saving waits on the storage permission request; the onPermissionGranted override
                // then starts saveStaticWallpaper.
                requestStoragePermission();
            }
        });

        setLayout = findViewById(R.id.ll_set_wallpaper);
        setLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setStaticWallpaper();
            }
        });

        ImageView wallpaper = findViewById(R.id.iv_blur_wallpaper);
        ImageView preview = findViewById(R.id.iv_preview);

        // A missing extra gives null for that URL.
        String thumbUrl = getIntent().getStringExtra("thumb_wallpaper");
        String previewUrl = getIntent().getStringExtra("preview_wallpaper");
        fullUrl = getIntent().getStringExtra("full_wallpaper");
        maxUrl = getIntent().getStringExtra("max_wallpaper");

        // The thumbnail is used twice: blurred as the backdrop, and as the quick first stage of
        // the preview.
        loadThumbnail(wallpaper, thumbUrl);
        loadPreview(preview, thumbUrl, previewUrl);
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_wallpaper_preview;
    }

    @Override
    public String getAdPlace()
    {
        return AdModel.PLACE_WALLPAPERS;
    }

    /**
     * Reached once the permission requested by the save button is granted.
     */
    @Override
    public void onPermissionGranted()
    {
        saveStaticWallpaper();
    }

    /**
     * Downloads the maxUrl file, then has FileCopier.copyWithExtension produce the file to share
     * from it and the URL's extension. A null result shows the share error toast instead of
     * calling ShareHelper.shareImage.
     */
    public final void shareWallpaper()
    {
        downloadMaxWallpaper("FailedShareDownloadStaticWallpaper", new FileCallback()
        {
            @Override
            public void onFileReady(File file, String fileExtension)
            {
                file = FileCopier.copyWithExtension(file, fileExtension);
                if (file == null)
                {
                    Toast.makeText
                        (
                            WallpaperPreviewActivity.this,
                            getResources().getString(R.string.share_img_error2),
                            Toast.LENGTH_LONG
                        ).show();
                }
                else
                {
                    Analytics.logEvent("ShareWallpaper", getPackageName());
                    ShareHelper.shareImage(WallpaperPreviewActivity.this, file);
                }
            }
        });
    }

    /**
     * Downloads fullUrl as a file and hands it to setWallpaperStream. The outcome comes back
     * through the callback below and resultHandler, or through onLoadFailed if the download fails.
     */
    public final void setStaticWallpaper()
    {
        Analytics.logEvent("TapSetStaticWallpaper", fullUrl);

        // Set before the dialog shows, so showLoading calls from the preview load cannot dismiss
        // or replace this dialog while the wallpaper is being set.
        settingWallpaper = true;
        loadingDialog.show(R.string.setting_wallpaper);

        // Runs on the worker thread started by setWallpaperStream, so it only posts a Message;
        // resultHandler handles the toasts and the dialog on the main thread.
        final ResultCallback callback = new ResultCallback()
        {
            @Override
            public void onResult(boolean set)
            {
                Message message = new Message();
                // true maps to what 1 and false to 0, matching the check in resultHandler.
                message.what = set ? 1 : 0;
                resultHandler.sendMessage(message);
            }
        };

        BasicApplication.loadFile(fullUrl).into(new FileTarget<File>()
        {
            @Override
            public void onLoadFailed(Drawable errorDrawable)
            {
                Toast.makeText
                    (
                        WallpaperPreviewActivity.this,
                        getResources().getString(R.string.cannot_set_image),
                        Toast.LENGTH_SHORT
                    ).show();
                Analytics.logEvent("FailedSetStaticWallpaper", fullUrl);
                loadingDialog.dismiss();
                // Cleared here as well as in resultHandler, so a failed download also lets
                // showLoading work again.
                settingWallpaper = false;

                actionInterstitial.onActionFailed();
            }

            @Override
            public void onResourceReady(File resource, Transition<? super File> transition)
            {
                setWallpaperStream(resource, callback);
            }
        });
    }

    /**
     * Downloads maxUrl, then writes it with MediaStoreSaver.saveImage using the URL's extension. A
     * null return counts as a failed save: it shows an error toast and reports nothing to
     * actionInterstitial.
     */
    public final void saveStaticWallpaper()
    {
        downloadMaxWallpaper("FailedSaveDownloadStaticWallpaper", new FileCallback()
        {
            @Override
            public void onFileReady(final File file, String fileExtension)
            {
                if (MediaStoreSaver.saveImage(getApplicationContext().getContentResolver(), file, fileExtension) == null)
                {
                    Toast.makeText
                        (
                            WallpaperPreviewActivity.this,
                            getResources().getString(R.string.save_wallpaper_error),
                            Toast.LENGTH_LONG
                        ).show();
                }
                else
                {
                    Toast.makeText
                        (
                            WallpaperPreviewActivity.this,
                            getResources().getString(R.string.save_wallpaper_success),
                            Toast.LENGTH_LONG
                        ).show();
                    Analytics.logEvent("SaveWallpaper", getPackageName());

                    actionInterstitial.onActionSucceeded();
                }
            }
        });
    }

    /**
     * On KitKat and later the status bar is made translucent; on older versions the flag is
     * cleared.
     */
    public void applyStatusBarFlags()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    // what == 1 means the wallpaper was set, anything else means it failed
    public Handler resultHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 1)
            {
                Toast.makeText
                    (
                        WallpaperPreviewActivity.this,
                        getResources().getString(R.string.wallpaper_set_successfully),
                        Toast.LENGTH_SHORT
                    ).show();
                Analytics.logEvent("SuccessSetStaticWallpaper", fullUrl);
                actionInterstitial.onActionSucceeded();
            }
            else
            {
                Toast.makeText
                    (
                        WallpaperPreviewActivity.this,
                        getResources().getString(R.string.cannot_set_wallpaper),
                        Toast.LENGTH_SHORT
                    ).show();
                Analytics.logEvent("FailedSetStaticWallpaper", fullUrl);

                actionInterstitial.onActionFailed();
            }
            // Both branches end here, so the dialog from setStaticWallpaper closes and showLoading
            // works again.
            loadingDialog.dismiss();
            settingWallpaper = false;
        }
    };

    /**
     * Used by the preview load only. On success or failure it hides the loading dialog and returns
     * false, so Glide still updates the target itself.
     */
    public RequestListener<Drawable> glideListener = new RequestListener<Drawable>()
    {

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
        {
            if (e != null)
            {
                if (e.getMessage() != null)
                {
                    e.getMessage();
                }
            }

            showLoading(false);
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
        {
            showLoading(false);
            return false;
        }
    };

    /**
     * Blurs the thumbnail with BlurTransformation and then fits it inside the view, for the
     * backdrop behind the preview.
     */
    public final void loadThumbnail(ImageView imageView, String thumbUrl)
    {
        BasicApplication.loadBitmap(thumbUrl).transform(
            new BlurTransformation(this, 10, 3),
            new FitCenter()
        ).into(imageView);
    }

    /**
     * Shows the loading dialog, then loads previewUrl with the thumbnail request as a quicker
     * first stage. Only the preview request carries glideListener, so the dialog stays until the
     * preview itself loads or fails.
     */
    public final void loadPreview(ImageView imageView, String thumbUrl, String previewUrl)
    {
        showLoading(true);

        RequestBuilder<Drawable> thumbnailRequest = BasicApplication.loadDrawable(thumbUrl);
        RequestBuilder<Drawable> targetRequest = BasicApplication.loadDrawable(previewUrl);
        targetRequest.thumbnail(thumbnailRequest);
        targetRequest.listener(glideListener);
        targetRequest.into(imageView);
    }

    /**
     * Receives the downloaded maxUrl file together with the extension that
     * DensityUtil.getFileExtension takes from maxUrl.
     */
    public interface FileCallback
    {
        void onFileReady(File file, String fileExtension);
    }

    /**
     * Outcome hook for setWallpaperStream, called on that method's worker thread with true only
     * after setStream has completed.
     */
    public static class ResultCallback
    {
        // callers always supply their own implementation
        public void onResult(boolean success)
        {
            throw null;
        }
    }

    /**
     * Skips both showing and hiding while a wallpaper is being set, so preview loading cannot
     * touch the dialog that setStaticWallpaper owns.
     */
    public final void showLoading(boolean show)
    {
        if (settingWallpaper)
            return;

        if (show)
            loadingDialog.show(null);
        else
            loadingDialog.dismiss();
    }

    /**
     * Opens the file in try-with-resources, so the stream is closed whether or not setStream
     * succeeds; an IOException from opening or setting gives false.
     */
    public void setWallpaperStream(final File file, final ResultCallback callback)
    {
        Thread t = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                boolean success;

                try (java.io.FileInputStream stream = new java.io.FileInputStream(file))
                {
                    wallpaperManager.setStream(stream);
                    success = true;
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    success = false;
                }

                // Called after the stream is closed, still on the worker thread rather than the
                // main thread.
                callback.onResult(success);
            }

        });
        t.setPriority(Thread.MAX_PRIORITY);
        t.start();
    }

    /**
     * Shows the download dialog and fetches maxUrl as a file. On failure it shows a toast, logs
     * remarkIfFailed with maxUrl (for example FailedShareDownloadStaticWallpaper for a share) and
     * reports the failure. On success it closes the dialog and then calls callback.
     */
    public final void downloadMaxWallpaper(final String remarkIfFailed, final FileCallback callback)
    {
        loadingDialog.show(R.string.downloading_wallpaper);

        BasicApplication.loadFile(maxUrl).into(new FileTarget<File>()
        {
            @Override
            public void onLoadFailed(Drawable errorDrawable)
            {
                Toast.makeText
                    (
                        WallpaperPreviewActivity.this,
                        getResources().getString(R.string.cannot_download_image),
                        Toast.LENGTH_SHORT
                    ).show();
                Analytics.logEvent(remarkIfFailed, maxUrl);
                loadingDialog.dismiss();

                actionInterstitial.onActionFailed();
            }

            @Override
            public void onResourceReady(File resource, Transition<? super File> transition)
            {
                // Dismissed before the callback, so the dialog is gone before the callback's
                // toasts or sharing start.
                loadingDialog.dismiss();

                String fileExtension = DensityUtil.getFileExtension(maxUrl);
                callback.onFileReady(resource, fileExtension);
            }
        });
    }
}
