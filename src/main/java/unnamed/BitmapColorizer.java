package unnamed;

import android.graphics.Bitmap;

/**
 * Recolours artwork by a ColorPreset's red, green and blue shifts and an intensity in percent.
 * A balance moves each channel toward full or none; a tint multiplies it.
 */
public class BitmapColorizer {
    /** Shifts of -255 to 255 as fractions, then the intensity. */
    public static float[] balanceFactors(int[] values) {
        // Example: shifts {128, 0, -255, 50} give about {0.50, 0, -1, 0.5}.
        return new float[]{values[0] / 255f, values[1] / 255f, values[2] / 255f, values[3] / 100f};
    }

    /** Shifts in percent as channel factors, then the intensity. */
    public static float[] tintFactors(int[] values) {
        // Example: {20, 0, -50, 100} give {1.2, 1, 0.5, 1}; a shift of -100 zeroes a channel.
        return new float[]{1 + values[0] / 100f, 1 + values[1] / 100f, 1 + values[2] / 100f, values[3] / 100f};
    }

    public static Bitmap applyBalance(Bitmap bitmap, float red, float green, float blue, float intensity) {
        // Intensity scales each shift toward zero, so 0 leaves the image unchanged.
        return recolor(bitmap, new float[]{red * intensity, green * intensity, blue * intensity}, true);
    }

    public static Bitmap applyTint(Bitmap bitmap, float red, float green, float blue, float intensity) {
        // Intensity blends each factor toward 1: factor 1.2 at 0.5 gives 1.1.
        return recolor(bitmap, new float[]{1 + (red - 1) * intensity, 1 + (green - 1) * intensity, 1 + (blue - 1) * intensity}, false);
    }

    public static Bitmap recolor(Bitmap bitmap, float[] factors, boolean balance) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            // Alpha is kept as it is; only red, green and blue change.
            int result = pixel & 0xff000000;
            for (int channel = 0; channel < 3; channel++) {
                // Shifts 16, 8 and 0 pick red, green and blue.
                int shift = 16 - channel * 8;
                float value = (pixel >> shift) & 255;
                float factor = factors[channel];
                if (balance) {
                    // A positive factor moves toward 255 and a negative one toward 0, capped at
                    // ±1. Example: 100 with 0.5 gives 177.5, rounded to 178.
                    value += factor >= 0 ? (255 - value) * Math.min(factor, 1) : value * Math.max(factor, -1);
                } else {
                    value *= factor;
                }
                // Clamped because a tint factor above 1 can push a channel past 255.
                result |= Math.max(0, Math.min(255, Math.round(value))) << shift;
            }
            pixels[i] = result;
        }
        // Always a new ARGB_8888 bitmap; the input's pixels are only read.
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }
}
