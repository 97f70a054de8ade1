/*
 * Binds a Broadcast to a tweet view holder by running subclass steps in a fixed order: avatar,
 * badge, media, header, actions, and then a footer only when there is extra content. The holder
 * keeps the last broadcast and its ping time. A repeat bind with unchanged data therefore returns
 * early, and the avatar step learns whether the video URL stayed the same. Subclasses share
 * bindLabel, which builds a creator label from the key-value store and hides it when the
 * visibility filter or the stored data call for it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

abstract class AbstractTweetViewBinder<Holder extends TweetViewHolder> implements ViewHolderBinder3<Holder, Broadcast> {
    /**
     * It is not final and has no initializer, so it is null until assigned; each bind puts
     * whatever it holds at that moment on the root view.
     */
    protected TextLongClickListener longClickListener;
    protected final ParticipantManager visibilityFilter;
    protected final KeyValueStore2 textResolver;

    protected AbstractTweetViewBinder(KeyValueStore2 participantResolver, ParticipantManager visibilityFilter) {
        this.textResolver = participantResolver;
        this.visibilityFilter = visibilityFilter;
    }

    @Override
    public void bind(Holder tweetViewHolder, Broadcast broadcast, int pingDetails) {
        // An equal broadcast with the same ping time means the view already shows this data, so
        // nothing is rebound.
        if (isSameContent(tweetViewHolder, broadcast)) {
            return;
        }
        Context context = tweetViewHolder.view.getContext();
        attachLongClickListener(tweetViewHolder);
        // Computed before previousBroadcast is overwritten on the next line; it is false on a
        // holder's first bind, when there is no previous broadcast.
        boolean isSameBroadcast = tweetViewHolder.previousBroadcast != null && tweetViewHolder.previousBroadcast.getVideoUrl().equals(broadcast.getVideoUrl());
        tweetViewHolder.previousBroadcast = broadcast;
        tweetViewHolder.boundLabel = null;
        tweetViewHolder.previousPingTime = broadcast.getPingTime();
        bindAvatar(context, tweetViewHolder, broadcast, isSameBroadcast);
        bindBadge(context, tweetViewHolder, broadcast);
        bindMedia(context, tweetViewHolder, broadcast);
        bindHeader(context, tweetViewHolder, broadcast);
        bindActions(context, tweetViewHolder, broadcast);
        // Without extra content the footer step is skipped, and the holder's footer is left as it
        // was.
        if (hasExtraContent(tweetViewHolder, broadcast)) {
            bindFooter(context, tweetViewHolder, broadcast);
        }
    }

    protected abstract void bindHeader(Context context, Holder tweetViewHolder, Broadcast broadcast);

    protected abstract void bindFooter(Context context, Holder tweetViewHolder, Broadcast broadcast);

    protected abstract void bindMedia(Context context, Holder tweetViewHolder, Broadcast broadcast);

    protected abstract void bindActions(Context context, Holder tweetViewHolder, Broadcast broadcast);

    /**
     * Both lookups use the video URL. The label is hidden if the filter has a pending entry for
     * the replay URL, or if the username and the tag text are both non-empty. Otherwise the
     * username is shown, falling back to the tag text, so an empty username with tag text "abc"
     * shows "abc".
     */
    protected void bindLabel(Context context, Broadcast broadcast, TextView labelView, int labelRes, Drawable icon) {
        Resources resources = context.getResources();
        String creatorUsername = this.textResolver.getValue(broadcast.getVideoUrl());
        ResolvedText participantTags = this.textResolver.getItem(broadcast.getVideoUrl());
        boolean shouldHide = !StringUtils2.isEmpty(creatorUsername) && !StringUtils2.isEmpty(participantTags.getText());

        if (this.visibilityFilter.hasPending(broadcast.getReplayUrl()) || shouldHide) {
            labelView.setVisibility(View.GONE);
        } else {
            if (StringUtils2.isEmpty(creatorUsername)) {
                creatorUsername = participantTags.getText();
            }
            // A non-zero labelRes is a format string that receives the name as its argument; zero
            // shows the name alone.
            if (labelRes != 0) {
                labelView.setText(resources.getString(labelRes, creatorUsername));
            } else {
                labelView.setText(creatorUsername);
            }
            if (icon != null) {
                labelView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
                labelView.setCompoundDrawablePadding(resources.getDimensionPixelOffset(Dimens.drawablePadding));
            }
            labelView.setVisibility(View.VISIBLE);
        }
    }

    protected abstract void bindAvatar(Context context, Holder tweetViewHolder, Broadcast broadcast, boolean isSameBroadcast);

    protected abstract void bindBadge(Context context, Holder tweetViewHolder, Broadcast broadcast);

    protected boolean isSameContent(Holder tweetViewHolder, Broadcast broadcast) {
        // An updated ping time on an equal broadcast still forces a full rebind.
        return ObjectUtils.equals(tweetViewHolder.previousBroadcast, broadcast) && ObjectUtils.equals(tweetViewHolder.previousPingTime, broadcast.getPingTime());
    }

    protected void attachLongClickListener(Holder tweetViewHolder) {
        tweetViewHolder.view.setOnLongClickListener(this.longClickListener);
    }

    protected abstract boolean hasExtraContent(Holder tweetViewHolder, Broadcast broadcast);

    /**
     * Uses the absolute left side, unlike the start edge used in bindLabel, and always shows the
     * channel id.
     */
    protected static void bindTextWithDrawable(Context context, Broadcast broadcast, TextView view, Drawable drawable) {
        view.setText(broadcast.getChannelId());
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        view.setCompoundDrawablePadding(context.getResources().getDimensionPixelOffset(Dimens.drawablePadding));
        view.setVisibility(View.VISIBLE);
    }
}
