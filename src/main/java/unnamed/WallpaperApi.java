/*
 * Builds Retrofit clients for the wallpaper service and sends three requests through them.
 * loadConfig and loadWallpapers post package and display details and deliver the answer
 * asynchronously to the given callback. checkOrder2 posts a purchase check and waits for the
 * answer on the calling thread. Each call builds a new Retrofit instance with a Gson converter and
 * main-thread callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixrorex.silverclocklivewallpaper.BasicApplication;
import com.network.interfaces.SmartWidgetsAPI;
import com.network.model.CheckOrderPostParams;
import com.network.model.ConfigModel;
import com.network.model.ConfigPostParams;
import com.network.model.PostParams;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WallpaperApi {
    /** The API server; the system property api.base_url points it elsewhere. */
    public static String baseUrl = System.getProperty("api.base_url", "http://203.0.113.10:8000");

    public static void loadConfig(Context ctx, Callback<ConfigModel> callback) {
        ConfigPostParams postParams = new ConfigPostParams();
        postParams.setPackagename(ctx.getPackageName());
        // The DPI is read through the application context, not the passed context.
        postParams.setDpi(DensityUtil.getDisplayInfo( ctx.getApplicationContext()).getDpi());

        SmartWidgetsAPI service = createRetrofit().create(SmartWidgetsAPI.class);
        Call<ConfigModel> call = service.loadConfig(postParams);
        call.enqueue(callback);
    }

    public static void loadWallpapers(Context ctx, Callback<WallpaperListResponse> callback) {
        PostParams postParams = new PostParams();
        postParams.setPackagename(ctx.getPackageName());
        // Sends the fixed tag "real" with the screen width and height from DensityUtil.
        postParams.setTag("real");
        postParams.setW(DensityUtil.getScreenWidth(ctx));
        postParams.setH(DensityUtil.getScreenHeight(ctx));

        SmartWidgetsAPI smartWidgetsAPI = createRetrofit().create(SmartWidgetsAPI.class);
        Call<WallpaperListResponse> call = smartWidgetsAPI.loadWallpapers(postParams);
        call.enqueue(callback);
    }

    /**
     * Blocks in execute, so it cannot run on the Android main thread. It returns the parsed body,
     * or null when the call throws; Retrofit's body() is also null for a non-2xx response. The
     * package name comes from BasicApplication.appContext, not from a passed context.
     */
    public static Boolean checkOrder2(String sku, String purchaseToken) {
        CheckOrderPostParams postParams = new CheckOrderPostParams();
        postParams.setPackagename(BasicApplication.appContext.getPackageName());
        postParams.setItem(sku);
        postParams.setPurchaseToken(purchaseToken);

        Retrofit retrofit = createRetrofit();

        SmartWidgetsAPI smartWidgetsAPI = retrofit.create(SmartWidgetsAPI.class);
        Call<Boolean> call = smartWidgetsAPI.checkOrder(postParams);
        try {
            return call.execute().body();
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * A new instance is built on each call and reads baseUrl at that moment, so changing the
     * static field affects every later request.
     */
    public static Retrofit createRetrofit() {
        // Answers on the main thread, as Retrofit gives them on a device, on a JVM too.
        return new Retrofit.Builder().baseUrl(baseUrl)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

}
