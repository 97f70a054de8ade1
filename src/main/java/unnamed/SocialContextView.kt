/*
 * Binds an inline badge context into views found inside a parent group, wrapped on demand through
 * the FACTORY mapper. Topic contexts fill the subtitle and may show the education view, while
 * general contexts and reset hide it.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.twitter.ui.widget.TextLayoutView

internal class SocialContextView(parent: ViewGroup) : BaseHeartView<ViewGroup>() {
    private val context: Context
    private val educationView: View
    private val titleView: TextLayoutView
    private val subtitleView: TextLayoutView

    /**
     * All views are looked up in the passed parent, so it must already contain the education,
     * title and subtitle ids, or the non-null fields fail.
     */
    init {
        context = parent.context
        educationView = parent.findViewById(SocialContextIds.education)
        titleView = parent.findViewById<TextLayoutView>(SocialContextIds.title)
        subtitleView = parent.findViewById<TextLayoutView>(SocialContextIds.subtitle)

        // Bold titles
        titleView.setTypeface(TypefaceProvider.getInstance(context).bold)
    }

    override fun bind(socialContext: InlineBadgeContext) {
        if (socialContext is InlineBadgeContext.TopicBadgeContext) {
            val contexts = socialContext as InlineBadgeContext.TopicBadgeContext
            // The education view is shown only for functionalityType 3; every other value hides
            // it.
            educationView.setVisibility(if (contexts.functionalityType == 3) View.VISIBLE else View.GONE)
            subtitleView.setText(
                context.getResources().getString(ActionLabelsD.socialContextSubtitle, contexts.text)
            )
        } else if (socialContext is InlineBadgeContext.GeneralBadgeContext) {
            // General contexts only hide the education view and leave the subtitle as it was;
            // other context types change nothing.
            educationView.setVisibility(View.GONE)
        }
    }

    public override fun reset() {
        educationView.setVisibility(View.GONE)
    }

    companion object {
        @JvmField
        val FACTORY: Mapper2<ViewGroup, SocialContextView> =
            Mapper2<ViewGroup, SocialContextView> { parent -> create(parent) }

        private fun create(parent: ViewGroup): SocialContextView {
            return SocialContextView(parent)
        }
    }
}
