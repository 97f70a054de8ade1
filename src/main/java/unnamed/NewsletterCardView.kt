/*
 * Renders a newsletter issue card from NewsletterIssueCardViewState through a state store. Each
 * distinct block in the store handles its own group of state properties. The title, subtitle,
 * description and image map straight onto views. The subscribe button and the progress bar show
 * only once visited and initiallyVisited are both true. Those two flags are copied into fields
 * that only ever turn true, and onHide also sets initiallyVisited once visited is set. onShow
 * renders the stored subscribe state again when the button is not visible.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.twitter.media.ui.fresco.FrescoMediaImageView
import com.twitter.ui.components.button.legacy.TwitterButton

class NewsletterCardView(
    rootView: View,
    viewLifecycle: ViewLifecycle,
    private val accessibilityDelegate: AccessibilityDelegate
) : StateRenderer<NewsletterIssueCardViewState> {

    /**
     * Holds the last subscribeButtonState received, so that onShow can render it without a new
     * state.
     */
    private var subscribeState: CardButtonState? = null
    /**
     * Latched to true by the state or onHide, and never set back to false.
     */
    private var visited: Boolean = false
    private var initiallyVisited: Boolean = false
    private val resources: Resources = rootView.resources
    private val titleView: TextView = rootView.findViewById(CardViewIds.titleId)
    private val subtitleView: TextView = rootView.findViewById(CardViewIds.subtitleId)
    private val descriptionView: TextView = rootView.findViewById(CardViewIds.descriptionId)
    private val imageView: FrescoMediaImageView = rootView.findViewById(CardViewIds.imageId)
    private val subscribeButton: TwitterButton = rootView.findViewById(CardViewIds.subscribeButtonId)
    private val progressBar: ProgressBar = rootView.findViewById(CardViewIds.progressBarId)

    private val stateStore = stateStore<NewsletterIssueCardViewState> {
        distinct(
            NewsletterIssueCardViewState::title
        ) {
            titleView.text = title
        }
        distinct(
            NewsletterIssueCardViewState::newsletterTitle,
            NewsletterIssueCardViewState::issueNumber
        ) {
            // A null or blank issue number shows the newsletter title alone. Otherwise the title
            // and the issue go into the titleWithIssue format string.
            subtitleView.text = if (issueNumber.isNullOrBlank()) {
                newsletterTitle
            } else {
                resources.getString(
                    CardStrings.titleWithIssue,
                    newsletterTitle, issueNumber
                )
            }
        }
        distinct(
            NewsletterIssueCardViewState::description
        ) {
            // Only null hides the description; an empty string still leaves the view visible.
            descriptionView.visibility =
                if (description != null) View.VISIBLE else View.GONE
            descriptionView.text = description
        }

        distinct(
            NewsletterIssueCardViewState::image
        ) {
            val imageModel = image
            // With no image, the placeholder drawable becomes the background. With an image, the
            // background is cleared after loading starts.
            if (imageModel == null) {
                imageView.setBackground(
                    rootView.context.getDrawable(DrawableIds.placeholder)
                )
            } else {
                imageView.loadImage(ImageMapper.toRequest(imageModel))
                imageView.setBackground(null)
            }
        }

        distinct(
            NewsletterIssueCardViewState::visited,
            NewsletterIssueCardViewState::initiallyVisited
        ) {
            if (initiallyVisited) {
                this@NewsletterCardView.initiallyVisited = true
            }

            if (visited) {
                this@NewsletterCardView.visited = true
            }

            // This uses the state's visited but the field's initiallyVisited. The field may
            // already be true from onHide even when this state says false.
            if (visited && this@NewsletterCardView.initiallyVisited) {
                renderSubscribeState(subscribeButtonState)
            } else {
                progressBar.visibility = View.GONE
                subscribeButton.visibility = View.GONE
            }
        }

        distinct(
            NewsletterIssueCardViewState::subscribeButtonState
        ) {
            // The state is stored before the gate below, so onShow can render it later.
            this@NewsletterCardView.subscribeState = subscribeButtonState

            // Same gate as the visited block, where visited is this state's value.
            if (visited && this@NewsletterCardView.initiallyVisited) {
                renderSubscribeState(subscribeButtonState)
            }
        }
    }

    init {
        accessibilityDelegate.bindTitle()
        // Only ON_HIDE and ON_SHOW have any effect; other lifecycle events are ignored.
        viewLifecycle.events().subscribe {
            onLifecycleEvent(it)
        }
    }

    private fun onLifecycleEvent(event: ViewLifecycleEvent) {
        when (event) {
            ViewLifecycleEvent.ON_HIDE -> onHide()
            ViewLifecycleEvent.ON_SHOW -> onShow()
            else -> Unit
        }
    }

    private fun onHide() {
        if (visited) {
            // Flip initiallyVisited to true on hide so that the state will have `true` when
            // the card comes onscreen
            this@NewsletterCardView.initiallyVisited = true
        }
    }

    private fun onShow() {
        // Render state manually if we didn't render state on show in the last cycle
        if (visited && initiallyVisited && subscribeButton.visibility != View.VISIBLE) {
            // This does nothing until some subscribe state has been received.
            subscribeState?.let { renderSubscribeState(it) }
        }
    }

    private fun renderSubscribeState(buttonState: CardButtonState) {
        when (buttonState) {
            // Loading shows an empty, unclickable button alongside the progress bar.
            CardButtonState.Loading -> {
                subscribeButton?.apply {
                    text = ""
                    visibility = View.VISIBLE
                    isClickable = false
                }
                progressBar.visibility = View.VISIBLE
            }
            // Both Subscribed and Error hide the button and the spinner.
            CardButtonState.Subscribed,
            CardButtonState.Error -> {
                progressBar.visibility = View.GONE
                subscribeButton.visibility = View.GONE
            }
            CardButtonState.NotSubscribed -> {
                progressBar.visibility = View.GONE
                subscribeButton.apply {
                    visibility = View.VISIBLE
                    isClickable = true
                    text = this@NewsletterCardView.resources.getString(CardStrings.subscribe)
                    // The accessibility label is bound again each time the subscribe text is set.
                    accessibilityDelegate.bindButtonLabel()
                }
            }
            else -> Unit
        }
    }

    override fun render(state: NewsletterIssueCardViewState) {
        // Every render goes through the store, and the store's distinct blocks update the views.
        stateStore.set(state)
    }
}
