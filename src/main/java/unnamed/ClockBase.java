package unnamed;

import android.graphics.Bitmap;

import com.ixrorex.silverclocklivewallpaper.BasicApplication;
import com.valdario.nat.ImgRect;
import com.valdario.nat.RectF;

import java.util.ArrayList;

/**
 * Base of the clocks: builds each part's image from its drawable layers at the clock's scale.
 */
public class ClockBase {
    public float scale;
    public final ArrayList<ImgRect> images = new ArrayList<>();

    public ClockBase(float scale) {
        this.scale = scale;
    }

    /**
     * Draws the layers size pixels wide, sizes rect to the image and makes its texture.
     */
    public ImgRect createImgRect(int[] resIds, RectF rect, int size) {
        DrawableLayer[] layers = new DrawableLayer[resIds.length];
        for (int i = 0; i < resIds.length; i++) {
            layers[i] = new DrawableLayer(resIds[i]);
        }
        Bitmap img = ScreenUtil.renderLayers(BasicApplication.appContext,
                ScreenUtil.composeLayers((int) (size * scale), layers));
        // The rect takes the rendered bitmap's size, not size itself.
        rect.setSize(new Size2F(img.getWidth(), img.getHeight()));
        ImgRect imgRect = new ImgRect();
        imgRect.rect = rect;
        imgRect.img = img;
        imgRect.texImg = ScreenUtil.createTexture(BasicApplication.appContext, img);
        // Kept so releaseImages can drop the bitmaps later.
        images.add(imgRect);
        return imgRect;
    }

    /** Drops the clock's references to its bitmaps; whoever kept them still has them. */
    public void releaseImages() {
        for (ImgRect image : images) {
            // The textures stay; only the bitmap references go.
            image.img = null;
        }
    }
}
