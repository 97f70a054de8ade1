// Stand-in for Play services' GoogleSignInClient (AAR only): Google sign-in is not available, so its calls fail.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** The sign-in screen's intent; with no Play services on the device nothing answers it. */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage("com.google.android.gms");
    }

    /** Signs out: fails, as no account is signed in without Play services. */
    public Task<Void> signOut() {
        return notAvailable();
    }

    /** Revokes the app's access: fails, as no account is signed in without Play services. */
    public Task<Void> revokeAccess() {
        return notAvailable();
    }

    private static Task<Void> notAvailable() {
        return Task.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Play services are not available")));
    }
}
