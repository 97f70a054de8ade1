// Stand-in for AndroidX fragment (androidx.fragment:fragment): FragmentActivity, which does its work: it hosts a FragmentManager and drives it through the activity lifecycle.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class FragmentActivity extends androidx.activity.ComponentActivity implements LifecycleOwner {
    private final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);
    final FragmentManager mFragments = new FragmentManager(this, null);
    private final SparseArray<Fragment> mRequests = new SparseArray<>();
    /** A fragment's own request code by its request's index: as in AndroidX fragment 1.3, any code goes. */
    private final android.util.SparseIntArray mRequestCodes = new android.util.SparseIntArray();
    private int mNextRequest = 1;

    @Override
    public LifecycleRegistry getLifecycle() {
        return mLifecycle;
    }

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    public androidx.loader.app.LoaderManager getSupportLoaderManager() {
        return androidx.loader.app.LoaderManager.getInstance(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle fragments = savedInstanceState == null ? null : savedInstanceState.getBundle("androidx:fragments");
        if (fragments != null) mFragments.restoreAllState(fragments);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        mFragments.dispatchState(Fragment.CREATED);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mFragments.dispatchState(Fragment.VIEW_CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mFragments.mState < Fragment.VIEW_CREATED) mFragments.dispatchState(Fragment.VIEW_CREATED);
        mFragments.dispatchState(Fragment.STARTED);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mFragments.dispatchState(Fragment.RESUMED);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mFragments.dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("androidx:fragments", mFragments.saveAllState());
        mFragments.mStateSaved = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mFragments.dispatchState(Fragment.VIEW_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mFragments.dispatchState(Fragment.INITIALIZING);
    }

    /** Back that no callback takes pops the fragment back stack first. */
    @Override
    protected void onBackPressedFallback() {
        if (!mFragments.popBackStackImmediate()) super.onBackPressedFallback();
    }

    /** The added, shown fragments that have a menu add to the activity's. */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        boolean show = super.onCreateOptionsMenu(menu);
        for (Fragment f : mFragments.getFragments()) {
            if (f.mHasMenu && f.mMenuVisible && !f.mHidden) {
                f.onCreateOptionsMenu(menu, getMenuInflater());
                show = true;
            }
        }
        return show;
    }

    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        boolean show = super.onPrepareOptionsMenu(menu);
        for (Fragment f : mFragments.getFragments()) {
            if (f.mHasMenu && f.mMenuVisible && !f.mHidden) f.onPrepareOptionsMenu(menu);
        }
        return show;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (super.onOptionsItemSelected(item)) return true;
        for (Fragment f : mFragments.getFragments()) {
            if (f.mHasMenu && f.mMenuVisible && !f.mHidden && f.onOptionsItemSelected(item)) return true;
        }
        return false;
    }

    public void onAttachFragment(Fragment fragment) {
    }

    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1);
            return;
        }
        int index = register(fragment);
        mRequestCodes.put(index, requestCode);
        startActivityForResult(intent, (index << 16) + (requestCode & 0xffff));
    }

    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        if ((requestCode & 0xffff0000) != 0) throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        requestPermissions(permissions, (register(fragment) << 16) + (requestCode & 0xffff));
    }

    private int register(Fragment fragment) {
        int index = mNextRequest++;
        mRequests.put(index, fragment);
        return index;
    }

    private Fragment takeRequester(int requestCode) {
        int index = (requestCode >> 16) & 0xffff;
        if (index == 0) return null;
        Fragment f = mRequests.get(index);
        mRequests.remove(index);
        return f;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 16) & 0xffff;
        int code = mRequestCodes.get(index, requestCode & 0xffff);
        mRequestCodes.delete(index);
        Fragment f = takeRequester(requestCode);
        if (f != null) {
            f.onActivityResult(code, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Fragment f = takeRequester(requestCode);
        if (f != null) {
            f.onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
