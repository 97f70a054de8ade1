// Stand-in for Play services' HintRequest (AAR only): which sign-in hints to ask for.
package com.google.android.gms.auth.api.credentials;

public final class HintRequest {
    private final boolean phoneNumberIdentifierSupported;

    private HintRequest(boolean phoneNumberIdentifierSupported) { this.phoneNumberIdentifierSupported = phoneNumberIdentifierSupported; }

    public boolean isPhoneNumberIdentifierSupported() { return phoneNumberIdentifierSupported; }

    public static final class Builder {
        private boolean phoneNumberIdentifierSupported;

        /** Sets whether phone numbers are asked for. */
        public Builder setPhoneNumberIdentifierSupported(boolean supported) {
            phoneNumberIdentifierSupported = supported;
            return this;
        }

        public HintRequest build() { return new HintRequest(phoneNumberIdentifierSupported); }
    }
}
