/*
 * Binds live event cover data to the cover views. onBind stores the event and the share flag, then
 * hands the data to LiveEventCoverPresenter.load. load calls back into this class through the
 * CoverView methods, which drive the nested ViewHolder that owns the Android views. The
 * constructor registers this host with the presenter and wires the share button once, so the share
 * handler always reads the event stored by the latest onBind. Recycling releases the presenter
 * before the base class recycles.
 */
package com.twitter.aeromod.liveevent.landing.cover;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.twitter.aeromod.liveevent.LiveEventShareController;
import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;
import com.twitter.media.ui.image.UserImageView;

import unnamed.ThemeAttrs;
import java.util.Objects;
import unnamed.ViewDelegateBase;
import unnamed.FeatureSwitches;
import unnamed.ButtonResources;
import unnamed.TweetItem;
import unnamed.LiveEventCoverDescriptionFormatter;
import unnamed.HeldViewHolder;
import unnamed.LiveEventCoverData;
import unnamed.ColorResolver;
import unnamed.AndroidIds;
import unnamed.StringUtilsKt;
import unnamed.ProfileLauncher;
import unnamed.TweetEvent;
import unnamed.RoomSettingsIds;
import unnamed.MetadataSnapshot;
import unnamed.ViewLifecycle;
import unnamed.ViewBindable;
import unnamed.TwitterUser;

public class LiveEventCoverViewHost extends ViewDelegateBase implements LiveEventCoverPresenter.CoverView, ViewBindable {

    private final LiveEventCoverPresenter presenter;
    private final Activity activity;
    private final ViewHolder viewHolder;
    private final LiveEventScribeLogger scribe;
    private final LiveEventShareController shareController;
    /**
     * Set by each onBind and read when the share button is clicked. It is null until the first
     * bind, and a click then only logs the tap.
     */
    private TweetEvent tweet;
    /**
     * Copied from the cover data in onBind before load runs, because the show methods called back
     * from load read it to decide whether the share button appears.
     */
    private boolean shareEnabled;

    public LiveEventCoverViewHost(
            ViewLifecycle viewLifecycle,
            Activity activity,
            ViewHolder viewHolder,
            LiveEventScribeLogger scribe,
            LiveEventShareController shareController,
            LiveEventCoverPresenter presenter) {

        super(viewLifecycle);
        this.activity = activity;
        this.viewHolder = viewHolder;
        this.scribe = scribe;
        this.shareController = shareController;
        this.presenter = presenter;
        presenter.attachView(this);
        // The listener is set once rather than on every bind. It stays correct because shareTweet
        // reads the current tweet field on each click.
        viewHolder.setShareClickListener(this::onShareClick);
    }

    private void onShareClick(View v) {
        shareTweet();
    }

    private void onMediaClick(TwitterUser user, View v) {
        ProfileLauncher.openProfile(activity, user.userIdentifier);
    }

    private void shareTweet() {
        if (tweet != null) {
            shareController.showOptionsDialog(tweet, "share_moment_inline_button");
        }
        // The tap is logged even when no event is bound and no dialog opens.
        scribe.logShareTap();
    }

    @Override
    public void hide() {
        viewHolder.hide();
    }

    @Override
    public void showTextCover(String title, String name, String extra, String norm, TweetItem actTweet) {
        // The share button needs both the data's share flag and the named feature switch. When
        // sharing is off, short-circuit evaluation skips the switch lookup.
        boolean newShareDescriptionEnabled = shareEnabled && FeatureSwitches.get().isEnabled("moments_new_share_variant_description_inline_button");
        // Clears the profile click listener an earlier media cover may have left, because the
        // container view is reused across binds.
        viewHolder.setRootClickListener(null);
        viewHolder.bindText(title, name, extra, norm, newShareDescriptionEnabled);
    }

    @Override
    public void showMediaCover(TwitterUser user, String name, String extra, String norm, TweetItem actTweet) {
        boolean newShareDescriptionEnabled = shareEnabled && FeatureSwitches.get().isEnabled("moments_new_share_variant_description_inline_button");
        viewHolder.setRootClickListener(v -> onMediaClick(user, v));
        viewHolder.bindTweet(user, name, extra, norm, newShareDescriptionEnabled);
    }

    @Override
    public void onBind(MetadataSnapshot data) {
        LiveEventCoverData coverData = data.data;
        // Stored before presenter.load, because load synchronously reaches showTextCover or
        // showMediaCover, which read shareEnabled.
        tweet = coverData.event;
        shareEnabled = coverData.isShareEnabled();
        presenter.load(data.data, data.tweet);
    }

    @Override
    protected void onRecycle() {
        presenter.release();
        super.onRecycle();
    }

    /**
     * Holds the cover's Android views, looked up once in the constructor, and keeps their
     * visibility, text and margins consistent when switching between the text and media layouts.
     * The same view instances are reused on every bind, so each bind method resets what the other
     * may have changed.
     */
    public static class ViewHolder extends HeldViewHolder {

        private final View container;
        private final TextView titleView;
        private final TextView nameView;
        private final TextView avatarView;
        private final Button shareButton;
        private final TextView subtitleView;
        private final UserImageView mediaView;
        private final ImageView firstImageView;
        private final ImageView secondImageView;
        private final TextView tagView;
        private final TextView extraTextView;
        private final int marginPixels;
        /**
         * Holds the name view's top margin as first seen by bindText, so it can be restored after
         * being replaced by marginPixels. It stays null until a text cover has been bound.
         */
        private Integer nameViewTopMargin;
        private final LiveEventScribeLogger scribe;

        private final LiveEventCoverDescriptionFormatter tweetActionsHolder;

        ViewHolder(View rootView, LiveEventCoverDescriptionFormatter tweetActionsHolder, LiveEventScribeLogger scribe, Resources res) {
            super(rootView.findViewById(AndroidIds.live_event_cover));
            this.scribe = scribe;
            container = rootView.findViewById(AndroidIds.cover_container);
            titleView = rootView.findViewById(AndroidIds.cover_title);
            nameView = rootView.findViewById(AndroidIds.cover_name);
            avatarView = rootView.findViewById(AndroidIds.cover_description);
            shareButton = rootView.findViewById(AndroidIds.cover_share_button);
            subtitleView = rootView.findViewById(AndroidIds.cover_subtitle);
            mediaView = rootView.findViewById(AndroidIds.cover_user_image);
            firstImageView = rootView.findViewById(RoomSettingsIds.verified_badge);
            secondImageView = rootView.findViewById(RoomSettingsIds.protected_badge);
            extraTextView = rootView.findViewById(AndroidIds.cover_extra_text);
            tagView = rootView.findViewById(AndroidIds.cover_tag);
            marginPixels = res.getDimensionPixelSize(ButtonResources.cover_title_top_margin);
            this.tweetActionsHolder = tweetActionsHolder;
        }

        private void setSubtitle(String norm) {
            // The tag view is shown and hidden together with the subtitle, but only the subtitle
            // receives text.
            if (StringUtilsKt.isNullOrEmpty(norm)) {
                subtitleView.setVisibility(View.GONE);
                tagView.setVisibility(View.GONE);
            } else {
                tagView.setVisibility(View.VISIBLE);
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(norm);
            }
        }

        private void setExtraText(String extraText) {
            if (StringUtilsKt.isNullOrEmpty(extraText)) {
                extraTextView.setVisibility(View.GONE);
            } else {
                extraTextView.setVisibility(View.VISIBLE);
                extraTextView.setText(extraText);
            }
        }

        private void updateShareButton(boolean newShareDescriptionEnabled) {
            // The shown event is logged only on a change from not visible to visible. Example:
            // bind enabled shows the button and logs; bind enabled again finds it visible and does
            // nothing; bind disabled sets it to GONE; bind enabled logs again.
            boolean shareButtonAlreadyShown = shareButton.getVisibility() == View.VISIBLE;
            if (newShareDescriptionEnabled && !shareButtonAlreadyShown) {
                shareButton.setVisibility(View.VISIBLE);
                scribe.logShareButtonShown();
            } else if (!newShareDescriptionEnabled) {
                shareButton.setVisibility(View.GONE);
            }
        }

        public void hide() {
            getHeldView().setVisibility(View.GONE);
        }

        public void setShareClickListener(View.OnClickListener listener) {
            shareButton.setOnClickListener(listener);
        }

        public void setRootClickListener(View.OnClickListener listener) {
            container.setOnClickListener(listener);
        }

        public void bindText(String title, String name, String extra, String norm, boolean newShareDescriptionEnabled) {
            getHeldView().setVisibility(View.VISIBLE);
            mediaView.setVisibility(View.GONE);
            firstImageView.setVisibility(View.GONE);
            secondImageView.setVisibility(View.GONE);
            setExtraText(null);
            boolean hasTitle = StringUtilsKt.isNotEmpty(title);
            titleView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
            titleView.setText(title);
            titleView.setTextColor(ColorResolver.resolve(titleView.getContext(), ThemeAttrs.cardHeadlineText));
            updateShareButton(newShareDescriptionEnabled);
            setSubtitle(norm);
            // The extra argument goes to the description view through the formatter, while the
            // extra text view stays hidden in this layout.
            tweetActionsHolder.bindText(avatarView, extra);
            nameView.setText(name);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) Objects.requireNonNull(nameView.getLayoutParams());
            // Records the layout's original margin before this method first changes it. Later
            // calls reuse the recorded value, because the live value may already be marginPixels.
            if (nameViewTopMargin == null) {
                nameViewTopMargin = layoutParams.topMargin;
            }
            // A titled cover keeps the recorded margin; an untitled one uses marginPixels.
            // Example: an empty title sets topMargin to the cover_title_top_margin dimension in
            // pixels.
            layoutParams.topMargin = hasTitle ? nameViewTopMargin : marginPixels;
        }

        public void bindTweet(TwitterUser user, String name, String extra, String norm, boolean newShareDescriptionEnabled) {
            getHeldView().setVisibility(View.VISIBLE);
            // In this layout the title view shows the user's name and the subtitle view shows the
            // @-prefixed username, rather than event text.
            titleView.setText(user.name);
            titleView.setVisibility(View.VISIBLE);
            mediaView.setUser(user);
            mediaView.setVisibility(View.VISIBLE);
            firstImageView.setVisibility(user.verified ? View.VISIBLE : View.GONE);
            secondImageView.setVisibility(user.isProtected ? View.VISIBLE : View.GONE);
            subtitleView.setText(StringUtilsKt.addAtPrefix(user.username));
            subtitleView.setVisibility(View.VISIBLE);
            updateShareButton(newShareDescriptionEnabled);
            tweetActionsHolder.bindText(avatarView, extra);
            nameView.setText(name);
            // The title is shown here, so a margin left by an earlier untitled text cover is undone.
            if (nameViewTopMargin != null) {
                ((LinearLayout.LayoutParams) nameView.getLayoutParams()).topMargin = nameViewTopMargin;
            }
            // Here norm fills the extra text view, whereas bindText puts it in the subtitle, since
            // the username occupies the subtitle slot.
            setExtraText(norm);
        }

    }

}
