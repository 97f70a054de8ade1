// Stand-in for Play services' GoogleApi (AAR only): a client of one Api; without Play services it is never connected.
package com.google.android.gms.common.api;

import android.app.Activity;

public abstract class GoogleApi<O> {
    private final Activity activity;
    private final Api<O> api;
    private final O options;

    protected GoogleApi(Activity activity, Api<O> api, O options, Object exceptionMapper) {
        this.activity = activity;
        this.api = api;
        this.options = options;
    }
}
