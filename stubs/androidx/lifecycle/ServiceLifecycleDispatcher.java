// Stand-in for AndroidX lifecycle (androidx.lifecycle:lifecycle-service): ServiceLifecycleDispatcher, which gives a service's lifecycle the events of its callbacks.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class ServiceLifecycleDispatcher {
    private final LifecycleRegistry mRegistry;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public ServiceLifecycleDispatcher(LifecycleOwner provider) {
        mRegistry = new LifecycleRegistry(provider);
    }

    private void post(Lifecycle.Event event) {
        // Unlike AndroidX, this stub does not first run an earlier event that is still pending, so
        // two posts in a row run newest first.
        mHandler.postAtFrontOfQueue(() -> mRegistry.handleLifecycleEvent(event));
    }

    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    public void onServicePreSuperOnBind() {
        post(Lifecycle.Event.ON_START);
    }

    public void onServicePreSuperOnCreate() {
        post(Lifecycle.Event.ON_CREATE);
    }

    public void onServicePreSuperOnDestroy() {
        post(Lifecycle.Event.ON_DESTROY);
    }

    public void onServicePreSuperOnStart() {
        post(Lifecycle.Event.ON_START);
    }
}
