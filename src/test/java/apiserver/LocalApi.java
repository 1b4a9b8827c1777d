package apiserver;

import java.io.File;
import java.io.IOException;

import unnamed.WallpaperApi;

/** Starts the API server stand-in once, on a free port, and points the app at it. */
public class LocalApi {
    public static ApiServer server;

    /**
     * Reused across calls, so every test that starts it gets the same server and URL.
     */
    public static String start() throws IOException {
        if (server == null) {
            server = new ApiServer(0, new File("stubs/apiserver/data"));
        }
        // Set on every call because a test may point baseUrl at another server meanwhile.
        WallpaperApi.baseUrl = server.url();
        return server.url();
    }
}
