/*
 * Binds PromotedTweet items to TweetViewHolder rows. Each attach reports an impression. Each tap
 * reports a click and then launches a ShareLauncher for the tweet with header-only display, the
 * event location and the view's context. The tap subscription is disposed when the binding's
 * release action completes.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

class TweetItemDelegate(
    private val scribeAssociation: ScribeAssociation2,
    private val eventReporter: TweetEventReporter
) :
    BaseItemBinder2<PromotedTweet, TweetViewHolder>(PromotedTweet::class.java) {

    override fun bind(viewHolder: TweetViewHolder, item: PromotedTweet, releaseCompletable: CompletableAction) {
        // The bound dispose reference ends the tap subscription when the release completes, so a
        // recycled holder does not keep firing for an old item.
        releaseCompletable.onCompleteRun(
            viewHolder.tapEvents()
                .doOnNext { eventReporter.reportClick(item, viewHolder.scribeAppearance) }
                .subscribe {
                    ShareLauncher()
                        .withTweet(item.tweet)
                        .withAnimation(TweetDisplayConfig.TweetDisplayMode.HEADER_ONLY)
                        .attachEventLocation(
                            EventLocationAttachment(
                                scribeAssociation.apply { setTweetSource(item.tweet.sourceText) }
                            )
                        )
                        .launch(viewHolder.heldView.context)
                }::dispose
        )

        viewHolder.bindTo(item.tweet)
    }

    override fun createViewHolder(parent: ViewGroup): TweetViewHolder {
        // The parent is passed for layout parameters, but attachToRoot is false so the inflated
        // view is not added to it here.
        return TweetViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.promoted_tweet_item, parent, false))
    }

    override fun onViewAttached(viewHolder: TweetViewHolder, item: PromotedTweet) {
        eventReporter.reportImpression(item, viewHolder.scribeAppearance)
    }
}
