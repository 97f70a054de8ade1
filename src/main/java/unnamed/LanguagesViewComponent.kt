/*
 * Binds the languages screen's views: a RecyclerView backed by the injected adapter, a progress
 * bar and a done button. User input leaves through events() as DoneClicked or LanguageChanged,
 * while render() and handleEffect() bring state and one-off effects back into the views. The
 * RecyclerView is wired during construction, so its adapter is attached before any render call.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable

internal class LanguagesViewComponent(
    private val rootView: View,
    private val activityFinisher: ResultSink,
    controller: DmSearchAdapterSpec<LanguageItem>,
    private val provider: StateProvider4<LanguageItem>,
    private val adapter: ItemAdapter<LanguageItem>,
    private val localizedLanguageItemBinder: LocalizedLanguageAdapter,
    releaseCompletable: CompletableAction
) : ViewDelegate<LanguagesViewState, LanguagesViewEvent, LanguagesViewEffect> {

    private val languagesList: RecyclerView = rootView.findViewById(R.id.languagesList)
    private var loadingView: ProgressBar = rootView.findViewById(R.id.loading_view)
    private val doneButton: Button = rootView.findViewById(R.id.done)

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        languagesList.also {
            it.layoutManager = LinearLayoutManager(rootView.context)
            it.adapter = this.adapter
        }
    }

    /**
     * Both streams are merged, so events arrive in the order the clicks happen and neither source
     * waits on the other.
     */
    override fun events(): Observable<LanguagesViewEvent> =
        Observable.merge(
            doneButton.clicks()
                .map(::toDoneEvent),
            localizedLanguageItemBinder.languagesClickEvents()
                .map(::toLanguageChangedEvent)
        )

    private fun toLanguageChangedEvent(it: LanguageItem) = LanguagesViewEvent.LanguageChanged(it)

    private fun toDoneEvent(it: UnitValue) = LanguagesViewEvent.DoneClicked

    override fun handleEffect(effect: LanguagesViewEffect) {
        // Each effect type maps to exactly one side effect here.
        when (effect) {
            is LanguagesViewEffect.ReportError -> ErrorReporter.report(effect.error)
            is LanguagesViewEffect.FinishActivity -> activityFinisher.flush()
            is LanguagesViewEffect.TrackEvent -> Analytics.track(effect.event)
        }
    }

    override fun render(state: LanguagesViewState) {
        loadingView.isVisible = (state.isLoading())
        // Items reach the provider only when the state says they changed; otherwise the list keeps
        // its current items.
        if (state.shouldUpdateItems()) provider.update(Event(state.items()))
    }
}
