/*
 * Raw image bytes with a width and height, handed in arrays to LWP.updateImages and
 * LWP.addTextures.
 */
package com.valdario.nat;

public class Texture {
    public int w;
    public int h;
    public byte[] data;
}
