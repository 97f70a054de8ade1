/*
 * Holds the child views of one inflated notification row and binds data into them section by
 * section. The constructor inflates the layout, tags the root with this holder and looks up each
 * child once; callers then show or clear sections through pairs such as bindActionButton and
 * unbindActions, bindLikeButtons and unbindLikeButtons, or setHeader and hideHeader. Optional
 * sections sit behind stub holders and slots, while media, video and card views come from the
 * injected ItemViewFactories. Each setter changes only its own section, so an earlier bind stays
 * visible until its matching hide or unbind runs.
 */
package unnamed;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.twitter.notifications.timeline.ui.NotificationAutoPlayableViewHost;
import com.twitter.tweetview.core.QuoteView;
import com.twitter.ui.view.GroupedRowView;
import com.twitter.ui.widget.TombstoneView;
import com.twitter.util.user.UserIdentifier;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TweetItemViewHolder {
    private final View rootView;
    private final View dividerView;
    private final FrameLayout mediaContainer;
    private final View actionsContainer;
    /**
     * Each slot gets a stub id and the id of the view it inflates into; isInflated lets the
     * dismiss methods skip slots that were never created.
     */
    private final ViewSlot<QuoteView> quoteStub;
    private final ViewSlot<TombstoneView> tombstoneStub;
    private final View likeContainer;
    /**
     * Stub holders are read through showAndGet when a section is shown and through getView when
     * only tags or selection change.
     */
    private final ViewStubHolder<ImageView> likeButtonStub;
    private final View dislikeContainer;
    private final ViewStubHolder<ViewGroup> contentStub;
    private final ViewStubHolder<ImageView> dislikeButtonStub;
    private final ViewStubHolder<ImageView> actionButtonStub;
    private final ViewStubHolder<TextView> subtitleStub;
    private final ViewStubHolder<TextView> headerStub;
    private final ViewStubHolder<TextView> footerStub;
    private final ImageView avatarView;
    private final NotificationAutoPlayableViewHost autoPlayView;
    private final FrameLayout embedContainer;
    private final Activity activity;
    private final ResourceProvider resourceProvider;
    private final ItemEventHandler eventHandler;
    private final TextView titleView;
    /**
     * Set by bindMediaItem, released and cleared by releaseResources; stays null when the factory
     * returns nothing.
     */
    private CompletableCellView mediaItem;
    /**
     * Set by bindMedia, released and cleared by releaseResources.
     */
    private VideoItemView videoItem;
    /**
     * Id returned by addAccessibilityAction in bindActionButton and passed to
     * removeAccessibilityAction on unbind; -1 until an action has been added.
     */
    private int touchListenerId = -1;
    private final ItemViewFactories dataProvider;

    public TweetItemViewHolder(Activity activity, ResourceProvider resourceProvider, ItemEventHandler eventHandler, ViewGroup parent,
                               LayoutInflater inflater, ItemViewFactories dataProvider) {
        this.activity = activity;
        this.resourceProvider = resourceProvider;
        this.eventHandler = eventHandler;
        this.dataProvider = dataProvider;

        // Inflated without attaching, so the caller adds it to the parent; the tag lets code
        // holding only the root view get back to this holder.
        rootView = inflater.inflate(LayoutIds.bannerLayoutId, parent, false);
        rootView.setTag(NotificationItemIds.viewHolder, this);
        // requireNonNull makes a layout missing any of these ids fail at construction, whereas the
        // media, auto-play, embed and divider lookups below are not checked and can be null.
        titleView = Objects.requireNonNull(rootView.findViewById(NotificationItemIds.title));
        contentStub = new ViewStubHolder<>(Objects.requireNonNull(rootView.findViewById(NotificationItemIds.contentStub)));
        subtitleStub = new ViewStubHolder<>(Objects.requireNonNull(rootView.findViewById(NotificationItemIds.subtitleStub)));
        headerStub = new ViewStubHolder<>(Objects.requireNonNull(rootView.findViewById(NotificationItemIds.headerStub)));
        footerStub = new ViewStubHolder<>(Objects.requireNonNull(rootView.findViewById(NotificationItemIds.footerStub)));
        actionButtonStub = new ViewStubHolder<>(Objects.requireNonNull(rootView.findViewById(NotificationItemIds.actionButtonStub)));
        actionsContainer = Objects.requireNonNull(rootView.findViewById(NotificationItemIds.actionsContainer));
        likeButtonStub = new ViewStubHolder<>(Objects.requireNonNull(rootView.findViewById(NotificationItemIds.likeButtonStub)));
        dislikeButtonStub = new ViewStubHolder<>(Objects.requireNonNull(rootView.findViewById(NotificationItemIds.dislikeButtonStub)));
        likeContainer = Objects.requireNonNull(rootView.findViewById(NotificationItemIds.likeContainer));
        dislikeContainer = Objects.requireNonNull(rootView.findViewById(NotificationItemIds.dislikeContainer));
        avatarView = Objects.requireNonNull(rootView.findViewById(NotificationItemIds.avatar));
        mediaContainer = rootView.findViewById(NotificationItemIds.mediaContainer);
        quoteStub = new ViewSlot<>(rootView, NotificationItemIds.quoteStub, NotificationItemIds.quoteView);
        autoPlayView = rootView.findViewById(NotificationItemIds.autoPlayView);
        tombstoneStub = new ViewSlot<>(rootView, NotificationItemIds.tombstoneStub, NotificationItemIds.tombstoneView);
        embedContainer = rootView.findViewById(NotificationItemIds.embedContainer);
        dividerView = rootView.findViewById(NotificationItemIds.divider);
    }

    private void bindTombstone(TombstoneView tombstone) throws Exception {
        // The tombstone text comes from a string resource rather than from the notification.
        tombstone.bindTombstone(new TweetDraft.Builder().setTitle(activity.getResources().getString(NotificationStrings.tombstoneTitle)).build(), null);
        tombstone.setVisibility(View.VISIBLE);
    }

    private void bindQuote(TweetItem notification, QuoteView item) throws Exception {
        // Media-forward layout is switched off before the quote becomes visible.
        item.bind(notification, new QuoteViewOptions(false, Behaviour.QUOTED, dataProvider));
        item.setMediaForwardEnabled(false);
        item.setVisibility(View.VISIBLE);
    }

    /**
     * Registered as the accessibility action handler in bindActionButton; returning true reports
     * the action as handled, and the action button must already be shown.
     */
    private boolean handleLongPress(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // Lets accessibility services trigger the action button
        actionButtonStub.getView().performClick();
        return true;
    }

    public void setHeader(String header) {
        headerStub.showAndGet().setText(header);
    }

    public void setFooter(String footer) {
        footerStub.showAndGet().setText(footer);
    }

    /**
     * Builds a card description from fixed name and URL values plus the given id under the "id"
     * binding, creates the card through the injected factory, gives it its initial state and
     * places it in the embed container.
     */
    public void showEmbeddedTweet(String embeddedTweetId) {
        // Inflate card
        Map<String, BindingValue> bindingValues = CollectionFactory.newMap();
        bindingValues.put("card_url", new BindingValue("https://t.co/abc", null));
        bindingValues.put("id", new BindingValue(embeddedTweetId, null));
        CardInfo data = new CardInfo.Builder()
                .setName("3691233323:audiospace")
                .setBindingValues(CardData.of(bindingValues))
                .setUrl("https://t.co/abc")
                .build();
        SpacesCard spaces = dataProvider.getCardFactory().create(activity, Behaviour.DEFAULT, data, null);
        spaces.setState(new SpacesCardState(CardStateFactory.from(data, null).get()));
        // Clearing first keeps repeated calls from stacking several cards in the container.
        embedContainer.removeAllViews();
        embedContainer.addView(spaces.getViewHost().getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        embedContainer.setVisibility(View.VISIBLE);
    }

    public void loadTombstone() {
        // The lambda can call bindTombstone, which throws Exception, only because withView's
        // callback type declares that checked exception.
        tombstoneStub.withView((tombstone -> {
            bindTombstone(tombstone);
        }));
    }

    public void loadQuote(TweetItem notification) {
        quoteStub.withView((quote -> {
            bindQuote(notification, quote);
        }));
    }

    public void bindMediaItem(UnifiedCardBindData data) {
        // The factory may return null; then the media area is hidden and mediaItem stays null, so
        // releaseResources skips it.
        mediaItem = dataProvider.getUnifiedCardFactory().create(data);

        if (mediaItem != null) {
            mediaItem.bind();
            // Old media views are removed first so that only the new item shows.
            mediaContainer.removeAllViews();
            mediaContainer.addView(mediaItem.getView());
            mediaContainer.setVisibility(View.VISIBLE);
        } else {
            hideMedia();
        }
    }

    public void bindActionButton(NotificationItem notification, ActionClickListener listener) {
        actionsContainer.setVisibility(View.VISIBLE);
        // The notification and its feedback value ride on the button as tags; unbindActions clears
        // both.
        actionButtonStub.showAndGet().setOnClickListener(listener);
        this.actionButtonStub.getView().setTag(ItemTagIds.notificationItem, notification);
        this.actionButtonStub.getView().setTag(FeedbackTagIds.feedback, notification.getData().tagValue);
        actionButtonStub.getView().setImageDrawable(resourceProvider.getDrawable(ActionStringIds.actionIcon));
        // Adds a root-level accessibility action that clicks the action button; the returned id is
        // kept so that unbindActions can remove it.
        touchListenerId = ViewCompat.addAccessibilityAction(getView(), resourceProvider.getResources().getString(PositiveLabelRes.actionLabel), this::handleLongPress);
    }

    public void showDivider() {
        dividerView.setVisibility(View.VISIBLE);
    }

    public void bindLikeButtons(NotificationItem notification, ItemCallback<NotificationEntry> itemHandler) {
        // One listener instance serves both the like and the dislike button.
        final FeedbackClickListener notificationViewClickListener =
                new FeedbackClickListener(itemHandler);

        final NotificationInlineFeedback inlineFeedback = notification.details.inlineFeedback;

        dislikeContainer.setVisibility(View.VISIBLE);
        dislikeButtonStub.getView().setTag(ItemTagIds.notificationItem, notification);
        dislikeButtonStub.getView().setTag(FeedbackTagIds.feedback, notification.getData().tagValue);
        dislikeButtonStub.showAndGet().setOnClickListener(notificationViewClickListener);

        // Dislike is selected only when the feedback reads "DISLIKE" and the dislike flag is off
        // for the current user; null or any other value leaves it unselected, and the null check
        // avoids calling equals on null.
        if (inlineFeedback.inlineDislike != null && inlineFeedback.inlineDislike.equals("DISLIKE") && !NotificationFlags.isDislikeDisabled(UserIdentifier.getCurrent())) {
            dislikeButtonStub.getView().setSelected(true);
        } else {
            dislikeButtonStub.getView().setSelected(false);
        }

        likeContainer.setVisibility(View.VISIBLE);
        likeButtonStub.showAndGet().setOnClickListener(notificationViewClickListener);
        // Unlike the dislike button, the like button gets only the notification tag.
        likeButtonStub.getView().setTag(ItemTagIds.notificationItem, notification);

        // Like is selected only for the exact value "LIKE"; null leaves it unselected.
        if (inlineFeedback.inlineLike != null && inlineFeedback.inlineLike.equals("LIKE")) {
            likeButtonStub.getView().setSelected(true);
        } else {
            likeButtonStub.getView().setSelected(false);
        }
    }

    /**
     * Releases the media and video items and nulls both fields, so a second call does nothing.
     */
    public void releaseResources() {
        if (mediaItem != null) {
            mediaItem.release();
        }
        mediaItem = null;

        if (videoItem != null) {
            videoItem.release();
        }
        videoItem = null;
    }

    public View getView() {
        return rootView;
    }

    public void unbindActions() {
        // Reverses bindActionButton: hides container and button, clears both tags and removes the
        // accessibility action by its stored id.
        actionsContainer.setVisibility(View.GONE);
        actionButtonStub.setVisibility(View.GONE);
        actionButtonStub.getView().setTag(ItemTagIds.notificationItem, null);
        actionButtonStub.getView().setTag(FeedbackTagIds.feedback, null);
        ViewCompat.removeAccessibilityAction(getView(), touchListenerId);
    }

    public void hideDivider() {
        dividerView.setVisibility(View.GONE);
    }

    public void hideAutoPlayable() {
        autoPlayView.setVisibility(View.GONE);
    }

    public void hideSubtitle() {
        subtitleStub.setVisibility(View.GONE);
    }

    public void hideHeader() {
        headerStub.setVisibility(View.GONE);
    }

    public void hideFooter() {
        footerStub.setVisibility(View.GONE);
    }

    public void hideEmbed() {
        embedContainer.setVisibility(View.GONE);
    }

    public void unbindLikeButtons() {
        likeContainer.setVisibility(View.GONE);
        likeButtonStub.setVisibility(View.GONE);
        likeButtonStub.getView().setTag(ItemTagIds.notificationItem, null);
        likeButtonStub.getView().setTag(FeedbackTagIds.feedback, null);

        dislikeContainer.setVisibility(View.GONE);
        dislikeButtonStub.setVisibility(View.GONE);
        dislikeButtonStub.getView().setTag(ItemTagIds.notificationItem, null);
        dislikeButtonStub.getView().setTag(FeedbackTagIds.feedback, null);
        // Removes the same accessibility action id that bindActionButton recorded.
        ViewCompat.removeAccessibilityAction(getView(), touchListenerId);
    }

    public void dismissTombstone() {
        // Only a slot whose view has been inflated is hidden; an uninflated slot is left
        // untouched.
        if (tombstoneStub.isInflated()) {
            tombstoneStub.hide();
        }
    }

    public void dismissQuote() {
        if (quoteStub.isInflated()) {
            quoteStub.hide();
        }
    }

    public void hideMedia() {
        mediaContainer.setVisibility(View.GONE);
    }

    public void setViewTag(Object data) {
        // Uses a different tag key from the holder tag set in the constructor, so both can be read
        // from the root.
        rootView.setTag(NotificationItemIds.data, data);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void bindUserLabels(List<UserItem> users, Map<UserIdentifier, ReactionType> reactionPerUser) {
        // UserLabelsBinder fills the content stub, receiving each user's reaction through the map.
        UserLabelsBinder.bind(contentStub, users, activity, eventHandler, reactionPerUser);
    }

    public void bindAvatar(ImageStyle avatar) {
        AvatarBinder.bind(avatarView, avatar);
    }

    public void bindMedia(TweetItem notification, Behaviour alwaysOn) {
        // Reads the maximum media width from the style, defaulting to 0 when the attribute is
        // missing; the TypedArray is recycled right after that single read.
        TypedArray ta = activity.obtainStyledAttributes(StyleIds.notificationMedia, new int[]{AttrIds.mediaMaxWidth});
        int maxImageWidth = ta.getDimensionPixelSize(0, 0);
        ta.recycle();
        IntegerSparseArray maxSizes = new IntegerSparseArray();
        // Key 0 holds that width, the only size passed to the video factory.
        maxSizes.put(0, maxImageWidth);
        videoItem = dataProvider.getVideoItemFactory().create(notification, maxSizes, alwaysOn, null, null);
        if (videoItem != null) {
            // The host is cleared, given the new playable, and only then receives the bound video
            // view; a null item hides the host instead.
            autoPlayView.removeAllViews();
            autoPlayView.setAutoPlayableItem(AutoPlayableItemFactory.create(videoItem.getAutoPlayable()));
            videoItem.bind();
            autoPlayView.addView(videoItem.getView());
            autoPlayView.setVisibility(View.VISIBLE);
        } else {
            hideAutoPlayable();
        }
    }

    public void setSubtitle(String subtitle) {
        subtitleStub.showAndGet().setText(subtitle);
    }

    public void setClickListener(View.OnClickListener mNavigationHandler) {
        // Clicks anywhere on the row go to this listener.
        getView().setOnClickListener(mNavigationHandler);
    }

    public void setInterceptTouchListener(TouchListener touchListener) {
        ((GroupedRowView) getView()).setOnInterceptTouchListener(touchListener);
    }
}
