/*
 * Acts as the MVI view for the creator dashboard screen. events() merges throttled clicks from
 * five text rows, toolbar back clicks, and deactivate clicks that pass a confirmation dialog into
 * one NavigationEvent stream. render() turns each NavigationEffect into a call on the navigator or
 * on webViewStarter. renderState() only writes the latest state into stateStore.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class CreatorDashboardViewDelegate(rootView: View,
                                   private val navigator: Navigator<*>,
                                   private val webViewStarter: WebViewStarter) :
        MviView<NavigationState, NavigationEvent, NavigationEffect> {

    /**
     * renderState stores each incoming state here.
     */
    private val stateStore: StateStore<NavigationState> = watch<NavigationState> { }
    private val dashboardText: AppCompatTextView = rootView.findViewById(R.id.text_dashboard)
    private val helpCenterText: AppCompatTextView = rootView.findViewById(R.id.text_help_center)
    private val getSupportText: AppCompatTextView = rootView.findViewById(R.id.text_get_support)
    private val tosText: AppCompatTextView = rootView.findViewById(R.id.text_tos)
    private val creatorTermsText: AppCompatTextView = rootView.findViewById(R.id.text_creator_terms)
    private val deactivateText: AppCompatTextView = rootView.findViewById(R.id.text_deactivate_ticketed_spaces)
    private val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)

    override fun events(): Observable<NavigationEvent> {
        // Each stream emits NavigationClicked carrying the clicked view's id.
        val dashboard = dashboardText.clicksOf()
        val helpCenter = helpCenterText.clicksOf()
        val getSupport = getSupportText.clicksOf()
        val tos = tosText.clicksOf()
        val creatorTerms = creatorTermsText.clicksOf()
        // Toolbar back clicks skip the throttle applied by clicksOf.
        val navigationBack = toolbar.navigationClicks().map { NavigationEvent.Back }
        // Only emitted once the confirmation dialog has been accepted.
        val deactivateEvents = deactivateText.clicksOf()
                .doOnNext { }
                .flatMapMaybe {
                    // flatMapMaybe passes on an item only when the dialog's Maybe succeeds; a
                    // completed Maybe (cancel or dismiss) adds nothing, so no Dismiss event
                    // follows.
                    showDeactivateDialog()
                            .doOnSuccess { }
                            .doOnComplete { }
                }
                .map { NavigationEvent.Dismiss }

        // Sources are merged concurrently, so events arrive in click order with no priority
        // between sources.
        return Observable.mergeArray(dashboard,
                helpCenter,
                getSupport,
                tos,
                creatorTerms,
                navigationBack,
                deactivateEvents)
    }

    override fun render(effect: NavigationEffect) {
        // Navigation effects go to the navigator; the other four use the toolbar's context to
        // reach webViewStarter.
        when (effect) {
            is NavigationEffect.NavigateEffect -> navigator.navigateTo(effect.args)
            is NavigationEffect.BackEffect -> navigator.navigateBack()
            is NavigationEffect.RefreshEffect -> webViewStarter.refresh(toolbar.context)
            is NavigationEffect.RetryEffect -> webViewStarter.retry(toolbar.context)
            is NavigationEffect.CancelEffect -> webViewStarter.cancel(toolbar.context)
            is NavigationEffect.DismissEffect -> webViewStarter.dismiss(toolbar.context)
        }
    }

    override fun renderState(state: NavigationState) {
        stateStore.setState(state)
    }

    private fun AppCompatTextView.clicksOf(): Observable<NavigationEvent.NavigationClicked> {
        // throttleFirst keeps the first click and drops any within the next 300 ms. For example,
        // clicks at 0, 100 and 350 ms emit at 0 and 350.
        return clicks().map { NavigationEvent.NavigationClicked(id) }.throttleFirst(300, TimeUnit.MILLISECONDS)
    }

    /**
     * Succeeds on the positive button and completes on the negative button or on dismissal. If
     * dismissal follows a button press, the later onComplete is ignored because the Maybe has
     * already terminated.
     */
    private fun showDeactivateDialog(): Maybe<Unit> {
        return Maybe.create { emitter: MaybeEmitter<Unit> ->
            val builder = RoundedDialogBuilder(deactivateText.context)
            builder.setTitle(R.string.creator_deactivate_spaces_dialog_title)
                    .setMessage(R.string.creator_deactivate_spaces_dialog_body)
                    .setPositiveButton(R.string.creator_yes) { _, _ ->
                        emitter.onSuccess(Unit)
                    }
                    .setNegativeButton(R.string.cancel) { _, _ ->
                        emitter.onComplete()
                    }
                    .setOnDismissListener {
                        emitter.onComplete()
                    }.create().show()
        }
    }

    /**
     * Only the root view is supplied here; the other constructor arguments come from the
     * implementation.
     */
    interface Factory {
        fun create(rootView: View): CreatorDashboardViewDelegate
    }
}
