/*
 * Shows one profile module container at a time, chosen by the display type in the bound state, and
 * hides the whole section for NONE. It also emits an empty result each time the view lifecycle
 * reports that the view is shown.
 */
package unnamed

import android.view.View
import io.reactivex.Observable

class ModuleSectionView(
    private val rootView: View,
    private val viewLifecycle: ViewLifecycle2
) : ViewDelegate<ProfileModuleViewState, SealedUiResult, Nothing> {

    private val aboutContainer = rootView.findViewById<View>(ModuleViewIds.about_view_container)
    private val newsletterContainer = rootView.findViewById<View>(ModuleViewIds.newsletter_container)
    private val shopContainer = rootView.findViewById<View>(ModuleViewIds.shop_module_container)
    private val linkContainer = rootView.findViewById<View>(ModuleViewIds.link_module_container)

    /**
     * A container is visible only when its type matches. For example, REVUE shows the newsletter
     * container and hides the other three. NONE hides every container and the root view.
     */
    private fun updateVisibility(cardLinkType: CardLinkType) {
        aboutContainer.visibility = if (cardLinkType == CardLinkType.ABOUT) View.VISIBLE else View.GONE
        newsletterContainer.visibility = if (cardLinkType == CardLinkType.REVUE) View.VISIBLE else View.GONE
        shopContainer.visibility = if (cardLinkType == CardLinkType.SHOP) View.VISIBLE else View.GONE
        linkContainer.visibility = if (cardLinkType == CardLinkType.LINK) View.VISIBLE else View.GONE
        rootView.visibility = if (cardLinkType == CardLinkType.NONE) View.GONE else View.VISIBLE
    }

    override fun bindState(state: ProfileModuleViewState) = updateVisibility(state.displayModuleType)

    /**
     * Each show event becomes EmptyUiResult, so subscribers learn only that a show happened.
     */
    override fun observeViewShown(): Observable<SealedUiResult> =
        viewLifecycle.observeShow()
            .map { SealedUiResult.EmptyUiResult }
}
