/*
 * Saves, retrieves and deletes username/password credentials through a Play services credential
 * client, and exposes each operation as an RxJava Single. Delete, save and retrieve each begin
 * with checkAvailability, which checks Play services, creates the client if needed and caches the
 * API availability outcome. Its failure listener reports the error and fails the Single; its
 * success listener runs the operation. Save and read outcomes pass through a ResultEmitter, which
 * stops the operation's metric timer and converts a Credential into a SavedCredential. Resolvable
 * errors go to a ResultResolver. A credential can be staged with setSavedCredential and written
 * later by flushSavedCredential.
 */
package com.twitter.account.smartlock;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.api.ResolvableApiException;

import unnamed.CredentialClient;
import unnamed.CredentialClientFactory;
import unnamed.CredentialResponse;
import unnamed.ErrorReport;
import unnamed.ErrorReporter;
import unnamed.GoogleApiHelper;
import unnamed.GpsTask;
import unnamed.GpsTasks;
import unnamed.Logger7;
import unnamed.MetricTimer;
import unnamed.MetricType;
import unnamed.MetricsRegistry;
import unnamed.NullableOptional;
import unnamed.ObjectUtils;
import unnamed.Observer3;
import unnamed.PlayServicesChecker;
import unnamed.Preconditions2;
import io.reactivex.Single;

/** A class that allows users to store their credentials using the smart lock api */
public class SmartLockController implements LoginAssistController {
    /**
     * Adapts a CredentialCallback to the Single's emitter for one SAVE or READ request. The type
     * selects the metric timer name and decides whether a credential without a password counts as
     * a failure.
     */
    private class ResultEmitter implements CredentialCallback {

        @NonNull private final CredentialRequestType type;
        private final Observer3<NullableOptional<SavedCredential>> callback;

        private ResultEmitter(
                @NonNull CredentialRequestType type,
                Observer3<NullableOptional<SavedCredential>> callback) {
            this.type = type;
            this.callback = callback;
        }

        @Override
        public void onSuccess(@Nullable Credential credential) {
            SavedCredential result = null;
            // A SavedCredential is built only when credential.getPassword() is non-null. Otherwise result
            // stays null.
            if (credential != null && credential.getPassword() != null) {
                result =
                        new SavedCredential.Builder()
                                .setUsername(credential.getId())
                                .setPassword(credential.getPassword())
                                .build();
            }
            // The timer name matches the one started in performRetrieve or performSave, so this
            // stops that operation's timer. onFailure stops the same timer.
            MetricTimer.get(
                            type == CredentialRequestType.READ
                                    ? "login:assist_retrieve"
                                    : "login:assist_save",
                            eventReporter,
                            MetricType.DEFAULT)
                    .stop();
            Logger7.debug(
                    "SmartLockController",
                    "Try emitting success for "
                            + type
                            + ". Credential: "
                            + Preconditions2.allNonNull(credential));
            // For example, a READ whose Credential has no password leaves result null and fails
            // with "Unable to retrieve credential". A SAVE in the same case emits an empty
            // NullableOptional instead.
            if (type == CredentialRequestType.READ) {
                if (result == null) {
                    onFailure(new RuntimeException("Unable to retrieve credential"));
                } else {
                    callback.onNext(NullableOptional.ofNullable(result));
                }
            } else {
                callback.onNext(NullableOptional.ofNullable(result));
            }
        }

        @Override
        public void onFailure(@NonNull Throwable t) {
            MetricTimer.get(
                            type == CredentialRequestType.READ
                                    ? "login:assist_retrieve"
                                    : "login:assist_save",
                            eventReporter,
                            MetricType.DEFAULT)
                    .stop();
            Logger7.debug("SmartLockController", "Emitting failure for " + type + ". " + t);
            callback.onError(t);
        }

        @Override
        public @NonNull CredentialRequestType getType() {
            return type;
        }
    }

    /**
     * The client stays null until checkAvailability creates it. performRetrieve, performSave and
     * deleteAfterCheck each check it for null before use.
     */
    CredentialClient client;
    /**
     * This flag is set when a retrieve request is sent and cleared when its task completes.
     * retrieveCredential refuses to start while it is true; save and delete never touch it.
     */
    private boolean requestInProgress = false;
    /**
     * Null means no check has completed yet. Otherwise it holds the cached outcome. Once false is
     * set after a failed Play services check, it is never reset, because later calls return at the
     * cached branch.
     */
    @Nullable private Boolean smartLockAvailable = null;
    /**
     * This single already-successful task is shared by every call made while availability is
     * cached as true.
     */
    private static final GpsTask<Void> COMPLETED_VOID_TASK = GpsTasks.forResult(null);

    @NonNull private final Context context;
    @NonNull private final MetricsRegistry eventReporter;
    @NonNull private final PlayServicesChecker playServices;

    /**
     * Staged by setSavedCredential and consumed by flushSavedCredential; hasSavedCredential
     * reports whether one is staged.
     */
    @Nullable private SavedCredential savedCredential;

    SmartLockController(
            @NonNull Context context,
            @NonNull MetricsRegistry registry,
            @NonNull PlayServicesChecker playServicesChecker) {
        this.context = context;
        this.eventReporter = registry;
        this.playServices = playServicesChecker;
    }

    private void startDelete(
            @NonNull SavedCredential savedCredential, @NonNull Observer3 emitter) {
        // The failure listener reports the error and fails the Single, and the success listener
        // continues with the delete. startRetrieve and startSave follow the same pattern.
        checkAvailability()
                .addOnFailureListener(ex -> onDeleteFailure(emitter, ex))
                .addOnSuccessListener(v -> deleteAfterCheck(savedCredential, emitter, v));
    }

    private void onClearCompleted(Void ignore) {
        // checkNotNull holds because this runs only after a successful availability check, and
        // such a check needs a client that checkAvailability has already created.
        Preconditions2.checkNotNull(client).disableAutoSignIn();
    }

    private void onAvailabilityChecked(GpsTask<Void> task) {
        Logger7.debug("SmartLockController", "Result from check smart lock API availability: " + task.isSuccessful());
        // Until this runs, smartLockAvailable stays null, so each checkAvailability call made in
        // the meantime starts its own check.
        smartLockAvailable = task.isSuccessful();
    }

    private static void onRetrieveFailure(@NonNull Observer3 emitter, @NonNull Exception ex) {
        ErrorReporter.report(new ErrorReport().put("smartLock", "retrieve").withThrowable(ex));
        emitter.onError(ex);
    }

    private void retrieveAfterCheck(
            @NonNull Observer3 emitter,
            @NonNull ResultResolver resolver,
            @SuppressWarnings("unused") Void ignore) {
        performRetrieve(new ResultEmitter(CredentialRequestType.READ, emitter), resolver);
    }

    private void startRetrieve(@NonNull ResultResolver resolver, @NonNull Observer3 emitter) {
        checkAvailability()
                .addOnFailureListener(ex -> onRetrieveFailure(emitter, ex))
                .addOnSuccessListener(v -> retrieveAfterCheck(emitter, resolver, v));
    }

    private void onRetrieveResult(
            @NonNull ResultEmitter emitter,
            @NonNull ResultResolver resolver,
            @NonNull GpsTask<CredentialResponse> task) {
        // The flag is cleared before the outcome is handled, including on the resolution path, so
        // from here retrieveCredential is gated only by resolver.isResolving().
        requestInProgress = false;
        if (task.isSuccessful()) {
            final CredentialResponse response = task.getResult();
            // Even a successful response fails a READ if its credential has no password;
            // ResultEmitter.onSuccess handles that case.
            emitter.onSuccess(response.getCredential());
        } else {
            Exception ex = task.getException();
            // A resolvable error goes to the resolver, which later completes the same emitter. Any
            // other error fails at once, and UnsupportedOperationException is used when the task
            // carries no exception.
            if (ex instanceof ResolvableApiException) {
                resolveResult(emitter, (ResolvableApiException) ObjectUtils.cast(ex), resolver);
            } else {
                emitter.onFailure(Preconditions2.defaultIfNull(ex, new UnsupportedOperationException()));
            }
        }
    }

    private static void onSaveFailure(@NonNull Observer3 emitter, @NonNull Exception ex) {
        ErrorReporter.report(new ErrorReport().put("smartLock", "save").withThrowable(ex));
        emitter.onError(ex);
    }

    private void saveAfterCheck(
            @NonNull Observer3 emitter,
            @NonNull SavedCredential savedCredential,
            @NonNull ResultResolver resolver,
            @SuppressWarnings("unused") Void ignore) {
        performSave(new ResultEmitter(CredentialRequestType.SAVE, emitter), savedCredential, resolver);
    }

    private void startSave(
            @NonNull SavedCredential savedCredential,
            @NonNull ResultResolver resolver,
            @NonNull Observer3 emitter) {
        checkAvailability()
                .addOnFailureListener(ex -> onSaveFailure(emitter, ex))
                .addOnSuccessListener(v -> saveAfterCheck(emitter, savedCredential, resolver, v));
    }

    private void onSaveResult(
            @NonNull ResultEmitter emitter,
            @NonNull Credential credential,
            @NonNull ResultResolver resolver,
            @NonNull GpsTask<Void> task) {
        if (task.isSuccessful()) {
            // Success reports the Credential that was sent, so the emitted SavedCredential mirrors
            // the input rather than anything read back.
            emitter.onSuccess(credential);
        } else {
            Exception ex = task.getException();
            if (ex instanceof ResolvableApiException) {
                resolveResult(emitter, (ResolvableApiException) ObjectUtils.cast(ex), resolver);
            } else {
                emitter.onFailure(Preconditions2.defaultIfNull(ex, new UnsupportedOperationException()));
            }
        }
    }

    private void resolveResult(
            ResultEmitter emitter, ResolvableApiException exception, ResultResolver resolver) {
        // A resolvable error is handed to the resolver only if no resolution is running and
        // exception.b() is not 4. Otherwise the request fails at once.
        CredentialRequestType type = emitter.getType();
        // On this path the emitter fails the request, so the caller's Single gets an error.
        if (resolver.isResolving()) {
            Logger7.warn("SmartLockController", "Cannot resolve result as a previous resolution is already in progress");
            // The error report includes the discarded exception in its message, while the caller
            // receives a separate IllegalStateException.
            ErrorReporter.report(
                    new ErrorReport()
                            .put("resolution type", type)
                            .withThrowable(
                                    new IllegalStateException(
                                            "Resolution already in progress. Will discard " + exception)));
            emitter.onFailure(new IllegalStateException("Resolution already in progress"));
            return;
        }
        // Status code 4 (sign-in required) cannot be resolved here
        if (exception.b() == 4) {
            emitter.onFailure(exception);
            return;
        }
        Logger7.debug("SmartLockController", "Begin resolving result for " + type + ". Exception: " + exception);
        resolver.resolve(exception, emitter);
    }

    private void performRetrieve(ResultEmitter emitter, ResultResolver resolver) {
        // Without a client, the request fails before the timer starts or requestInProgress is set.
        if (client == null) {
            emitter.onFailure(new UnsupportedOperationException("Credentials object is empty"));
            return;
        }
        MetricTimer.get("login:assist_retrieve", this.eventReporter, MetricType.DEFAULT).start();

        CredentialRequest retrieveRequest =
                new CredentialRequest.Builder().setPasswordLoginSupported(true).build();

        // The flag is set just before the request is sent, and onRetrieveResult clears it when the
        // task completes.
        requestInProgress = true;
        Logger7.debug("SmartLockController", "Begin retrieving credential from Smart Lock");
        client.request(retrieveRequest).addOnCompleteListener(task -> onRetrieveResult(emitter, resolver, task));
    }

    private void performSave(
            ResultEmitter emitter, SavedCredential savedCredential, ResultResolver resolver) {
        if (client == null) {
            emitter.onFailure(new UnsupportedOperationException("Credentials object is empty"));
            return;
        }
        // Unlike retrieve, save checks the resolver here, after the availability check, and fails
        // through the emitter, so the caller's Single receives the error.
        if (resolver.isResolving()) {
            emitter.onFailure(new IllegalStateException("Save already in progress"));
            return;
        }
        MetricTimer.get("login:assist_save", this.eventReporter, MetricType.DEFAULT).start();

        // This Credential is also passed to onSaveResult and is the one emitted on success.
        Credential saveRequest =
                new Credential.Builder(savedCredential.getUsername())
                        .setPassword(savedCredential.getPassword())
                        .build();

        Logger7.debug("SmartLockController", "Begin saving credential to Smart Lock");
        client.save(saveRequest).addOnCompleteListener(task -> onSaveResult(emitter, saveRequest, resolver, task));
    }

    private static void onDeleteFailure(@NonNull Observer3 emitter, @NonNull Exception ex) {
        ErrorReporter.report(new ErrorReport().put("smartLock", "delete").withThrowable(ex));
        emitter.onError(ex);
    }

    private void onDeleteResult(
            @NonNull Observer3 emitter,
            @NonNull SavedCredential savedCredential,
            @NonNull GpsTask<Void> task) {
        // The delete timer started in deleteAfterCheck is stopped on both outcomes.
        MetricTimer.get("login:assist_delete", this.eventReporter, MetricType.DEFAULT).stop();
        if (task.isSuccessful()) {
            // The emitted value is the credential that was asked to be deleted, not one returned
            // by the client.
            emitter.onNext(NullableOptional.ofNullable(savedCredential));
        } else {
            emitter.onError(Preconditions2.defaultIfNull(task.getException(), new UnsupportedOperationException()));
        }
    }

    private void deleteAfterCheck(
            @NonNull SavedCredential savedCredential,
            @NonNull Observer3 emitter,
            @SuppressWarnings("unused") Void ignore) {
        MetricTimer.get("login:assist_delete", this.eventReporter, MetricType.DEFAULT).start();
        Credential credential = new Credential.Builder(savedCredential.getUsername())
            .setPassword(savedCredential.getPassword())
            .build();
        // Copying the client to a local means the null check and the delete call use the same
        // reference.
        CredentialClient localClient = client;
        if (localClient == null) {
            // Delete errors the Single directly rather than through a ResultEmitter, so no
            // resolver is involved.
            emitter.onError(new UnsupportedOperationException("Credentials object is empty"));
            return;
        }
        localClient
            .delete(credential)
            .addOnCompleteListener(task -> onDeleteResult(emitter, savedCredential, task));
    }

    @Override
    public void setSavedCredential(@NonNull SavedCredential credential) {
        savedCredential = credential;
    }

    @Override
    public void clearSavedCredential() {
        // Only the success path is handled, so a failed availability check makes this call do
        // nothing. It disables auto sign-in on the client and leaves the staged savedCredential
        // untouched.
        checkAvailability().addOnSuccessListener(v -> onClearCompleted(v));
    }

    @Override
    public Single<NullableOptional<SavedCredential>> deleteCredential(
            @NonNull SavedCredential savedCredential) {
        // Single.create defers the work, so nothing runs until the Single is subscribed, and each
        // subscription starts a new delete.
        return Single.create(emitter -> startDelete(savedCredential, emitter));
    }

    @Override
    public boolean hasSavedCredential() {
        return savedCredential != null;
    }

    @Override
    public Single<NullableOptional<SavedCredential>> saveCredential(
            @NonNull SavedCredential credential, @NonNull ResultResolver resolver) {
        // As with delete, the save starts only when the returned Single is subscribed.
        return Single.create(emitter -> startSave(credential, resolver, emitter));
    }

    @Override
    public Single<NullableOptional<SavedCredential>> retrieveCredential(
            @NonNull ResultResolver resolver) {
        // This check runs when retrieveCredential is called, not on subscription. A Single
        // obtained while idle can therefore start a request later, even if another request has
        // begun by then.
        if (requestInProgress || resolver.isResolving()) {
            Logger7.warn("SmartLockController",
                    "Cannot request credential as previous request is already in progress");
            return Single.error(new IllegalStateException("Request already in progress"));
        }
        return Single.create(emitter -> startRetrieve(resolver, emitter));
    }

    @Override
    public Single<NullableOptional<SavedCredential>> flushSavedCredential(
            @NonNull final ResultResolver resolver) {
        // For example, after setSavedCredential(c), the first flush returns the save Single for c
        // and clears the stage, so a second flush returns an empty NullableOptional. The save
        // itself waits until the returned Single is subscribed.
        if (savedCredential != null) {
           Single<NullableOptional<SavedCredential>> result =
                    saveCredential(savedCredential, resolver);
            savedCredential = null;
            return result;
        }
        return Single.just(NullableOptional.empty());
    }

    /**
     * Checks whether the Smart Lock API can be used, creating the credential client if needed. The
     * result of the availability check is cached so that the check only runs once.
     */
    GpsTask<Void> checkAvailability() {
        // A cached true returns the shared completed task. A cached false returns a new task
        // failed with UnsupportedOperationException.
        if (smartLockAvailable != null) {
            return smartLockAvailable
                ? COMPLETED_VOID_TASK
                : GpsTasks.forException(new UnsupportedOperationException());
        }
        // Missing Play services is cached as unavailable, and the client is never created.
        if (!playServices.isAvailable()) {
            smartLockAvailable = false;
            Logger7.warn("SmartLockController",
                    "Cannot use smart lock as play services is not available");
            return GpsTasks.forException(new UnsupportedOperationException("play services not available"));
        }
        if (client == null) {
            Logger7.debug("SmartLockController", "Initializing credential client");
            // The client is created once and reused by every later operation; the availability
            // check below runs against it.
            client = CredentialClientFactory.create(context);
        }
        // onAvailabilityChecked is a completion listener, so the cache is filled on success or
        // failure. The task is returned so callers can attach their own listeners.
        return GoogleApiHelper.getInstance()
            .checkApiAvailability(client)
            .addOnCompleteListener(this::onAvailabilityChecked);
    }
}
