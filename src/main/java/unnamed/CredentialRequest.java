/*
 * Holds an immutable credential request made of password options, Google ID token options, an
 * optional session id and an auto-select flag, and each nested options type has its own builder.
 * Each builder gathers values in mutable fields and passes them to a package-private constructor
 * on build(), which normalizes input, for example by sorting scopes. Equality and hashing cover
 * every stored field through dqq. writeToParcel writes the same fields under fixed numeric ids
 * through w4y, bracketed by the header from w4y.a and the closing w4y.b call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CredentialRequest extends ki {
    @RecentlyNonNull
    public static final Parcelable.Creator<CredentialRequest> CREATOR = new zi90();
    private final PasswordOptions passwordOptions;
    private final GoogleIdTokenOptions googleIdTokenOptions;
    private final String sessionId;
    private final boolean autoSelectEnabled;

    /**
     * Describes whether a Google ID token is wanted and how: the server client id, nonce, account,
     * scopes and whether to filter by authorized accounts.
     */
    public static final class GoogleIdTokenOptions extends ki {
        @RecentlyNonNull
        public static final Parcelable.Creator<GoogleIdTokenOptions> CREATOR = new zj90();
        private final boolean idTokenRequested;
        private final String serverClientId;
        private final String nonce;
        private final boolean filterByAuthorized;
        private final List<String> scopes;
        private final String account;

        /**
         * Starts with idTokenRequested false and filterByAuthorized true, and with every string
         * and the scope list null. It offers setters only for the server client id, the token flag
         * and the filter flag, so every instance it builds has null nonce, account and scopes.
         */
        public static final class GoogleIdTokenOptionsBuilder {
            private boolean idTokenRequested;
            private String serverClientId;
            private String nonce;
            private boolean filterByAuthorized;
            private String account;
            private List<String> scopes;

            public GoogleIdTokenOptionsBuilder() {
                this.idTokenRequested = false;
                this.serverClientId = null;
                this.nonce = null;
                this.filterByAuthorized = true;
                this.account = null;
                this.scopes = null;
            }

            @RecentlyNonNull
            public GoogleIdTokenOptions build() {
                return new GoogleIdTokenOptions(this.idTokenRequested, this.serverClientId, this.nonce, this.filterByAuthorized, this.account, this.scopes);
            }

            @RecentlyNonNull
            public GoogleIdTokenOptionsBuilder setFilterByAuthorized(boolean filterByAuthorized) {
                this.filterByAuthorized = filterByAuthorized;
                return this;
            }

            @RecentlyNonNull
            public GoogleIdTokenOptionsBuilder setServerClientId(@RecentlyNonNull String serverClientId) {
                this.serverClientId = vss.g(serverClientId);
                return this;
            }

            @RecentlyNonNull
            public GoogleIdTokenOptionsBuilder setIdTokenRequested(boolean idTokenRequested) {
                this.idTokenRequested = idTokenRequested;
                return this;
            }
        }

        /**
         * When idTokenRequested is true, serverClientId goes to vss.l with a message requiring it
         * for token requests. With the flag false, the id gets no check here, so the default
         * builder's null id passes.
         */
        GoogleIdTokenOptions(boolean idTokenRequested, String serverClientId, String nonce, boolean filterByAuthorized, String account, List<String> scopes) {
            this.idTokenRequested = idTokenRequested;
            if (idTokenRequested) {
                vss.l(serverClientId, "serverClientId must be provided if Google ID tokens are requested");
            }
            this.serverClientId = serverClientId;
            this.nonce = nonce;
            this.filterByAuthorized = filterByAuthorized;
            // Reading the outer CREATOR initializes the outer class.
            Parcelable.Creator<CredentialRequest> creator = CredentialRequest.CREATOR;
            // Null and empty scope lists both become null, and a non-empty list is copied and then
            // sorted, so equality, hashing and the parcel see one form. For example, scopes
            // profile, email and scopes email, profile produce equal options, and the caller's own
            // list keeps its order.
            if (scopes == null || scopes.isEmpty()) {
                scopes = null;
            } else {
                ArrayList<String> sorted = new ArrayList<>(scopes);
                Collections.sort(sorted);
                scopes = sorted;
            }
            this.scopes = scopes;
            this.account = account;
        }

        @RecentlyNonNull
        public static GoogleIdTokenOptionsBuilder builder() {
            return new GoogleIdTokenOptionsBuilder();
        }

        public boolean isIdTokenRequested() {
            return this.idTokenRequested;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof GoogleIdTokenOptions)) {
                return false;
            }
            GoogleIdTokenOptions other = (GoogleIdTokenOptions) obj;
            // Checks the same six fields that hashCode passes to dqq.b; a new field has to be
            // added to both, and to writeToParcel as well.
            return this.idTokenRequested == other.idTokenRequested && dqq.a(this.serverClientId, other.serverClientId) && dqq.a(this.nonce, other.nonce) && this.filterByAuthorized == other.filterByAuthorized && dqq.a(this.account, other.account) && dqq.a(this.scopes, other.scopes);
        }

        @Override
        public int hashCode() {
            return dqq.b(this.idTokenRequested, this.serverClientId, this.nonce, this.filterByAuthorized, this.account, this.scopes);
        }

        public boolean isFilterByAuthorized() {
            return this.filterByAuthorized;
        }

        @RecentlyNullable
        public List<String> getScopes() {
            return this.scopes;
        }

        @RecentlyNullable
        public String getAccount() {
            return this.account;
        }

        @RecentlyNullable
        public String getNonce() {
            return this.nonce;
        }

        /**
         * Writes ids 1 to 6 in the order the constructor assigns them, between the header from
         * w4y.a and the closing w4y.b. Renumbering or reordering these calls changes the written
         * parcel layout.
         */
        @Override
        public void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
            int header = w4y.a(dest);
            w4y.c(dest, 1, isIdTokenRequested());
            w4y.q(dest, 2, getServerClientId(), false);
            w4y.q(dest, 3, getNonce(), false);
            w4y.c(dest, 4, isFilterByAuthorized());
            w4y.q(dest, 5, getAccount(), false);
            w4y.s(dest, 6, getScopes(), false);
            w4y.b(dest, header);
        }

        @RecentlyNullable
        public String getServerClientId() {
            return this.serverClientId;
        }
    }

    /**
     * Carries one flag telling whether password credentials are supported; its builder starts that
     * flag at false.
     */
    public static final class PasswordOptions extends ki {
        @RecentlyNonNull
        public static final Parcelable.Creator<PasswordOptions> CREATOR = new ak90();
        private final boolean supported;

        public static final class PasswordOptionsBuilder {
            private boolean supported;

            public PasswordOptionsBuilder() {
                this.supported = false;
            }

            @RecentlyNonNull
            public PasswordOptions build() {
                return new PasswordOptions(this.supported);
            }

            @RecentlyNonNull
            public PasswordOptionsBuilder setSupported(boolean supported) {
                this.supported = supported;
                return this;
            }
        }

        PasswordOptions(boolean supported) {
            this.supported = supported;
        }

        @RecentlyNonNull
        public static PasswordOptionsBuilder builder() {
            return new PasswordOptionsBuilder();
        }

        /**
         * Equal exactly when both supported flags match, and hashCode likewise uses only that
         * flag.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof PasswordOptions)) {
                return false;
            }
            PasswordOptions other = (PasswordOptions) obj;
            return this.supported == other.supported;
        }

        @Override
        public int hashCode() {
            return dqq.b(this.supported);
        }

        public boolean isSupported() {
            return this.supported;
        }

        @Override
        public void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
            int header = w4y.a(dest);
            w4y.c(dest, 1, isSupported());
            w4y.b(dest, header);
        }
    }

    /**
     * sessionId starts null and autoSelectEnabled false by Java defaults, while the constructor
     * gives both option objects explicit defaults.
     */
    public static final class CredentialRequestBuilder {
        private String sessionId;

        private boolean autoSelectEnabled;
        private PasswordOptions passwordOptions;
        private GoogleIdTokenOptions googleIdTokenOptions;

        /**
         * Seeds both options with not-supported and not-requested instances, so build() works with
         * no setter called. The token options built here skip the server id check because their
         * flag is false.
         */
        public CredentialRequestBuilder() {
            PasswordOptions.PasswordOptionsBuilder passwordOptionsBuilder = PasswordOptions.builder();
            passwordOptionsBuilder.setSupported(false);
            this.passwordOptions = passwordOptionsBuilder.build();
            GoogleIdTokenOptions.GoogleIdTokenOptionsBuilder googleIdTokenOptionsBuilder = GoogleIdTokenOptions.builder();
            googleIdTokenOptionsBuilder.setIdTokenRequested(false);
            this.googleIdTokenOptions = googleIdTokenOptionsBuilder.build();
        }

        @RecentlyNonNull
        public CredentialRequest build() {
            return new CredentialRequest(this.passwordOptions, this.googleIdTokenOptions, this.sessionId, this.autoSelectEnabled);
        }

        @RecentlyNonNull
        public CredentialRequestBuilder setAutoSelectEnabled(boolean autoSelectEnabled) {
            this.autoSelectEnabled = autoSelectEnabled;
            return this;
        }

        @RecentlyNonNull
        public CredentialRequestBuilder setGoogleIdTokenOptions(@RecentlyNonNull GoogleIdTokenOptions googleIdTokenOptions) {
            this.googleIdTokenOptions = vss.k(googleIdTokenOptions);
            return this;
        }

        @RecentlyNonNull
        public final CredentialRequestBuilder setSessionId(@RecentlyNonNull String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        @RecentlyNonNull
        public CredentialRequestBuilder setPasswordOptions(@RecentlyNonNull PasswordOptions passwordOptions) {
            this.passwordOptions = vss.k(passwordOptions);
            return this;
        }
    }

    /**
     * sessionId is stored as given and stays null when the builder never set one.
     */
    CredentialRequest(PasswordOptions passwordOptions, GoogleIdTokenOptions googleIdTokenOptions, String sessionId, boolean autoSelectEnabled) {
        this.passwordOptions = vss.k(passwordOptions);
        this.googleIdTokenOptions = vss.k(googleIdTokenOptions);
        this.sessionId = sessionId;
        this.autoSelectEnabled = autoSelectEnabled;
    }

    @RecentlyNonNull
    public static CredentialRequestBuilder builder() {
        return new CredentialRequestBuilder();
    }

    /**
     * Passes the same option objects and the flag into a fresh builder. A null sessionId is
     * skipped, which leaves the builder's own null default in place.
     */
    @RecentlyNonNull
    public static CredentialRequestBuilder toBuilder(@RecentlyNonNull CredentialRequest credentialRequest) {
        vss.k(credentialRequest);
        CredentialRequestBuilder builder = builder();
        builder.setGoogleIdTokenOptions(credentialRequest.getGoogleIdTokenOptions());
        builder.setPasswordOptions(credentialRequest.getPasswordOptions());
        builder.setAutoSelectEnabled(credentialRequest.autoSelectEnabled);
        String sessionId = credentialRequest.sessionId;
        if (sessionId != null) {
            builder.setSessionId(sessionId);
        }
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CredentialRequest)) {
            return false;
        }
        CredentialRequest credentialRequest = (CredentialRequest) obj;
        // Covers the same four fields that hashCode hashes, so both methods need updating
        // together.
        return dqq.a(this.passwordOptions, credentialRequest.passwordOptions) && dqq.a(this.googleIdTokenOptions, credentialRequest.googleIdTokenOptions) && dqq.a(this.sessionId, credentialRequest.sessionId) && this.autoSelectEnabled == credentialRequest.autoSelectEnabled;
    }

    @Override
    public int hashCode() {
        return dqq.b(this.passwordOptions, this.googleIdTokenOptions, this.sessionId, this.autoSelectEnabled);
    }

    @RecentlyNonNull
    public GoogleIdTokenOptions getGoogleIdTokenOptions() {
        return this.googleIdTokenOptions;
    }

    @RecentlyNonNull
    public PasswordOptions getPasswordOptions() {
        return this.passwordOptions;
    }

    public boolean isAutoSelectEnabled() {
        return this.autoSelectEnabled;
    }

    /**
     * Writes the nested options under ids 1 and 2 with w4y.p, which receives the caller's flags,
     * then the session id under 3 and the flag under 4.
     */
    @Override
    public void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
        int header = w4y.a(dest);
        w4y.p(dest, 1, getPasswordOptions(), flags, false);
        w4y.p(dest, 2, getGoogleIdTokenOptions(), flags, false);
        w4y.q(dest, 3, this.sessionId, false);
        w4y.c(dest, 4, isAutoSelectEnabled());
        w4y.b(dest, header);
    }
}
