// Stand-in for Play services' GoogleSignInOptions (AAR only): the scopes and tokens a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {
    /** The default sign-in: the user's id and basic profile. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().requestScopes(new Scope("openid")).requestScopes(new Scope("profile")).build();

    private final Set<Scope> scopes;
    private final String serverClientIdForIdToken;
    private final String serverClientIdForAuthCode;

    private GoogleSignInOptions(Builder builder) {
        scopes = new HashSet<>(builder.scopes);
        serverClientIdForIdToken = builder.idTokenClientId;
        serverClientIdForAuthCode = builder.authCodeClientId;
    }

    public Set<Scope> getScopes() { return new HashSet<>(scopes); }

    public static final class Builder {
        private final Set<Scope> scopes = new HashSet<>();
        private String idTokenClientId;
        private String authCodeClientId;

        public Builder() {}

        public Builder(GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
            idTokenClientId = options.serverClientIdForIdToken;
            authCodeClientId = options.serverClientIdForAuthCode;
        }

        /** Asks for an ID token for the server client id. */
        public Builder requestIdToken(String serverClientId) {
            idTokenClientId = serverClientId;
            return this;
        }

        /** Asks for a server auth code for the server client id. */
        public Builder requestServerAuthCode(String serverClientId) {
            authCodeClientId = serverClientId;
            return this;
        }

        /** Asks for the scope. */
        public Builder requestScopes(Scope scope) {
            scopes.add(scope);
            return this;
        }

        public GoogleSignInOptions build() { return new GoogleSignInOptions(this); }
    }
}
