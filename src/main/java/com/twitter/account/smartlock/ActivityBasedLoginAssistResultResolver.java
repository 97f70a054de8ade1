/*
 * Turns a resolvable credential-API exception into an activity-result round trip. resolve starts
 * the resolution with the request type's code as the request code, stores the callback and sets
 * resolving. The activity result for that code later completes the callback and clears both.
 * create builds the result source from an ActivityBase, filtering the activity's result stream by
 * request code.
 */
package com.twitter.account.smartlock;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.twitter.account.smartlock.LoginAssistController.CredentialCallback;
import com.twitter.account.smartlock.LoginAssistController.CredentialRequestType;

import unnamed.ActivityBase;
import unnamed.ActivityResultListener;
import unnamed.RxExtensionsKt;
import unnamed.SavedStateHolder;
import unnamed.StateNotifier;

/**
 * An implementation of {@link ResultResolver} that receives the result of a {@link
 * ResolvableApiException} resolution through the activity results of the host activity.
 */
@SavedStateHolder
public class ActivityBasedLoginAssistResultResolver implements ResultResolver {
    /**
     * This interface decouples lifecycle registration and result delivery from ActivityBase, so
     * the public constructor accepts any host that can supply them.
     */
    public interface ActivityResultSource {

        /** Returns the notifier that the resolver registers itself with. */
        @NonNull
        StateNotifier getLifecycle();

        /**
         * Subscribes to results delivered to the activity for the given request code.
         */
        void subscribe(int requestCode, @NonNull ActivityResultListener receiver);
    }

    private final Activity activity;
    /**
     * The callback is set only after a resolution starts successfully and is cleared once its
     * result is handled; a result that arrives while it is null is ignored.
     */
    private CredentialCallback pendingCallback;
    /**
     * The flag is package-private so the saved-state class can read and write it. It is true from
     * a successful resolve until the matching result is handled.
     */
    boolean resolving = false;

    public ActivityBasedLoginAssistResultResolver(
            @NonNull final Activity activity,
            @NonNull final ActivityResultSource activityResultProvider) {
        this.activity = activity;
        activityResultProvider.getLifecycle().register(this);
        // There is one subscription per request type, so results for both SAVE (100) and READ
        // (101) reach onActivityResult. The code itself is not passed on, so a result for either
        // code completes whichever callback is pending.
        for (CredentialRequestType requestType : CredentialRequestType.values()) {
            activityResultProvider.subscribe(
                    requestType.getCode(), (r, i) -> this.onActivityResult(r, i));
        }
    }

    /**
     * Creates a {@link ResultResolver} that subscribes to the activity results delivered to the
     * given {@link ActivityBase}.
     */
    @NonNull
    public static ResultResolver create(@NonNull final ActivityBase activity) {
        return new ActivityBasedLoginAssistResultResolver(
                activity,
                new ActivityBasedLoginAssistResultResolver.ActivityResultSource() {
                    @NonNull
                    @Override
                    public StateNotifier getLifecycle() {
                        return activity.getStateNotifier();
                    }

                    @Override
                    public void subscribe(
                            final int requestCode, @NonNull final ActivityResultListener emitter) {
                        // Only results whose request code equals this subscription's code are
                        // forwarded, as a result code plus data Intent, to the listener.
                        RxExtensionsKt.subscribeWithCompletion(
                                activity.getActivityEvents()
                                        .getResults()
                                        .observe()
                                        .filter(
                                                result -> {
                                                    return result.getRequestCode() == requestCode;
                                                }),
                                result -> emitter.onActivityResult(result.getResultCode(), result.getData()));
                    }
                });
    }

    private void onActivityResult(final int resultCode, @Nullable final Intent data) {
        if (pendingCallback != null) {
            // For example, RESULT_OK with a Credential stored under Credential.EXTRA_KEY gives
            // onSuccess(credential), and RESULT_OK with null data gives onSuccess(null). Any other
            // code, such as RESULT_CANCELED (0), becomes an ApiException whose Status carries that
            // code.
            if (resultCode == Activity.RESULT_OK) {
                Credential credential = null;
                if (data != null) {
                    credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                }
                pendingCallback.onSuccess(credential);
            } else {
                pendingCallback.onFailure(new ApiException(new Status(resultCode)));
            }
            // The callback and flag are cleared after notifying, so a repeated result does nothing
            // and a new resolve can begin.
            pendingCallback = null;
            resolving = false;
        }
    }

    @Override
    public void resolve(@NonNull ResolvableApiException exception, CredentialCallback callback) {
        try {
            // Using the request type's code as the request code is what routes the outcome back
            // through the matching subscription in the constructor.
            exception.startResolutionForResult(activity, callback.getType().getCode());
            // The callback is stored only after startResolutionForResult returns. If that call
            // throws, the callback fails at once and the resolver stays idle.
            pendingCallback = callback;
            resolving = true;
        } catch (IntentSender.SendIntentException e) {
            callback.onFailure(e);
        }
    }

    @Override
    public boolean isResolving() {
        return resolving;
    }
}
