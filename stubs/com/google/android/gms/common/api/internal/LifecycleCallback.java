// Stand-in for Play services' LifecycleCallback (AAR only): hooks that follow the host activity's lifecycle.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public abstract class LifecycleCallback {
    /** On create, with the saved state. */
    public void onCreate(Bundle savedInstanceState) {}

    /** On start. */
    public void onStart() {}

    /** On resume. */
    public void onResume() {}

    /** On stop. */
    public void onStop() {}

    /** On destroy. */
    public void onDestroy() {}
}
