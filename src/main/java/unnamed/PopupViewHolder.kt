/*
 * Inflates a popup layout and binds popup data to its avatar, title, description and facepile,
 * building a FacepileCard over those views and an ExpandCollapseController on top of that card.
 * All binding happens during construction. init sets the initial expanded or collapsed state,
 * subscribes to the data's expand requests on the main thread, and disposes that subscription when
 * the release completable completes. The additional context container is shown when either the
 * facepile or the description is shown, and each part's own visibility follows its show flag.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.twitter.media.ui.image.UserImageView
import com.twitter.ui.widget.FacepileView
import unnamed.Disposable

class PopupViewHolder(
    context: Context,
    popupData: PopupData,
    releaseCompletable: CompletableAction
) : ViewProvider {
    /**
     * Inflated with a null parent and without attaching, so the caller places view into its own
     * hierarchy.
     */
    private val rootView: ConstraintLayout =
        LayoutInflater.from(context).inflate(R.layout.popup, null, false) as ConstraintLayout
    private val avatarView: UserImageView = rootView.findViewById(R.id.avatar)
    private val titleView: TextView = rootView.findViewById(R.id.title)
    private val descriptionView: TextView = rootView.findViewById(R.id.description)
    private val facepileView: FacepileView = rootView.findViewById(R.id.facepile)
    private val additionalContextView: View = rootView.findViewById(R.id.additional_context)

    /**
     * Assigned in init rather than here because it is built from several of the found views.
     */
    private val contextPresenter: FacepileCard
    /**
     * Assigned in init after contextPresenter, which it takes as an argument.
     */
    private val actionController: ExpandCollapseController

    override val view: View get() = rootView

    init {
        contextPresenter = FacepileCard(
            rootView,
            titleView,
            descriptionView,
            facepileView,
            additionalContextView
        )

        val expandabilityData = popupData.expandabilityData

        // A resource id of zero or below counts as unset and falls back to the default drawable.
        // For example, expandedIconRes 0 picks default_expand_icon.
        val expandIcon =
            if (expandabilityData.expandedIconRes > 0) expandabilityData.expandedIconRes else R.drawable.default_expand_icon
        val collapseIcon =
            if (expandabilityData.collapsedIconRes > 0) expandabilityData.collapsedIconRes else R.drawable.default_collapse_icon

        actionController = ExpandCollapseController(
            rootView,
            contextPresenter,
            expandabilityData.onExpand,
            expandabilityData.onCollapse,
            expandIcon,
            collapseIcon,
            expandabilityData.isExpandable
        )

        additionalContextView.visibility =
            if (popupData.facepileData.showFacepile || popupData.descriptionData.showDescription)
                View.VISIBLE
            else
                View.GONE

        // bindActions has to run after actionController is assigned, because it immediately calls
        // expand or collapse on it.
        bindActions(expandabilityData, releaseCompletable)
        bindAvatar(popupData.avatarData)
        bindTitle(popupData.titleData)
        bindDescription(popupData.descriptionData)
        bindFacepile(popupData.facepileData)
    }

    private fun bindAvatar(avatarData: PopupData.AvatarData) {
        ImageLoader.applyAttrs(avatarView, avatarData.avatarAttrs)
        avatarView.setAvatar(
            avatarData.avatarImageUrl,
            avatarData.avatarUserId,
            true
        )
    }

    private fun bindDescription(descriptionData: PopupData.DescriptionData) {
        descriptionView.visibility = if (descriptionData.showDescription) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The text is set even when the description is hidden.
        descriptionView.text = ItalicFormatter.toSpannable(descriptionData.text)
    }

    private fun bindActions(expandabilityData: PopupData.ExpandabilityData, closeRequester: CompletableAction) {
        if (expandabilityData.initiallyExpanded) {
            actionController.expand(false)
        } else {
            actionController.collapse(false)
        }
        // With no request observable, toggle is null and the later dispose call does nothing.
        val toggle = expandabilityData.requestExpandObservable?.observeOn(Schedulers2.mainThread())
            ?.subscribe {
                handleStateEvent(expandabilityData, this, it)
            }
        // The subscription stays alive until releaseCompletable completes.
        closeRequester.onCompleteRun {
            disposeSubscription(toggle)
        }
    }

    private fun handleStateEvent(
        expandabilityData: PopupData.ExpandabilityData,
        holder: PopupViewHolder,
        event: ExpandCollapseEvent
    ) {
        // Requests are dropped when the popup is not expandable, although the initial expand or
        // collapse in bindActions still runs.
        if (!expandabilityData.isExpandable) {
            return
        }

        // Any mode other than EXPAND collapses, and event.expanded is passed through unchanged as
        // the controller's argument.
        if (event.mode == ExpandCollapseMode.EXPAND) {
            holder.actionController.expand(event.expanded)
        } else {
            holder.actionController.collapse(event.expanded)
        }
    }

    private fun disposeSubscription(disposable: Disposable?) {
        disposable?.dispose()
    }

    private fun bindFacepile(facepileData: PopupData.FacepileData) {
        facepileView.visibility = if (facepileData.showFacepile) {
            View.VISIBLE
        } else {
            View.GONE
        }
        facepileView.setAvatarUrls(facepileData.facepileImageUrls)
    }

    private fun bindTitle(titleData: PopupData.TitleData) {
        titleView.text = titleData.text
        titleView.visibility = if (titleData.showTitle) {
            View.VISIBLE
        } else {
            View.GONE
        }
        titleView.typeface = if (titleData.isTitleBold) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
    }
}
