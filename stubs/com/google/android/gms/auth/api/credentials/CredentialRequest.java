// Stand-in for Play services' CredentialRequest (AAR only): which credentials to ask for.
package com.google.android.gms.auth.api.credentials;

public final class CredentialRequest {
    private final boolean passwordLoginSupported;

    private CredentialRequest(boolean passwordLoginSupported) { this.passwordLoginSupported = passwordLoginSupported; }

    public boolean isPasswordLoginSupported() { return passwordLoginSupported; }

    public static final class Builder {
        private boolean passwordLoginSupported;

        /** Sets whether password credentials are asked for. */
        public Builder setPasswordLoginSupported(boolean supported) {
            passwordLoginSupported = supported;
            return this;
        }

        /** Builds the request. */
        public CredentialRequest build() { return new CredentialRequest(passwordLoginSupported); }
    }
}
