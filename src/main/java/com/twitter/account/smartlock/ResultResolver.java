package com.twitter.account.smartlock;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ResolvableApiException;
import com.twitter.account.smartlock.LoginAssistController.CredentialCallback;

/**
 * Resolves a {@link ResolvableApiException} and delivers the outcome to a {@link
 * CredentialCallback}.
 */
public interface ResultResolver {
    void resolve(@NonNull ResolvableApiException exception, CredentialCallback callback);

    /**
     * Callers check this before starting another resolution, because only one may run at a time.
     */
    boolean isResolving();
}
