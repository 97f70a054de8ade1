package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import androidx.annotation.Nullable;

/**
 * Google Sign-In client.
 */
public final class SignInClient extends GmsClient {
    public final GoogleSignInOptions signInOptions;

    /**
     * Construct a {@code SignInClient} instance.
     * @param context The application's context.
     * @param looper The looper to use when invoking callbacks.
     * @param clientSettings The settings for setting up the api client.
     * @param googleSignInOptions The sign-in options.
     * @param connectedListener The listener to use when connected.
     * @param failedListener The listener to use when connection fails.
     */
    public SignInClient(final Context context, final Looper looper, final ClientSettings clientSettings, @Nullable final GoogleSignInOptions googleSignInOptions, final GoogleApiClient.ConnectionCallbacks connectedListener, final GoogleApiClient.OnConnectionFailedListener failedListener) {
        super(context, looper, 91, clientSettings, connectedListener, failedListener);
        // Builds on the given options when present, else on defaults; either way a new session
        // value is set next.
        final GoogleSignInOptions.Builder builder = (googleSignInOptions != null) ? new GoogleSignInOptions.Builder(googleSignInOptions) : new GoogleSignInOptions.Builder();
        builder.i = SignInSessions.create();
        final Set<Scope> c = clientSettings.c;
        // Each scope from the client settings joins the builder's scope set, where duplicates
        // collapse; the extra array is empty, so addAll adds nothing. An empty settings set leaves
        // the scopes unchanged.
        if (!c.isEmpty()) {
            for (final Scope scope : c) {
                final Scope[] scopes = new Scope[0];
                final HashSet scopeSet = builder.a;
                scopeSet.add(scope);
                scopeSet.addAll(Arrays.asList(scopes));
            }
        }
        // Built once here; signInOptions does not change afterwards.
        this.signInOptions = builder.build();
    }

    @Override
    public final String getStartServiceAction() {
        // Must stay in step with the service descriptor used below.
        return "com.google.android.gms.auth.api.signin.service.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(final IBinder binder) {
        SignInServiceProxy proxy;
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            proxy = null;
        }
        else {
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
            // A local interface of the proxy type is used directly; otherwise the binder is
            // wrapped in a new proxy.
            if (queryLocalInterface instanceof SignInServiceProxy) {
                proxy = (SignInServiceProxy)queryLocalInterface;
            }
            else {
                proxy = new SignInServiceProxy(binder);
            }
        }
        return proxy;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }
}
