/*
 * Wraps a Google sign-in client built from the configured client id and requested scopes, and
 * exposes it through AsyncRunner callbacks. executeWithResult listens for the activity result
 * under RC_SIGN_IN and launches the sign-in intent. It then turns the returned account into a
 * GoogleSsoResult, or routes the error to the cancel or failure callback. execute only signs the
 * client out. SavedState writes and reads the signInInProgress flag, so a recreated instance does
 * not relaunch a pending sign-in.
 */
package com.twitter.onboarding.sso.core

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.twitter.savedstate.ParcelableState
import java.io.IOException
import unnamed.ActivityResult
import unnamed.AsyncRunner
import unnamed.EventSource
import unnamed.GeneratedSavedState
import unnamed.GoogleSignInHandler
import unnamed.GoogleSsoResult
import unnamed.Mapper2
import unnamed.ObjectInput
import unnamed.ObjectOutput
import unnamed.SsoConfig
import unnamed.StateNotifier
import unnamed.subscribeActivityResult

class GoogleSsoClientImpl constructor(
    private val activity: Activity,
    private val resultExtractor: GoogleSignInHandler,
    private val activityResultObservable: EventSource<ActivityResult>,
    ssoConfig: SsoConfig,
    scopes: List<String>,
    clientFactory: Mapper2<GoogleSignInOptions, GoogleSignInClient>,
    savedStateHandler: StateNotifier<GoogleSsoClientImpl>
) : AsyncRunner {

    /**
     * True from launching the sign-in intent until its result arrives.
     */
    @JvmField
    var signInInProgress: Boolean = false

    init {
        // Hands this instance to the saved-state handler during construction; this runs before
        // signInClient below is assigned, since initializers run in declaration order.
        savedStateHandler.emitValue(this)
    }

    /**
     * Requests both an ID token and a server auth code for the same client id, plus one Scope per
     * entry in scopes; an empty list adds none.
     */
    private val signInClient: GoogleSignInClient =
        clientFactory.create(
            GoogleSignInOptions.Builder()
                .requestIdToken(ssoConfig.clientId())
                .requestServerAuthCode(ssoConfig.clientId())
                .also { builder ->
                        scopes.forEach { scope ->
                            builder.requestScopes(Scope(scope))
                        }
                }
                .build()
        )

    override fun execute(onSuccess: () -> Unit, onFailure: (Exception) -> Unit) {
        signInClient
            .signOut()
            .also {
                // Both listeners are bound to the activity; failures reach onFailure wrapped in
                // GoogleSsoException.
                it.addOnSuccessListener(activity) { onSuccess() }
                it.addOnFailureListener(activity) { ex -> onFailure(GoogleSsoException(cause = ex)) }
            }
    }

    override fun executeWithResult(
        onSuccess: (GoogleSsoResult) -> Unit,
        onFailure: (Exception) -> Unit,
        onCancel: () -> Unit
    ) {
        // Subscribes before launching so the result for RC_SIGN_IN is caught; the flag is cleared
        // first so a later call can launch again.
        activityResultObservable.subscribeActivityResult(RC_SIGN_IN) {
            signInInProgress = false
            resultExtractor
                .signIn(it.data)
                .also { task ->
                    task.addOnSuccessListener(activity) { account: GoogleSignInAccount ->
                        handleSignInSuccess(onSuccess, onFailure, account)
                    }
                    task.addOnFailureListener(activity) { ex ->
                        handleSignInError(onCancel, onFailure, ex)
                    }
                }
        }

        // Skips the launch while one is pending; for example, when the flag was restored as true
        // after recreation, only the listener is attached again.
        if (!signInInProgress) {
            signInInProgress = true
            activity.startActivityForResult(signInClient.signInIntent, RC_SIGN_IN)
        }
    }

    private fun handleSignInSuccess(
        onSuccess: (GoogleSsoResult) -> Unit,
        onFailure: (Exception) -> Unit,
        account: GoogleSignInAccount
    ) = account.run {
        // Copied to a local so the null check holds for the constructor call below.
        val idToken = this.idToken
        if (idToken == null) {
            onFailure(GoogleSsoException("ID Token is missing from GoogleSignInAccount"))
        } else {
            // Granted scope URIs are joined with spaces, so two scopes a and b give "a b".
            onSuccess(
                GoogleSsoResult(
                    googleIdToken = idToken,
                    authCode = serverAuthCode,
                    scopeString = grantedScopes.joinToString(" ") { it.scopeUri }
                )
            )
        }
    }

    private fun handleSignInError(
        onCancel: () -> Unit,
        onFailure: (Exception) -> Unit,
        ex: Exception
    ) {
        // Only an ApiException with SIGN_IN_CANCELLED status counts as a cancel; every other error
        // is wrapped and sent to onFailure.
        if (ex is ApiException && ex.statusCode == SIGN_IN_CANCELLED) {
            onCancel()
        } else {
            onFailure(GoogleSsoException(cause = ex))
        }
    }

    @GeneratedSavedState
    open class SavedState<OBJ : GoogleSsoClientImpl> : ParcelableState<OBJ> {
        protected constructor(parcel: Parcel) : super(parcel)

        /** Save state for the passed-in object. */
        constructor(impl: OBJ) : super(impl)

        @Throws(IOException::class)
        override fun serializeValue(objectOutput: ObjectOutput, impl: OBJ) {
            super.serializeValue(objectOutput, impl)
            // Written after the superclass data, and deserializeValue reads it back at the same
            // position, so the two orders must stay matched.
            objectOutput.writeBoolean(impl.signInInProgress)
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserializeValue(objectInput: ObjectInput, impl: OBJ): OBJ =
            (super.deserializeValue(objectInput, impl) as GoogleSsoClientImpl).also {
                it.signInInProgress = objectInput.readBoolean()
            } as OBJ

        // Parcelable interface follows.

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState<*>> = object : Parcelable.Creator<SavedState<*>> {
                override fun createFromParcel(parcel: Parcel): SavedState<*> =
                    SavedState<GoogleSsoClientImpl>(parcel)

                override fun newArray(size: Int): Array<SavedState<*>?> = arrayOfNulls(size)
            }
        }
    }

    class GoogleSsoException(
        message: String? = null,
        cause: Throwable? = null
    ) : IllegalStateException(message, cause)

    companion object {
        /**
         * The same code launches the intent and filters the activity results.
         */
        private const val RC_SIGN_IN = 1
        private const val SIGN_IN_CANCELLED = 12501
    }
}
