// Stand-in for Play services' LifecycleCallback (AAR only): hooks that follow the host activity's lifecycle.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public abstract class LifecycleCallback {
    /** On create, with the saved state. */
    public void f(Bundle savedInstanceState) {}

    /** On start. */
    public void j() {}

    /** On resume. */
    public void h() {}

    /** On stop. */
    public void k() {}

    /** On destroy. */
    public void g() {}
}
