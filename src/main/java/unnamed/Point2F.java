/*
 * A mutable pair of float x and y values.
 */
package unnamed;

public class Point2F {
    public float x;
    public float y;

    public Point2F(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
