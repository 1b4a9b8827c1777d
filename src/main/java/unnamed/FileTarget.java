package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * A Glide target for a downloaded file, at the source's own size, that holds no view.
 */
public abstract class FileTarget<T> extends CustomTarget<T> {
    /**
     * Left empty because this target shows nothing, so there is nothing to clear.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
