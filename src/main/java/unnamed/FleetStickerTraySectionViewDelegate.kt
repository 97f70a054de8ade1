package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import unnamed.PublishSubject

/**
 * View delegate that encapsulates section item views.
 *
 * This class watches view state and renders it
 * as well as emits section clicks.
 */
class FleetStickerTraySectionViewDelegate(private val itemView: View) :
        ViewDelegate<FleetStickerTraySectionViewState, FleetStickerTraySectionViewIntent, StaticUtilities> {

    private val sectionTitleView: TextView = itemView.findViewById(ViewIds.section_title)
    private val chevronView: ImageView = itemView.findViewById(ViewIds.section_chevron)

    private val sectionClickSubject: PublishSubject<FleetStickerTraySectionViewIntent> = PublishSubject.create()

    private var sectionClickDisposable: Disposable? = null

    /**
     * Each watch block updates only the view tied to its own property, so title, chevron
     * visibility and chevron state stay independent.
     */
    private val stateWatcher: StateWatcher<FleetStickerTraySectionViewState> = build {
        watch(FleetStickerTraySectionViewState::sectionTitle) {
            sectionTitleView.text = it.sectionTitle
        }
        watch(FleetStickerTraySectionViewState::isExpandable) {
            // GONE, not INVISIBLE, so a non-expandable section leaves no space for the chevron.
            chevronView.setVisibility(if (it.isExpandable) View.VISIBLE else View.GONE)
            sectionClickDisposable?.dispose()
            sectionClickDisposable = null
            if (it.isExpandable) {
                // Any earlier click subscription is disposed first, so at most one is active.
                // Only click items are forwarded to the subject.
                sectionClickDisposable = itemView.clicks()
                        .map { FleetStickerTraySectionViewIntent.SectionClicked }
                        .subscribe { intent -> sectionClickSubject.onNext(intent) }
            }
        }
        watch(FleetStickerTraySectionViewState::isExpanded) {
            // Expansion is shown only through the chevron's activated state.
            chevronView.setActivated(it.isExpanded)
        }
    }

    override fun render(state: FleetStickerTraySectionViewState) {
        stateWatcher.update(state)
    }

    override fun sectionClicks(): Observable<FleetStickerTraySectionViewIntent> {
        // With a single source, the merge emits exactly what the subject emits.
        return Observable.mergeArray(
            sectionClickSubject
        )
    }

    interface Factory {
        fun create(itemView:  View): FleetStickerTraySectionViewDelegate
    }

}
