package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

// 生命周期回调调度
final class LifecycleCallbackDispatch implements Runnable {
    final LifecycleCallback callback;
    final String bundleKey;
    final CallbackHostFragment owner;

    LifecycleCallbackDispatch(CallbackHostFragment dispatch, LifecycleCallback lifecycleCallback, String str) {
        owner = dispatch;
        callback = lifecycleCallback;
        bundleKey = str;
    }

    @Override
    public final void run() {
        // Replays callbacks up to the owner's current state, in a fixed order. For example, state
        // 3 runs onCreate, onStart and onResume. The state is re-read before each step.
        if (CallbackHostFragment.getLifecycleState(owner) > 0) {
            LifecycleCallback lifecycleCallback = callback;
            // Null when the owner has no saved state; otherwise the sub-bundle stored under
            // bundleKey.
            Bundle savedState = CallbackHostFragment.getSavedState(owner) != null ? CallbackHostFragment.getSavedState(owner).getBundle(bundleKey) : null;
            lifecycleCallback.onCreate(savedState);
        }
        if (CallbackHostFragment.getLifecycleState(owner) >= 2) {
            callback.onStart();
        }
        if (CallbackHostFragment.getLifecycleState(owner) >= 3) {
            callback.onResume();
        }
        if (CallbackHostFragment.getLifecycleState(owner) >= 4) {
            callback.onStop();
        }
        if (CallbackHostFragment.getLifecycleState(owner) >= 5) {
            callback.onDestroy();
        }
    }
}
