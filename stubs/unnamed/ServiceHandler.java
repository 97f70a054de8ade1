// Stand-in for the outside notification SDK's ServiceHandler: it holds the app context and takes the SDK's work; the SDK's own notification service is not rebuilt, so each intent is only logged.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ServiceHandler {
    private static ServiceHandler instance;
    private final Context context;

    private ServiceHandler(Context context) {
        this.context = context;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new ServiceHandler(context);
        }
    }

    public static synchronized ServiceHandler getInstance() {
        return instance;
    }

    public void handleIntent(Intent intent) {
        Log.i("ServiceHandler", context.getPackageName() + " handled " + intent.getAction());
    }
}
