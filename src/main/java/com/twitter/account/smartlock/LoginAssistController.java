package com.twitter.account.smartlock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.credentials.Credential;

import unnamed.NullableOptional;
import unnamed.Preconditions2;
import unnamed.Preferences;
import io.reactivex.Single;

/** An interface for saving or retrieving credentials */
public interface LoginAssistController {
    /**
     * Receives exactly one outcome per resolution. getType supplies the request code used to start
     * that resolution and to match its result.
     */
    interface CredentialCallback {
        void onSuccess(@Nullable Credential credential);

        void onFailure(@NonNull Throwable t);

        @NonNull
        CredentialRequestType getType();
    }

    /**
     * Save the given username and password to be used for login later
     *
     * @param credential the credential to be saved
     */
    void setSavedCredential(@NonNull SavedCredential credential);

    /** Clear any saved credential */
    void clearSavedCredential();

    /**
     * Delete the given username and password from the smart lock credential storage
     *
     * @param credential the credential to be deleted
     */
    Single<NullableOptional<SavedCredential>> deleteCredential(@NonNull SavedCredential credential);

    /**
     * Return whether the system has previously saved credential
     *
     * @return a boolean indicating whether the system has previously saved credential
     */
    boolean hasSavedCredential();

    /**
     * The resolver handles any resolvable error raised while saving.
     */
    Single<NullableOptional<SavedCredential>> saveCredential(
            @NonNull SavedCredential credential, @NonNull ResultResolver resolver);

    /**
     * At any given time, only one retrieval of the credential is allowed.
     */
    Single<NullableOptional<SavedCredential>> retrieveCredential(
            @NonNull ResultResolver resolver);

    /**
     * Flush any saved credential that was previously set. If no such credential exists, then this
     * does nothing
     */
    Single<NullableOptional<SavedCredential>> flushSavedCredential(
            @NonNull final ResultResolver resolver);

    /** A model that holds on to username and password */
    class SavedCredential {
        private final String username;
        private final String password;

        public static final class Builder extends unnamed.Builder<SavedCredential> {
            private String username;
            private String password;

            @NonNull
            @Override
            protected SavedCredential createInstance() {
                return new SavedCredential(this);
            }

            @NonNull
            public Builder setUsername(@NonNull String username) {
                this.username = username;
                return this;
            }

            @NonNull
            public Builder setPassword(@NonNull String password) {
                this.password = password;
                return this;
            }
        }

        /**
         * Both fields go through Preconditions2.checkNotBlank before they are stored, so build()
         * relies on both setters having been called.
         */
        private SavedCredential(@NonNull Builder builder) {
            this.username = Preconditions2.checkNotBlank(builder.username);
            this.password = Preconditions2.checkNotBlank(builder.password);
        }

        @NonNull
        public String getUsername() {
            return username;
        }

        @NonNull
        public String getPassword() {
            return password;
        }
    }

    /**
     * The type of a credential request. Its code is used as the request code when resolving a
     * {@code ResolvableApiException}, and to tell the delivered results apart.
     */
    enum CredentialRequestType {
        /**
         * The codes must stay distinct, since each doubles as an activity request code and results
         * are told apart by it.
         */
        SAVE(100),
        READ(101);

        private final int code;

        CredentialRequestType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** Persists the logged-in identifier used by login assist. */
    class LoggedInIdentifierStore {
        @NonNull final Preferences prefs;

        LoggedInIdentifierStore(@NonNull Preferences prefs) {
            this.prefs = prefs;
        }

        @NonNull
        public String getLoggedInIdentifier() {
            // Returns the empty string when no identifier has been stored. The same key is used by
            // the setter.
            return prefs.getString("login_assist_logged_in_identifier", "");
        }

        public void setLoggedInIdentifier(@NonNull String identifier) {
            prefs.edit().putString("login_assist_logged_in_identifier", identifier).apply();
        }
    }
}
