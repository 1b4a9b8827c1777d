/*
 * Mutable float rectangle for the native clock geometry. The constructor sets only the position,
 * so w and h stay 0 until setSize. center turns a centre point into a top-left corner.
 */
package com.valdario.nat;

import unnamed.Point2F;
import unnamed.Size2F;

public class RectF {
    public float x;
    public float y;
    public float w;
    public float h;

    public RectF(Point2F point2F) {
        x = point2F.x;
        y = point2F.y;
    }

    public void setSize(Size2F size2F) {
        w = size2F.width;
        h = size2F.height;
    }

    /**
     * Subtracts half the current size each time, so calling it twice shifts twice, and calling it
     * before setSize has no effect.
     */
    public void center() {
        x -= w / 2;
        y -= h / 2;
    }
}
