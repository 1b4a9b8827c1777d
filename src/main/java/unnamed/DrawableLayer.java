package unnamed;

/**
 * One drawable of a stack of layers, drawn at width pixels wide.
 */
public class DrawableLayer {
    public final int resId;
    /**
     * Not final: starts at 0 and is set after construction.
     */
    public int width;

    public DrawableLayer(int resId) {
        this.resId = resId;
    }
}
