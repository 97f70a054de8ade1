/*
 * Binds a newsletter publication card state to its views. View lookups happen once at
 * construction, and each render passes the state to a watcher that reruns the block tied to a
 * changed property. The subscribe button block also tells the accessibility delegate which button
 * text applies. The subscriber count becomes a plural string, or a fallback text when it is
 * missing or below one.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.twitter.media.ui.fresco.FrescoMediaImageView
import com.twitter.ui.components.button.legacy.TwitterButton

internal class NewsletterCardViewBinder(
    rootView: View,
    accessibilityDelegate: ActionButtonsBinder
) : StateRenderer2<NewsletterPublicationCardViewState> {

    private val resources = rootView.resources
    private val titleView = rootView.findViewById<TextView>(CardViewIds.title)
    private val subscriberCountView =
        rootView.findViewById<TextView>(CardViewIds.subscriberCount)
    private val descriptionView = rootView.findViewById<TextView>(CardViewIds.description)
    private val avatarImage = rootView.findViewById<FrescoMediaImageView>(CardViewIds.image)
    private val followButton = rootView.findViewById<TwitterButton>(CardViewIds.subscribeButton)
    private val progressBar = rootView.findViewById<ProgressBar>(CardViewIds.progressBar)

    /**
     * Each distinct block runs with the state as receiver, so this refers to the state rather than
     * to the binder.
     */
    private val stateWatcher = watch<NewsletterPublicationCardViewState> {
        distinct(NewsletterPublicationCardViewState::title) {
            titleView.text = this.title
        }

        distinct(NewsletterPublicationCardViewState::subscriberCount) {
            updateSubscriberCount(this.subscriberCount)
        }

        distinct(NewsletterPublicationCardViewState::description) {
            descriptionView.isVisible = this.description != null
            descriptionView.text = this.description
        }

        distinct(NewsletterPublicationCardViewState::image) {
            // A missing image shows a placeholder background; a present image starts loading and
            // then clears that background so the placeholder does not stay behind it.
            if (this.image == null) {
                avatarImage.background = rootView.context.getDrawable(DrawableIds.imagePlaceholder)
            } else {
                avatarImage.loadImage(ImageMapper.toImageModel(this.image))
                avatarImage.background = null
            }
        }

        distinct(NewsletterPublicationCardViewState::subscribeButtonState) {
            when (this.subscribeButtonState) {
                // Loading blanks the label and blocks clicks while the spinner shows, but leaves
                // the button's visibility as the previous state set it.
                CardButtonState.Loading -> {
                    followButton.text = ""
                    followButton.isClickable = false
                    progressBar.isVisible = true
                }
                CardButtonState.Subscribed -> {
                    progressBar.isVisible = false
                    followButton.isVisible = true
                    followButton.text = resources.getString(CardStrings.subscribedButton)
                    followButton.isClickable = true
                    accessibilityDelegate.setPrimaryButtonText()
                }
                CardButtonState.NotSubscribed -> {
                    progressBar.isVisible = false
                    followButton.isVisible = true
                    followButton.text = resources.getString(CardStrings.subscribeButton)
                    followButton.isClickable = true
                    accessibilityDelegate.setSecondaryButtonText()
                }
                // Error hides both button and spinner; a later Subscribed or NotSubscribed state
                // makes the button visible again.
                CardButtonState.Error -> {
                    progressBar.isVisible = false
                    followButton.isVisible = false
                }
            }
        }
    }

    /**
     * Sets the description text on the delegate once, before any state is rendered.
     */
    init {
        accessibilityDelegate.setDescriptionText()
    }

    /**
     * For example "1500" is formatted by the count formatter and shown through the plural string
     * with quantity 1500, while null, "abc", "0" or a negative value show the no-subscribers
     * string.
     */
    private fun updateSubscriberCount(rawCount: String?) {
        val formattedSubscribersCount = formatSubscriberCount(rawCount?.toLongOrNull())
        val formattedStringCount = if (formattedSubscribersCount.isNullOrBlank()) {
            resources.getString(CardStrings.noSubscribers)
        } else {
            // Non-null here, because a non-blank formatted count only comes from a value that
            // parsed and was at least 1.
            val subscribersCount = rawCount!!.toLong()

            // The integer quantity only picks the plural form; the formatted text is what appears
            // in the string.
            resources.getQuantityString(CardPlurals.subscribers, subscribersCount.toInt(), formattedSubscribersCount)
        }
        subscriberCountView.text = formattedStringCount
    }

    private fun formatSubscriberCount(subscriberCount: Long?): String? {
        return if (subscriberCount != null && subscriberCount >= 1L) {
            TextFormatter3.formatCount(resources, subscriberCount)
        } else {
            null
        }
    }

    /**
     * Hands the state to the watcher, which decides which property blocks run.
     */
    override fun render(state: NewsletterPublicationCardViewState) {
        stateWatcher.update(state)
    }
}
