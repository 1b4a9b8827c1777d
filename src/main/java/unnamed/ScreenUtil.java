package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.valdario.nat.Texture;

/**
 * Screen size, and the artwork drawn into bitmaps and textures for LWP.
 */
public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Sets every layer to be drawn width pixels wide. */
    public static DrawableLayer[] composeLayers(int width, DrawableLayer[] layers) {
        // Changes the given layers in place and returns the same array.
        for (DrawableLayer layer : layers) {
            layer.width = width;
        }
        return layers;
    }

    /**
     * Draws the layers over each other into one bitmap, sized by the first layer's width and its
     * drawable's aspect ratio.
     */
    public static Bitmap renderLayers(Context context, DrawableLayer[] layers) {
        // The first layer fixes the bitmap size. Every layer, including later ones, is stretched
        // to the same bounds.
        Drawable first = context.getDrawable(layers[0].resId);
        int width = Math.max(1, layers[0].width);
        // Height keeps the first drawable's aspect ratio: width 1080 over a 500x1000 drawable
        // gives 2160. The max(1) guards stop a drawable with no intrinsic size from dividing by
        // zero or making an empty bitmap.
        int height = Math.max(1, width * first.getIntrinsicHeight() / Math.max(1, first.getIntrinsicWidth()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (DrawableLayer layer : layers) {
            Drawable drawable = context.getDrawable(layer.resId);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /** The bitmap's pixels as RGBA bytes, row by row. */
    public static Texture createTexture(Context context, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            // Android's ARGB int is reordered to R, G, B, A bytes, so 0x80FF0000 becomes FF 00 00
            // 80.
            data[i * 4] = (byte) (pixels[i] >> 16);
            data[i * 4 + 1] = (byte) (pixels[i] >> 8);
            data[i * 4 + 2] = (byte) pixels[i];
            data[i * 4 + 3] = (byte) (pixels[i] >>> 24);
        }
        Texture texture = new Texture();
        texture.w = width;
        texture.h = height;
        texture.data = data;
        return texture;
    }

    /** A half-size copy, for quick previews of a colour change. */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        // Each side is halved, rounding down, but never below 1 pixel; 3x5 gives 1x2.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2), Math.max(1, bitmap.getHeight() / 2), true);
    }
}
