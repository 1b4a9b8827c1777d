/*
 * A mutable pair of float width and height values.
 */
package unnamed;

public class Size2F {
    public float width;
    public float height;

    public Size2F(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
