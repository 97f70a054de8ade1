/*
 * Packs five unrelated callbacks into one ValueConsumer. kind picks the callback, first and second
 * are the objects it captured, and the accepted value is the event. Kind 0 syncs a checkbox with a
 * set of selected ids, 3 rebinds an inline action bar, 2 forwards a toggle button's state, and 1
 * reports the last known location after an error. Any other kind binds or hides a quoted tweet.
 * The casts in each branch fix what first, second and the argument must be for that kind; a
 * mismatch throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.twitter.tweetview.core.QuoteView;
import com.twitter.tweetview.core.ui.quote.QuoteViewDelegateBinder;
import com.twitter.ui.tweet.inlineactions.InlineActionBar;
import com.twitter.ui.widget.ToggleImageButton;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ActionConsumer implements ValueConsumer {
    /**
     * Selects the branch in accept: 0, 1, 2 and 3 have their own cases, and every other value
     * falls to the quote-binding default.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionConsumer(final Object first, final int kind, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            // Checks the box only when the accepted set contains this item's id; getClass() throws
            // NullPointerException first if first is null.
            case 0: {
                final CheckableItemViewHolder viewHolder = (CheckableItemViewHolder)this.first;
                final SelectableItem item = (SelectableItem)this.second;
                final Set set = (Set)o;
                viewHolder.getClass();
                viewHolder.checkBox.setChecked(set.contains(item.id));
                break;
            }
            default: {
                final QuoteViewDelegateBinder quoteBinder = (QuoteViewDelegateBinder)this.first;
                final QuoteViewHolder holder = (QuoteViewHolder)this.second;
                final QuoteItem quoteItem = (QuoteItem)o;
                quoteBinder.getClass();
                // With a quote present the view is configured and shown; otherwise it is cleared
                // and hidden with GONE (8).
                if (quoteItem.hasQuote()) {
                    holder.quoteView.setDisplaySensitiveMedia(quoteBinder.displaySensitiveMedia);
                    holder.quoteView.setAlwaysExpandMedia(quoteItem.alwaysExpandMedia);
                    final Tweet tweet = quoteItem.tweet;
                    holder.quoteView.setMediaForwardEnabled(quoteBinder.isMediaForwardEnabled(tweet));
                    final QuoteView quoteView = holder.quoteView;
                    final Tweet quotedTweet = tweet.quotedTweet;
                    final ForwardPivot forwardPivot = tweet.forwardPivot;
                    // Stays null unless the tweet has a soft-intervention forward pivot and the
                    // feature switch is on, in which case 0 is passed to bindQuotedTweet.
                    Integer value = null;
                    if (forwardPivot != null) {
                        final ForwardPivotType softIntervention = ForwardPivotType.SoftIntervention;
                        if (forwardPivot.type == softIntervention && FeatureSwitches.get().getBoolean("soft_interventions_inner_qt_forward_pivot_enabled", false)) {
                            value = 0;
                        }
                    }
                    quoteView.bindQuotedTweet(quotedTweet, quoteBinder.quoteOptions, value);
                    // 0 is View.VISIBLE.
                    holder.quoteView.setVisibility(0);
                    quoteBinder.forwardPivotBinder.bind(holder.quoteView.getTweetForwardPivotViewHolder(), tweet, true, false);
                    final PivotViewHolder tweetAuthorAppealViewHolder = holder.quoteView.getTweetAuthorAppealViewHolder();
                    final Tweet appealTweet = tweet.quotedTweet;
                    // The author-appeal label is bound only when the quoted tweet exists,
                    // AuthorAppeals.shouldShow accepts it, Primitive.isSupported() holds and the
                    // feature switch is on.
                    if (appealTweet != null && AuthorAppeals.shouldShow(appealTweet, quoteBinder.appealContext)) {
                        if (Primitive.isSupported() && FeatureSwitches.get().getBoolean("freedom_of_speech_not_reach_quote_author_label_enabled", false)) {
                            final Context context = tweetAuthorAppealViewHolder.view.getContext();
                            final ForwardPivot authorLabel = AuthorAppeals.createLabel(context, appealTweet);
                            quoteBinder.authorAppealBinder.bind(tweetAuthorAppealViewHolder, authorLabel, appealTweet);
                            // This break leaves the whole switch, so the hide call below is
                            // skipped.
                            break;
                        }
                    }
                    // Reached when any of those conditions fails, hiding the appeal row.
                    tweetAuthorAppealViewHolder.setVisible(false);
                }
                else {
                    holder.quoteView.clear(true);
                    holder.quoteView.setVisibility(8);
                }
                break;
            }
            case 3: {
                final Tweet tweet = (Tweet)this.first;
                final InlineActionsBinder actionsBinder = (InlineActionsBinder)this.second;
                final InlineActionBar inlineActionBar = (InlineActionBar)o;
                Intrinsics.checkNotNullParameter(tweet, "$tweet");
                Intrinsics.checkNotNullParameter(actionsBinder, "this$0");
                final long lastBindTime = actionsBinder.lastBindTime;
                final TimeSource timeSource = TimeSources.DEFAULT;
                // The flag is true once 500 ms or more have passed since the last bind: with
                // lastBindTime 1000 it is true at 1600 and false at 1400.
                inlineActionBar.bind(tweet, System.currentTimeMillis() - lastBindTime >= 500L);
                break;
            }
            case 2: {
                final TogglePresenter presenter = (TogglePresenter)this.first;
                final ToggleImageButton toggleImageButton = (ToggleImageButton)this.second;
                final View view = (View)o;
                final OvershootInterpolator interpolator = TogglePresenter.INTERPOLATOR;
                presenter.getClass();
                // The accepted view is not used; the button's current toggledOn value is emitted
                // to toggleEvents.
                presenter.toggleEvents.onNext(toggleImageButton.toggledOn);
                break;
            }
            case 1: {
                final LocationTracker locationTracker = (LocationTracker)this.first;
                final Optional lastLocation = (Optional)this.second;
                final Throwable t = (Throwable)o;
                locationTracker.getClass();
                // The Throwable is not used; subscribers receive an update carrying the location
                // held in the optional, or null when it holds none.
                locationTracker.locationUpdates.onNext(new LocationUpdate((Location)Optional.orNull(lastLocation), null));
                break;
            }
        }
    }
}
