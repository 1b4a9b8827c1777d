/*
 * Stand-in for the native "lwp" GL renderer behind com.valdario.nat.LWP. It draws nothing: each
 * call prints one line with its name and arguments on stderr and returns a plain value. When the
 * environment names a file in LWP_LOG, the lines are appended there too.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>

#define LWP(name) JNICALL Java_com_valdario_nat_LWP_##name

static float offsets[8];

static jsize length(JNIEnv *env, jobjectArray array) {
    return array == NULL ? -1 : (*env)->GetArrayLength(env, array);
}

static void write_line(FILE *out, const char *format, va_list args) {
    fputs("LWP ", out);
    vfprintf(out, format, args);
    fputc('\n', out);
    fflush(out);
}

static void say(const char *format, ...) {
    va_list args;
    const char *log = getenv("LWP_LOG");
    va_start(args, format);
    write_line(stderr, format, args);
    va_end(args);
    if (log != NULL && *log != '\0') {
        FILE *out = fopen(log, "a");
        if (out != NULL) {
            va_start(args, format);
            write_line(out, format, args);
            va_end(args);
            fclose(out);
        }
    }
}

JNIEXPORT void LWP(initialize)(JNIEnv *env, jclass c, jobjectArray assets) {
    say("initialize assets=%d", (int) length(env, assets));
}

JNIEXPORT void LWP(addAnalogClock)(JNIEnv *env, jclass c, jobject clock) {
    say("addAnalogClock clock=%s", clock == NULL ? "null" : "set");
}

JNIEXPORT void LWP(updateImages)(JNIEnv *env, jclass c, jobjectArray a, jobjectArray b, jobjectArray d) {
    say("updateImages %d %d %d", (int) length(env, a), (int) length(env, b), (int) length(env, d));
}

JNIEXPORT void LWP(addTextures)(JNIEnv *env, jclass c, jobjectArray snow, jobjectArray beam) {
    say("addTextures %d %d", (int) length(env, snow), (int) length(env, beam));
}

JNIEXPORT void LWP(createEngine)(JNIEnv *env, jclass c, jint engine) {
    say("createEngine %d", engine);
}

JNIEXPORT void LWP(releaseGL)(JNIEnv *env, jclass c, jint engine) {
    say("releaseGL %d", engine);
}

JNIEXPORT void LWP(onSurfaceCreated)(JNIEnv *env, jclass c, jint engine) {
    say("onSurfaceCreated %d", engine);
}

JNIEXPORT void LWP(onSurfaceChanged)(JNIEnv *env, jclass c, jint engine, jint w, jint h) {
    say("onSurfaceChanged %d %d %d", engine, w, h);
}

JNIEXPORT jboolean LWP(onDrawFrame)(JNIEnv *env, jclass c, jint engine) {
    say("onDrawFrame %d", engine);
    return JNI_FALSE;
}

JNIEXPORT jboolean LWP(onActionDown)(JNIEnv *env, jclass c, jint engine, jfloat x, jfloat y) {
    say("onActionDown %d %.1f %.1f", engine, x, y);
    return JNI_TRUE;
}

JNIEXPORT jboolean LWP(onActionMove)(JNIEnv *env, jclass c, jint engine, jfloat x, jfloat y) {
    say("onActionMove %d %.1f %.1f", engine, x, y);
    return JNI_TRUE;
}

JNIEXPORT jboolean LWP(onActionUp)(JNIEnv *env, jclass c, jint engine, jfloat x, jfloat y) {
    say("onActionUp %d %.1f %.1f", engine, x, y);
    return JNI_TRUE;
}

JNIEXPORT jboolean LWP(onOffsetsChanged)(JNIEnv *env, jclass c, jint engine, jfloat offset) {
    say("onOffsetsChanged %d %.2f", engine, offset);
    offsets[engine & 7] = offset;
    return JNI_TRUE;
}

JNIEXPORT jfloat LWP(getOffset)(JNIEnv *env, jclass c, jint engine) {
    say("getOffset %d", engine);
    return offsets[engine & 7];
}

JNIEXPORT void LWP(onVisibilityChanged)(JNIEnv *env, jclass c, jint engine, jboolean visible) {
    say("onVisibilityChanged %d %d", engine, visible);
}

JNIEXPORT void LWP(destroyEngine)(JNIEnv *env, jclass c, jint engine) {
    say("destroyEngine %d", engine);
}

JNIEXPORT void LWP(setClockTime)(JNIEnv *env, jclass c, jint h, jint m, jint s) {
    say("setClockTime %02d:%02d:%02d", h, m, s);
}

JNIEXPORT void LWP(setBgRain)(JNIEnv *env, jclass c, jboolean enable, jint min, jint max) {
    say("setBgRain %d %d %d", enable, min, max);
}

JNIEXPORT void LWP(setBgSparkles)(JNIEnv *env, jclass c, jboolean enable, jint min, jint max) {
    say("setBgSparkles %d %d %d", enable, min, max);
}

JNIEXPORT void LWP(setBgLightBeam)(JNIEnv *env, jclass c, jboolean enable, jint min, jint max) {
    say("setBgLightBeam %d %d %d", enable, min, max);
}

JNIEXPORT void LWP(setBgNoEffect)(JNIEnv *env, jclass c, jboolean enable, jint engine) {
    say("setBgNoEffect %d %d", enable, engine);
}

JNIEXPORT void LWP(setTouchSnowflakes)(JNIEnv *env, jclass c, jboolean enable, jint x, jint y) {
    say("setTouchSnowflakes %d %d %d", enable, x, y);
}

JNIEXPORT void LWP(setTouchSparkles)(JNIEnv *env, jclass c, jboolean enable, jint x, jint y) {
    say("setTouchSparkles %d %d %d", enable, x, y);
}

JNIEXPORT void LWP(setTouchLightBeam)(JNIEnv *env, jclass c, jboolean enable, jfloat angle, jint count) {
    say("setTouchLightBeam %d %.1f %d", enable, angle, count);
}

JNIEXPORT void LWP(setTouchWater)(JNIEnv *env, jclass c, jboolean enable, jfloat force, jint count) {
    say("setTouchWater %d %.1f %d", enable, force, count);
}

JNIEXPORT void LWP(setTouchNoEffect)(JNIEnv *env, jclass c, jboolean enable, jint engine) {
    say("setTouchNoEffect %d %d", enable, engine);
}

JNIEXPORT void LWP(setSecondHand)(JNIEnv *env, jclass c, jboolean show) {
    say("setSecondHand %d", show);
}

JNIEXPORT void LWP(setFPS)(JNIEnv *env, jclass c, jint fps) {
    say("setFPS %d", fps);
}

JNIEXPORT void LWP(setScroll)(JNIEnv *env, jclass c, jboolean enable) {
    say("setScroll %d", enable);
}
