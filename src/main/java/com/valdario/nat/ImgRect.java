/*
 * Groups one clock element's rect with its bitmap, native texture and a list of image names.
 */
package com.valdario.nat;

import android.graphics.Bitmap;

import java.util.List;

public class ImgRect {
    public RectF rect;
    public Bitmap img;
    public Texture texImg;
    public List<String> imgNames;
}
