/*
 * Forwards only a TweetMediaView's button clicks to an Rx emitter, sending
 * ConstantFunction.INSTANCE for each click. Media, entity, entity-action and card clicks are
 * deliberately ignored.
 */
package unnamed

import com.twitter.media.ui.fresco.FrescoMediaImageView
import com.twitter.media.ui.image.TweetMediaView
import io.reactivex.ObservableEmitter

class MediaClickForwarder(
    private val emitter: ObservableEmitter<ConstantFunction>
) : TweetMediaView.OnMediaClickListener {
    override fun onMediaClick(media: Media<*>) {}

    override fun onEntityClick(entity: ActionEntity, view: FrescoMediaImageView?) {}

    /**
     * The item carries no payload, so subscribers learn only that the button was clicked.
     */
    override fun onButtonClick() {
        emitter.onNext(ConstantFunction.INSTANCE)
    }

    override fun onEntityAction(entity: ActionEntity, view: FrescoMediaImageView?) {}

    override fun onCardClick(card: CardData3) {}
}
