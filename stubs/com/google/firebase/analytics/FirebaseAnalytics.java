// Stand-in for Firebase Analytics (AAR only): analytics are not available; the user id is kept and sent nowhere.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private String userId;

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** Sets the user id. */
    public void b(String id) { userId = id; }
}
