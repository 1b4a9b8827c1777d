/*
 * Lazily creates one AppClient and hands it out on every call; the synchronized method ensures
 * concurrent first calls build it only once.
 */
package unnamed;

import android.content.Context;

public class ClientHolder {
    public static ClientHolder INSTANCE = new ClientHolder();

    public AppClient client = null;

    public static AppClient getClient(Context context) {
        return INSTANCE.getOrCreateClient(context);
    }

    public final synchronized AppClient getOrCreateClient( Context context ) {
        if( client == null ) {
            // prefer application context:
            Context appContext = context.getApplicationContext() != null ?
                context.getApplicationContext() : context;

            // Later calls skip this branch and return the first client, whatever context they
            // pass.
            client = new AppClient( appContext );
        }

        return client;
    }
}
