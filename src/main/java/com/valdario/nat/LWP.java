/*
 * Static JNI bridge to the native "lwp" library, which the static block loads when the class is
 * first initialised, before any native call runs. Most lifecycle, drawing and touch calls take an
 * int engine id chosen by the caller through createEngine. The effect setters pair an enable flag
 * with speeds, counts, an angle or a force and take no engine id, except the two NoEffect setters.
 * Clock images and effect textures travel as Texture arrays, and the analog clock as an
 * AnalogClockView.
 */
package com.valdario.nat;

public class LWP {

    public static native void initialize(String[] jAssets);

    public static native void addAnalogClock(AnalogClockView analogClockView);

    public static native void updateImages(Texture[] staticClock, Texture[] digitalClock, Texture[] analogClock);

    public static native void addTextures(Texture[] snow, Texture[] lightBeam);

    public static native void createEngine(int engine);

    public static native void releaseGL(int engine);

    public static native void onSurfaceCreated(int engine);

    public static native void onSurfaceChanged(int engine, int width, int height);

    public static native boolean onDrawFrame(int engine);

    public static native boolean onActionDown(int engine, float x, float y);

    public static native boolean onActionMove(int engine, float x, float y);

    public static native boolean onActionUp(int engine, float x, float y);

    public static native boolean onOffsetsChanged(int engine, float offset);

    public static native float getOffset(int engine);

    public static native void onVisibilityChanged(int engine, boolean visible);

    public static native void destroyEngine(int engine);

    public static native void setClockTime(int h, int m, int s);

    public static native void setBgRain(boolean enable, int speedMin, int speedMax);

    public static native void setBgSparkles(boolean enable, int speedMin, int speedMax);

    public static native void setBgLightBeam(boolean enable, int speedMin, int speedMax);

    public static native void setBgNoEffect(boolean enable, int engine);

    public static native void setTouchSnowflakes(boolean enable, int xCount, int yCount);

    public static native void setTouchSparkles(boolean enable, int xCount, int yCount);

    public static native void setTouchLightBeam(boolean enable, float angle, int count);

    public static native void setTouchWater(boolean enable, float force, int count);

    public static native void setTouchNoEffect(boolean enable, int engine);

    public static native void setSecondHand(boolean show);

    public static native void setFPS(int fps);

    public static native void setScroll(boolean enable);

    static {
        // If the library cannot be found this throws UnsatisfiedLinkError, and the class fails to
        // initialise.
        System.loadLibrary("lwp");
    }

}
