/*
 * A Service base that exposes an AndroidX Lifecycle. It reports each callback to a
 * ServiceLifecycleDispatcher before calling the superclass, so observers see the events in
 * lifecycle order.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

public class LifecycleServiceBase extends Service implements LifecycleOwnerProvider, LifecycleOwner {
    private final androidx.lifecycle.ServiceLifecycleDispatcher mDispatcher = new androidx.lifecycle.ServiceLifecycleDispatcher(this);

    @Override
    public Lifecycle getLifecycle() {
        return mDispatcher.getLifecycle();
    }

    @Override
    public IBinder onBind(Intent intent) {
        mDispatcher.onServicePreSuperOnBind();
        // Reports the bind to the lifecycle but returns null, so clients cannot bind unless a
        // subclass overrides this.
        return null;
    }

    @Override
    public void onCreate() {
        mDispatcher.onServicePreSuperOnCreate();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        mDispatcher.onServicePreSuperOnDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        mDispatcher.onServicePreSuperOnStart();
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Does not notify the dispatcher itself. The platform's default implementation calls
        // onStart, which does.
        return super.onStartCommand(intent, flags, startId);
    }
}
