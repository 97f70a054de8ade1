package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.Observable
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
            if (it.isExpandable) {
                // Each time this block runs with isExpandable true, it adds another click
                // subscription. subscribe(subject) also forwards completion and errors to the
                // subject.
                itemView.clicks()
                        .map { FleetStickerTraySectionViewIntent.SectionClicked }
                        .subscribe(sectionClickSubject)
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
