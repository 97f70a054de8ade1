package unnamed

import android.view.LayoutInflater
import android.view.View

/**
 * View holder that shows a header without a toolbar and binds its primary and secondary actions.
 *
 * @param[layoutInflater] The [LayoutInflater] used to inflate the header layout.
 */
class HeaderWithoutToolbarViewHolder2(layoutInflater: LayoutInflater) :
    SubtaskViewHolder(layoutInflater.inflate(R.layout.header_without_toolbar, null)) {

    /** Sets the action texts and listeners on the held view. */
    private val textActionHelper = TextActionHelper(heldView)

    /**
     * This holder reports no subviews.
     */
    override val numSubviews = 0

    /**
     * The header and content are set up once, when the holder is built.
     */
    init {
        initHeader()
        initContent()
    }

    /**
     * Both text and listener are replaced on each call, so the last call wins.
     */
    fun bindAction(text: String, listener: View.OnClickListener) {
        textActionHelper.setPrimaryText(text)
        textActionHelper.setPrimaryListener(listener)
    }

    /**
     * secondaryText may be null; it is passed to TextActionHelper as it is.
     */
    fun bindSecondaryAction(secondaryText: String?, listener: View.OnClickListener) {
        textActionHelper.setSecondaryText(secondaryText)
        textActionHelper.setSecondaryListener(listener)
    }
}
