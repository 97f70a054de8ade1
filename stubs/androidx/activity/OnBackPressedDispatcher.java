// Stand-in for AndroidX activity (androidx.activity:activity): OnBackPressedDispatcher, which gives back to the newest enabled callback, else to its fallback.
package androidx.activity;

import java.util.ArrayList;

public final class OnBackPressedDispatcher {
    final ArrayList<OnBackPressedCallback> mCallbacks = new ArrayList<>();
    private final Runnable mFallback;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        mFallback = fallbackOnBackPressed;
    }

    public void addCallback(OnBackPressedCallback callback) {
        mCallbacks.add(callback);
        // remove() then leaves only this dispatcher; AndroidX's remove() leaves every dispatcher
        // it joined.
        callback.mDispatcher = this;
    }

    public boolean hasEnabledCallbacks() {
        for (OnBackPressedCallback c : mCallbacks) if (c.isEnabled()) return true;
        return false;
    }

    public void onBackPressed() {
        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback c = mCallbacks.get(i);
            if (c.isEnabled()) {
                c.handleOnBackPressed();
                return;
            }
        }
        if (mFallback != null) mFallback.run();
    }
}
