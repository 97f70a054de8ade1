/*
 * Builds a first-use explainer dialog whose texts and icons depend on whether the user is a host
 * or a viewer. Property initializers run first, inflating the layout and looking up its child
 * views. The init block then creates the learn-more span, sets the layout as content, formats the
 * link text and fills in the host or viewer strings. The span must exist before setupLearnMoreText
 * runs, because that method embeds it in the description text. The third point is shown only to
 * hosts.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.View
import com.twitter.common.ui.RoomRecordingAnimationView
import com.twitter.ui.components.text.legacy.TypefacesTextView
import com.twitter.ui.widget.TintableImageView

class NuxDialog(
    context: Context,
    isHost: Boolean
) : BaseDialog(context, R.style.nux_dialog) {

    /**
     * Clickable span that opens the URL held in the learnMoreUrl string resource. It uses the
     * dialog's context rather than the clicked view's.
     */
    private class LearnMoreLinkSpan(
        private val context: Context,
        color: Int,
        urlColor: Int
    ) : ClickableLinkSpan(color, urlColor, false) {
        override fun onClick(view: View) {
            // The URL string is read from resources again on each click.
            val uri = Uri.parse(context.getString(learnMoreUrl))
            AndroidUtils.openUri(context, uri)
        }
    }

    /**
     * Inflated without a parent and not attached; setContentView in init attaches it later. The
     * view fields below run before init and find their children in this tree.
     */
    private val contents = layoutInflater.inflate(R.layout.nux_layout, null, false)
    private val okButtonDescription = contents.findViewById<TypefacesTextView>(R.id.ok_button_description)
    private val recordAnimation: RoomRecordingAnimationView = contents.findViewById(R.id.record_icon)
    private val titleText = contents.findViewById<TypefacesTextView>(R.id.title)
    private val introText = contents.findViewById<TypefacesTextView>(R.id.intro)
    private val pointOneTitle = contents.findViewById<TypefacesTextView>(R.id.point_one_title)
    private val pointOneDesc = contents.findViewById<TypefacesTextView>(R.id.point_one_desc)
    private val pointOneIcon = contents.findViewById<TintableImageView>(R.id.point_one_icon)
    private val pointTwoTitle = contents.findViewById<TypefacesTextView>(R.id.point_two_title)
    private val pointTwoDesc = contents.findViewById<TypefacesTextView>(R.id.point_two_desc)
    private val pointTwoIcon = contents.findViewById<TintableImageView>(R.id.point_two_icon)
    private val pointThreeTitle = contents.findViewById<TypefacesTextView>(R.id.point_three_title)
    private val pointThreeDesc = contents.findViewById<TypefacesTextView>(R.id.point_three_desc)
    private val pointThreeIcon = contents.findViewById<TintableImageView>(R.id.point_three_icon)
    /**
     * Assigned in init, with colours resolved from the context. It must be set before
     * setupLearnMoreText reads it.
     */
    private val learnMoreSpan: LearnMoreLinkSpan

    /**
     * Host and viewer content set only points one and two. Point three keeps whatever the layout
     * holds and is hidden for viewers in init.
     */
    private fun showHostContent() {
        titleText.setText(R.string.host_nux_title)
        introText.setText(R.string.host_nux_intro)
        pointOneTitle.setText(R.string.host_point_one_title)
        pointOneDesc.setText(R.string.host_point_one_desc)
        pointTwoTitle.setText(R.string.host_point_two_title)
        pointTwoDesc.setText(R.string.host_point_two_desc)
        pointOneIcon.setImageResource(ActionStringIds.hostPointOneIcon)
        pointTwoIcon.setImageResource(ActionStringIds.hostPointTwoIcon)
    }


    private fun setupLearnMoreText() {
        TextViewUtils2.setLinkMovementMethod(okButtonDescription)
        // Builds the description from the ok_button_description string by passing the span and the
        // "{{}}" marker to IconTextFormatter.format.
        okButtonDescription.text = IconTextFormatter.format(
            learnMoreSpan,
            context.getString(
                R.string.ok_button_description
            ),
            "{{}}"
        )
    }

    private fun showViewerContent() {
        titleText.setText(R.string.viewer_nux_title)
        introText.setText(R.string.viewer_nux_intro)
        pointOneTitle.setText(R.string.viewer_point_one_title)
        pointOneDesc.setText(R.string.viewer_point_one_desc)
        pointTwoTitle.setText(R.string.viewer_point_two_title)
        pointTwoDesc.setText(R.string.viewer_point_two_desc)
        pointOneIcon.setImageResource(R.drawable.viewer_point_one_icon)
        pointTwoIcon.setImageResource(ActionStringIds.viewerPointTwoIcon)
    }

    init {

        learnMoreSpan = LearnMoreLinkSpan(
            context,
            ColorResolver2.resolveColor(context, ColorRes.spanColor),
            ColorResolver2.resolveColor(context, ColorRes.spanUrlColor)
        )

        setContentView(contents)
        setExpanded(true)

        setupLearnMoreText()
        // Tapping the learn_more view dismisses the dialog, and the safe call skips the listener
        // if that view is absent.
        findViewById<TypefacesTextView>(R.id.learn_more)?.setOnClickListener { dismiss() }

        recordAnimation.visibility = View.VISIBLE

        if (isHost) {
            showHostContent()
        } else {
            showViewerContent()
        }

        // Point three's title, description and icon all follow the same rule: visible for hosts,
        // gone for viewers.
        pointThreeTitle.visibility = if (isHost) View.VISIBLE else View.GONE
        pointThreeDesc.visibility = if (isHost) View.VISIBLE else View.GONE
        pointThreeIcon.visibility = if(isHost) View.VISIBLE else View.GONE
    }

companion object {

    /** String resource holding the URL opened by the learn-more link. */
    private val learnMoreUrl = R.string.learn_more_url

}
}
