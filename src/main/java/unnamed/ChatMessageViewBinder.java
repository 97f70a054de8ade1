/*
 * Binds a chat Message to a guest view holder. bind asks the reporter registry whether the
 * message's language has reporters and passes that flag to bindMessage. bindMessage first runs a
 * subclass reset hook. It then sets the count badge, username, mention and highlight state, the
 * avatar's tinted background and filter, at most one status icon chosen by priority, and the
 * message text, and finally loads an avatar image. The block checker, participant manager and
 * classifier are read on every bind. Subclasses hook in through resetViews, onBindExtra and
 * isAvatarVisible.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;

import tv.periscope.android.api.PsUser;
import tv.periscope.model.chat.Message;
import tv.periscope.model.chat.MessageType;

public class ChatMessageViewBinder implements ViewHolderBinder3<GuestViewHolder2, Message> {

    /**
     * Used only when the message isn't highlighted: true applies the participant tint to the
     * avatar, and false clears its filter.
     */
    private final boolean applyColorFilter;
    private final String formattedName;
    /**
     * Even when true, the count badge shows only for a count above zero.
     */
    private final boolean showCount;
    /**
     * Used as the avatar image source for BroadcasterBlockedViewer messages in place of the
     * message's own source.
     */
    private final String broadcasterName;
    /**
     * May be null; then every count is 0 and no message is highlighted.
     */
    private final BlockedIdProvider blockChecker;
    private final ParticipantManager userState;
    /**
     * A message whose session id is in this group gets the primary icon, which outranks every
     * other icon.
     */
    private final SizedEntryGroup messageClassifier;
    private final ReporterRegistry visibilityChecker;
    protected final ImageUrlLoader imageLoader;
    /**
     * Set only by the second constructor and null otherwise; read when the participant manager has
     * a pending entry for the message's session.
     */
    private String userId;

    public ChatMessageViewBinder(
            final Resources resources,
            final String blockedDisplayName,
            final String broadcasterName,
            final boolean applyColorFilter,
            final boolean showCount,
            final BlockedIdProvider blockChecker,
            final ImageUrlLoader imageLoader,
            final ParticipantManager userState,
            final SizedEntryGroup messageClassifier,
            final ReporterRegistry visibilityChecker) {
        this.applyColorFilter = applyColorFilter;
        if (!TextUtils.isEmpty(blockedDisplayName)) {
            this.formattedName = UsernameFormatter.format(resources, blockedDisplayName);
        } else {
            this.formattedName = null;
        }
        this.showCount = showCount;
        this.broadcasterName = broadcasterName;
        this.blockChecker = blockChecker;
        this.imageLoader = imageLoader;
        this.userState = userState;
        this.messageClassifier = messageClassifier;
        this.visibilityChecker = visibilityChecker;
    }

    public ChatMessageViewBinder(
            final Resources resources,
            final String blockedDisplayName,
            final String broadcasterName,
            final boolean applyColorFilter,
            final boolean showCount,
            final BlockedIdProvider blockChecker,
            final ImageUrlLoader imageLoader,
            final ParticipantManager userState,
            final SizedEntryGroup messageClassifier,
            final String userId,
            final ReporterRegistry visibilityChecker) {
        this(resources, blockedDisplayName, broadcasterName, applyColorFilter, showCount, blockChecker, imageLoader, userState, messageClassifier, visibilityChecker);
        this.userId = userId;
    }

    /**
     * Each of the four show helpers makes one image view visible and hides the other three. The
     * views don't follow the method names: showSecondaryIcon uses thumbnailImage and
     * showTertiaryIcon uses secondaryImage. SRC_ATOP keeps the image's alpha while painting it in
     * the given color.
     */
    private void showPrimaryIcon(final GuestViewHolder2 guestViewHolder2, final int n) {
        guestViewHolder2.accentImage.setColorFilter(n, PorterDuff.Mode.SRC_ATOP);
        guestViewHolder2.accentImage.setVisibility(View.VISIBLE);
        guestViewHolder2.thumbnailImage.setVisibility(View.GONE);
        guestViewHolder2.tertiaryImage.setVisibility(View.GONE);
        guestViewHolder2.secondaryImage.setVisibility(View.GONE);
    }

    private void showSecondaryIcon(final GuestViewHolder2 guestViewHolder2, final int n) {
        guestViewHolder2.thumbnailImage.setColorFilter(n, PorterDuff.Mode.SRC_ATOP);
        guestViewHolder2.thumbnailImage.setVisibility(View.VISIBLE);
        guestViewHolder2.accentImage.setVisibility(View.GONE);
        guestViewHolder2.tertiaryImage.setVisibility(View.GONE);
        guestViewHolder2.secondaryImage.setVisibility(View.GONE);
    }

    private void showTertiaryIcon(final GuestViewHolder2 guestViewHolder2, final int n) {
        guestViewHolder2.secondaryImage.setColorFilter(n, PorterDuff.Mode.SRC_ATOP);
        guestViewHolder2.secondaryImage.setVisibility(View.VISIBLE);
        guestViewHolder2.accentImage.setVisibility(View.GONE);
        guestViewHolder2.tertiaryImage.setVisibility(View.GONE);
        guestViewHolder2.thumbnailImage.setVisibility(View.GONE);
    }

    /**
     * The badge drawable comes from the message label, and no color filter is applied.
     */
    private void showVipBadge(final Message message, final GuestViewHolder2 guestViewHolder2, final Resources resources) {
        guestViewHolder2.tertiaryImage.setImageDrawable(VipBadgeDrawables.getBadge(PsUser.VipBadge.fromString(message.getLabel()), resources));
        guestViewHolder2.tertiaryImage.setVisibility(View.VISIBLE);
        guestViewHolder2.accentImage.setVisibility(View.GONE);
        guestViewHolder2.thumbnailImage.setVisibility(View.GONE);
        guestViewHolder2.secondaryImage.setVisibility(View.GONE);
    }

    /**
     * Falls back to 0 without a block checker, which hides the count badge.
     */
    private int countFor(final String s) {
        if (this.blockChecker != null) {
            return this.blockChecker.getCount(s);
        }
        return 0;
    }

    @Override
    public void bind(final GuestViewHolder2 guestViewHolder2, final Message message, final int n) {
        // The index n is not used; only the message and the reporter flag reach bindMessage.
        this.bindMessage(guestViewHolder2, message, this.visibilityChecker.hasReporters(message.getLanguage()));
    }

    public void bindMessage(final GuestViewHolder2 guestViewHolder2, final Message message, final boolean b) {
        final Context context = guestViewHolder2.itemView.getContext();
        final Resources resources = context.getResources();
        // Runs first, so anything set below wins over a subclass reset of the same view.
        this.resetViews(guestViewHolder2);
        final int countFor = this.countFor(message.getLanguage());
        // Example: a count of 3 shows the icon and the text 3, while a count of 0 hides both.
        if (this.showCount && countFor > 0) {
            guestViewHolder2.countIcon.setVisibility(View.VISIBLE);
            guestViewHolder2.countText.setVisibility(View.VISIBLE);
            guestViewHolder2.countText.setText(String.valueOf(countFor));
        }else {
            guestViewHolder2.countIcon.setVisibility(View.GONE);
            guestViewHolder2.countText.setVisibility(View.GONE);
        }
        guestViewHolder2.usernameText.setText(UsernameFormatter.format(resources, message.getUserId()));
        final String currentUserId = this.userState.getCurrentUserId();
        // An empty current user id never shows the mention indicator, whatever the message
        // mentions.
        if (StringUtils2.isNotEmpty(currentUserId) && message.mentions(currentUserId)) {
            guestViewHolder2.mentionIndicator.setVisibility(View.VISIBLE);
        } else {
            guestViewHolder2.mentionIndicator.setVisibility(View.GONE);
        }
        final int color = resources.getColor(ColorRes2.usernameDefault);
        // Highlighting swaps the bubble background and both text colors. The other branch restores
        // the defaults, so no highlight styling carries over from an earlier bind.
        if (this.isHighlighted(message.getLanguage(), message.getSessionId(), message.getRoomId())) {
            guestViewHolder2.highlightIndicator.setVisibility(View.VISIBLE);
            guestViewHolder2.bubbleContainer.setBackgroundResource(GuestIconRes.bubbleHighlighted);
            guestViewHolder2.usernameText.setTextColor(resources.getColor(ColorRes2.usernameHighlighted));
            guestViewHolder2.messageText.setTextColor(resources.getColor(ColorRes2.messageHighlighted));
        } else {
            guestViewHolder2.highlightIndicator.setVisibility(View.GONE);
            guestViewHolder2.bubbleContainer.setBackgroundResource(GuestIconRes.bubbleDefault);
            guestViewHolder2.usernameText.setTextColor(color);
            guestViewHolder2.messageText.setTextColor(resources.getColor(ColorRes2.messageDefault));
        }
        // A null offset becomes 0. The same n seeds both the avatar background color and the
        // optional tint below.
        final long n = (message.getOffset() == null) ? 0L : message.getOffset();
        guestViewHolder2.avatarImage.setImageDrawable(null);
        guestViewHolder2.avatarImage.setBackgroundResource(GuestIconRes.avatarBackground);
        guestViewHolder2.avatarImage.getBackground().setColorFilter(ColorHelper.getParticipantColor(resources, n), PorterDuff.Mode.SRC_ATOP);
        // Filter precedence: the highlight color first, then the participant tint when
        // applyColorFilter is set, otherwise no filter.
        if (this.isHighlighted(message.getLanguage(), message.getSessionId(), message.getRoomId())) {
            guestViewHolder2.avatarImage.setColorFilter(resources.getColor(ColorRes2.avatarHighlighted));
        } else if (this.applyColorFilter) {
            guestViewHolder2.avatarImage.setColorFilter(ColorHelper.getParticipantTint(resources, n));
        } else {
            guestViewHolder2.avatarImage.setColorFilter(null);
        }
        final int b2 = ColorHelper.getParticipantColor(resources, n);
        final boolean containsEntry = this.messageClassifier.containsEntry(message.getSessionId());
        final boolean following = this.userState.isFollowing(message.getSessionId(), message.getRoomId());
        final boolean blocked;
        // With a pending entry for the session, blocked comes from the participant manager, using
        // its own room id and userId. Otherwise it comes from the message's system flag, with null
        // read as false.
        if (this.userState.hasPending(message.getSessionId())) {
            blocked = this.userState.isBlocked(this.userState.getRoomId(), this.userId);
        } else {
            final Boolean system = message.isSystem();
            blocked = system != null ? system.booleanValue() : false;
        }
        final boolean b4 = PsUser.VipBadge.fromString(message.getLabel()) != PsUser.VipBadge.NONE;
        // Icon priority is classifier entry, then blocked, then VIP badge, then following, else
        // none. For example, a followed message from a classified session shows only the primary
        // icon.
        if (containsEntry) {
            this.showPrimaryIcon(guestViewHolder2, b2);
        }  else if (blocked) {
            this.showTertiaryIcon(guestViewHolder2, b2);
        } else if (b4) {
            this.showVipBadge(message, guestViewHolder2, resources);
        } else if (following) {
            this.showSecondaryIcon(guestViewHolder2, b2);
        } else {
            guestViewHolder2.accentImage.setVisibility(View.GONE);
            guestViewHolder2.secondaryImage.setVisibility(View.GONE);
            guestViewHolder2.tertiaryImage.setVisibility(View.GONE);
            guestViewHolder2.thumbnailImage.setVisibility(View.GONE);
        }
        String source;
        // For this event type the link text replaces the message text and the avatar loads from
        // broadcasterName. The reporter flag and the hooks are skipped.
        if (message.getEventType() == MessageType.BroadcasterBlockedViewer) {
            guestViewHolder2.messageText.setText(message.getLink());
            source = this.broadcasterName;
        } else {
            guestViewHolder2.messageText.setText(message.getText());
            // When the flag is set, onBindExtra runs. If isAvatarVisible then returns false, the
            // method returns before any avatar image is loaded, leaving only the tinted
            // background.
            if (b) {
                this.onBindExtra(guestViewHolder2);
                if (!this.isAvatarVisible()) {
                    return;
                }
            }
            source = message.getSource();
        }
        this.imageLoader.load(context, source, guestViewHolder2.avatarImage);
    }

    /**
     * A no-op hook, called only for messages with the reporter flag set that aren't
     * BroadcasterBlockedViewer events.
     */
    protected void onBindExtra(final GuestViewHolder2 guestViewHolder2) {
    }

    public ImageUrlLoader getImageLoader() {
        return this.imageLoader;
    }

    /**
     * True when a block checker exists and it contains either the id s or the pair (s2, s3);
     * bindMessage passes the language, session id and room id.
     */
    public boolean isHighlighted(final String s, final String s2, final String s3) {
        return this.blockChecker != null && (this.blockChecker.containsId(s) || this.blockChecker.containsPair(s2, s3));
    }

    protected void resetViews(final GuestViewHolder2 guestViewHolder2) {
    }

    /**
     * Consulted only after onBindExtra; returning false skips the avatar image load.
     */
    protected boolean isAvatarVisible() {
        return true;
    }
}
