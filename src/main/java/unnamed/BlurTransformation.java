/*
 * Blurs images for Glide. transform shrinks the source by sampling, then runs the same
 * one-dimensional box blur twice. The first pass blurs the rows and writes them transposed into a
 * second buffer. Its rows are the original columns, so the second pass blurs those and transposes
 * back. The result is a pooled bitmap at the reduced size, and the cache key, equals and hashCode
 * all use radius and sampling, so Glide keeps blurs with different settings apart.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A Glide transformation that scales the image down by sampling and box-blurs it with radius.
 */
public class BlurTransformation extends BitmapTransformation {
    public final int radius;
    public final int sampling;

    /**
     * The context is not kept.
     */
    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division with a floor of 1: with sampling 4, a 1080 by 1920 image becomes 270 by
        // 480, and a 3-pixel side still gives 1. A sampling of 0 throws ArithmeticException.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap scaled = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        int[] turned = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        blurRows(pixels, turned, width, height);
        // Width and height are swapped because turned holds the image transposed.
        blurRows(turned, pixels, height, width);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Averages each pixel of a row with radius pixels each side, and writes the rows as columns. */
    public void blurRows(int[] in, int[] out, int width, int height) {
        int count = 2 * radius + 1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int i = -radius; i <= radius; i++) {
                    // Indices beyond a row's ends are clamped, so edge pixels repeat. With radius
                    // 2 at x = 0, the samples are at 0, 0, 0, 1 and 2.
                    int p = in[y * width + Math.min(width - 1, Math.max(0, x + i))];
                    // >>> reads alpha unsigned; >> would give a negative value for alpha above
                    // 127.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                // Sums are always divided by 2 * radius + 1, since clamped samples count too.
                // Index x * height + y writes pixel (x, y) to row x, column y, which transposes
                // the image.
                out[x * height + y] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | b / count;
            }
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("unnamed.BlurTransformation" + radius + "," + sampling).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return 31 * radius + sampling;
    }
}
