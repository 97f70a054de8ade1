// Stand-in for the outside notification SDK's WorkIntentService (a JobIntentService-like base): enqueued work starts the service, which hands each intent to onHandleWork on its worker thread.
package unnamed;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public abstract class WorkIntentService extends IntentService {
    public WorkIntentService() {
        super("WorkIntentService");
    }

    public static void enqueueWork(Context context, Class<?> cls, int jobId, Intent work) {
        context.startService(new Intent(work).setClass(context, cls));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            onHandleWork(intent);
        }
    }

    public abstract void onHandleWork(@NonNull Intent intent);
}
