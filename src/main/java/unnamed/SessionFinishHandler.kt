package unnamed

import android.content.Context
import android.widget.Toast
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

/**
 * Watches for the end of the view lifecycle and then flushes the given [activityFinisher]
 * (causing the current activity to be dismissed) when [initialUser] is a logged out user
 * or is not accepted by [UserIdentifier.Companion.isCurrentUser2].
 *
 * When [a toast message][shouldShowLoggedOutToast] is shown, the activity is dismissed as well.
 */
class SessionFinishHandler(
    private val viewLifecycle: ViewLifecycle2,
    private val activityFinisher: ResultSink,
    initialUser: UserIdentifier,
    twitterUserManager: UserManager2,
    context: Context
) {
    private val twitterUserManager: UserManager2
    private val initialUser: UserIdentifier
    private val context: Context

    init {
        // Fields are set before subscribing, because finishIfLoggedOut reads them.
        this.initialUser = initialUser
        this.twitterUserManager = twitterUserManager
        this.context = context
        onViewLifecycleEnded(viewLifecycle.observeEnded())
    }

    private fun onViewLifecycleEnded(viewLifecycleEnded: Observable<ConstantFunction>) {
        // The disposable disposes itself when the ended stream completes, so the subscription does
        // not outlive the view.
        val disposable = CompositeDisposable()
        disposable.add(
            viewLifecycleEnded
                .doOnComplete(DisposeRunnable(disposable))
                .subscribe(ThrowingConsumer2<ConstantFunction> { finishIfLoggedOut() })
        )
    }

    private fun finishIfLoggedOut() {
        // This check uses the user captured at construction, not the current one.
        val finishForUser = (initialUser.isLoggedOutUser
                || !UserIdentifier.Companion.isCurrentUser2(initialUser))
        // This check uses the current user instead. Either condition alone finishes the activity.
        val showLoggedOutToast = shouldShowLoggedOutToast()
        if (showLoggedOutToast) Metrics.get()
            .show(context.getString(R.string.logged_out_toast), Toast.LENGTH_LONG)
        if (showLoggedOutToast || finishForUser) activityFinisher.flush()
    }

    private fun shouldShowLoggedOutToast(): Boolean {
        // Both must hold. A logged-out current user gets no toast while the feature is off.
        return twitterUserManager.getCurrent().isLoggedOut() && LoggedOutToastFeature.isEnabled()
    }

    class DisposeRunnable constructor(private val disposable: CompositeDisposable) : Action {
        override fun run() {
            disposable.dispose()
        }
    }
}
