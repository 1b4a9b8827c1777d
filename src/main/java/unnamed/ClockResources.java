/*
 * Prepares all wallpaper graphics once. It registers shader pairs with LWP, composes layered
 * background and particle bitmaps sized from the screen width, and turns them into textures. It
 * then adds the analog clock and keeps downscaled copies of every bitmap in static arrays. The
 * arrays stay null until initialize has run.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixrorex.silverclocklivewallpaper.R;
import com.valdario.nat.AnalogClockView;
import com.valdario.nat.LWP;
import com.valdario.nat.Texture;

public class ClockResources {
    public static Bitmap[] backgroundBitmaps;
    public static Bitmap[] particleBitmaps;
    public static Bitmap[] handBitmaps;

    public static Bitmap[] scaledBackgroundBitmaps;
    public static Bitmap[] scaledParticleBitmaps;
    public static Bitmap[] scaledHandBitmaps;

    public static void initialize( Context context )
    {
        Texture[] backgrounds;
        Texture[] particles;
        // Two slots per shader: the vertex source at the even index and the fragment source after
        // it, so shader 1 fills indices 2 and 3.
        String shaders[] = new String[ShaderAssets.shaders.length * 2];

        for (int i = 0; i < ShaderAssets.shaders.length; i++) {
            shaders[i * 2 + 0] = ShaderAssets.shaders[i].vertex; // vertex
            shaders[i * 2 + 1] = ShaderAssets.shaders[i].fragment; // fragment
        }
        LWP.initialize(shaders);

        int screenWidth = ScreenUtil.getScreenWidth( context );

        // A single-element array: seven drawable layers are composed at full screen width into one
        // background bitmap.
        backgroundBitmaps = new Bitmap[] {
            ScreenUtil.renderLayers(
                context,
                ScreenUtil.composeLayers( screenWidth, new DrawableLayer[] {
                    new DrawableLayer( R.drawable.bg ),

                    new DrawableLayer( R.drawable.bg_l1 ),
                    new DrawableLayer( R.drawable.bg_l2 ),
                    new DrawableLayer( R.drawable.bg_l3 ),
                    new DrawableLayer( R.drawable.bg_l4 ),
                    new DrawableLayer( R.drawable.bg_l5 ),
                    new DrawableLayer( R.drawable.bg_l6 )
                } )
            )
        };

        backgrounds = new Texture[backgroundBitmaps.length];

        for( int i = 0; i < backgroundBitmaps.length; i++ ) {
            backgrounds[ i ] = ScreenUtil.createTexture( context, backgroundBitmaps[i] );
        }

        // sparkle texture
        DrawableLayer[] sparkle = new DrawableLayer[] {
            new DrawableLayer( R.drawable.sparkle )
        };

        // snowflake particle
        DrawableLayer[] snowflake = new DrawableLayer[] {
            new DrawableLayer( R.drawable.snowflake )
        };

        // Particles are composed at one tenth of the screen width using integer division, e.g.
        // 1080 gives 108. Sparkle comes first and snowflake second, and the texture array keeps
        // that order.
        particleBitmaps = new Bitmap[] {
            ScreenUtil.renderLayers( context, ScreenUtil.composeLayers( screenWidth / 10, sparkle ) ),
            ScreenUtil.renderLayers( context, ScreenUtil.composeLayers( screenWidth / 10, snowflake ) ),
        };

        particles = new Texture[particleBitmaps.length];

        for( int i = 0; i < particleBitmaps.length; i++ ) { // texture format for rendering
            particles[ i ] = ScreenUtil.createTexture( context, particleBitmaps[i] );
        }

        // Textures are registered only after both arrays are filled, with each index matching its
        // source bitmap.
        LWP.addTextures( backgrounds, particles );

        final AnalogClockView clock = ClockFactory.createClock();

        // The four clock images are captured in the order dial, hours, minutes, seconds, before
        // the clock releases them below.
        handBitmaps = new Bitmap[] {
            clock.dial.img,
            clock.hours.img,
            clock.mins.img,
            clock.secs.img
        };

        LWP.addAnalogClock( clock );

        scaledBackgroundBitmaps = new Bitmap[backgroundBitmaps.length];
        for( int i = 0; i < scaledBackgroundBitmaps.length; i++ ) {
            scaledBackgroundBitmaps[i] = ScreenUtil.scaleBitmap(backgroundBitmaps[i]);
        }

        scaledParticleBitmaps = new Bitmap[particleBitmaps.length];
        for( int i = 0; i < scaledParticleBitmaps.length; i++ ) {
            scaledParticleBitmaps[i] = ScreenUtil.scaleBitmap(particleBitmaps[i]);
        }

        scaledHandBitmaps = new Bitmap[handBitmaps.length];
        for( int i = 0; i < scaledHandBitmaps.length; i++ ) {
            scaledHandBitmaps[i] = ScreenUtil.scaleBitmap(handBitmaps[i]);
        }

        // The clock's images are released only after their scaled copies exist, because scaling
        // reads handBitmaps.
        clock.releaseImages();
        System.gc();
    }
}
