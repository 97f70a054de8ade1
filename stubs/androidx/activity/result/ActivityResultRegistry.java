// Stand-in for AndroidX activity (androidx.activity:activity): ActivityResultRegistry, which gives each registered callback a request code, starts its activity for a result and routes the result back.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.HashMap;
import java.util.Map;

public class ActivityResultRegistry {
    // Far above the codes that fragments use (an index in the upper 16 bits).
    private static final int FIRST_CODE = 0x7FFF0000;

    private final Activity mActivity;
    private final Map<String, Integer> mKeyToCode = new HashMap<>();
    private final SparseArray<Entry<?>> mEntries = new SparseArray<>();
    private int mNextCode = FIRST_CODE;

    private static final class Entry<O> {
        final ActivityResultContract<?, O> contract;
        final ActivityResultCallback<O> callback;

        Entry(ActivityResultContract<?, O> contract, ActivityResultCallback<O> callback) {
            this.contract = contract;
            this.callback = callback;
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }

    public ActivityResultRegistry(Activity activity) {
        mActivity = activity;
    }

    public final <I, O> ActivityResultLauncher<I> register(final String key, final ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        Integer code = mKeyToCode.get(key);
        if (code == null) {
            code = mNextCode++;
            mKeyToCode.put(key, code);
        }
        final int requestCode = code;
        mEntries.put(requestCode, new Entry<>(contract, callback));
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input, Bundle options) {
                Intent intent = contract.createIntent(mActivity, input);
                // A permissions request goes to the system's permission dialog, not to an activity.
                if (ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                    mActivity.requestPermissions(intent.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS), requestCode);
                    return;
                }
                mActivity.startActivityForResult(intent, requestCode, options);
            }

            @Override
            public void unregister() {
                mEntries.remove(requestCode);
                mKeyToCode.remove(key);
            }

            @Override
            public ActivityResultContract<I, ?> getContract() {
                return contract;
            }
        };
    }

    /** Hands a result to the callback registered for its request code; false when none is. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        Entry<?> entry = mEntries.get(requestCode);
        if (entry == null) return false;
        entry.deliver(resultCode, data);
        return true;
    }
}
