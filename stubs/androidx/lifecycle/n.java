// Stand-in for AndroidX lifecycle (androidx.lifecycle:lifecycle-service): ServiceLifecycleDispatcher under its short name, which gives a service's lifecycle the events of its callbacks.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class n {
    private final LifecycleRegistry mRegistry;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public n(LifecycleOwner provider) {
        mRegistry = new LifecycleRegistry(provider);
    }

    private void post(Lifecycle.Event event) {
        mHandler.postAtFrontOfQueue(() -> mRegistry.handleLifecycleEvent(event));
    }

    /** getLifecycle */
    public Lifecycle a() {
        return mRegistry;
    }

    /** onServicePreSuperOnBind */
    public void b() {
        post(Lifecycle.Event.ON_START);
    }

    /** onServicePreSuperOnCreate */
    public void c() {
        post(Lifecycle.Event.ON_CREATE);
    }

    /** onServicePreSuperOnDestroy */
    public void d() {
        post(Lifecycle.Event.ON_DESTROY);
    }

    /** onServicePreSuperOnStart */
    public void e() {
        post(Lifecycle.Event.ON_START);
    }
}
