/*
 * Turns one inbox item into the localized preview line shown for a conversation. The Builder
 * gathers the item data, Resources, an emoji map and an optional flag. The constructor reads these
 * once and derives every field, such as the item, the sender's screenName and whether the current
 * user owns the item. getText switches on the item's numeric type and hands off to one formatter,
 * and message entries then branch on their flags. Most formatters choose between a by-you form, a
 * by-sender form (for a named group or when the flag is set) and a plain form, with _with_text
 * variants when the text is non-empty.
 */
package unnamed;

import android.content.res.Resources;

import com.twitter.util.user.UserIdentifier;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class NotificationTextFormatter {

    /**
     * Matches each run of one or more newlines; formatPlainText replaces each run with a single
     * space, so "hi" followed by two newlines and "there" becomes "hi there".
     */
    private static final Pattern NEWLINE_PATTERN = Pattern.compile("\\n+");
    private final Resources resources;
    private final boolean isGroup;
    /**
     * True only for a group item whose screenName is non-empty; together with isMutualFollow it
     * selects the by-sender wording.
     */
    private final boolean hasGroupName;
    private final SerializableItem item;
    /**
     * Sender name passed into the by-sender strings; it is empty, not null, when the data has no
     * timeline item.
     */
    private final String screenName;
    private final boolean isCurrentUserAuthor;
    private final List<Participant> users;
    /**
     * Copied from the builder flag, which starts as FALSE and is set to TRUE only by enableFlag,
     * so it is never null when unboxed in this class.
     */
    private final Boolean isMutualFollow;
    /**
     * Read once from the current UserIdentifier at construction; a later change of current user
     * does not affect this formatter.
     */
    private final long currentUserId;
    /**
     * Emoji assets keyed by the reaction key that formatUserNote looks up.
     */
    private final Map<String, EmojiAsset> userMap;
    /**
     * Holds 0 or 1 from resolveVariant; 1 makes social entries use the engagement strings.
     */
    private final int variant;

    /**
     * Assignments depend on earlier ones: hasGroupName needs screenName, and isCurrentUserAuthor
     * needs item and currentUserId, so those must be assigned first. data is dereferenced at once,
     * so it must be set on the builder.
     */
    public NotificationTextFormatter(Builder builder) {
        InboxItem2 data = Builder.getData(builder);
        TimelineItem2 timelineItem = data.timelineItem;
        resources = Builder.getResources(builder);
        item = timelineItem != null ? timelineItem.getItem() : null;
        isGroup = data.group;
        screenName = timelineItem == null ? "" : timelineItem.getScreenName();
        hasGroupName = isGroup && StringUtilsKt.isNotEmpty(screenName);
        currentUserId = UserIdentifier.getCurrent().getId();
        isCurrentUserAuthor = (item != null) && (item.isOwnedBy(currentUserId));
        variant = resolveVariant(timelineItem);
        users = data.participants;
        userMap = Builder.getUserMap(builder);
        isMutualFollow = Builder.getFlag(builder);
    }

    /**
     * When a tagged or link-only entry's text is non-empty but all whitespace, everything except
     * the last character is deleted, so three spaces become one space before entity formatting.
     * Any other text passes through unchanged.
     */
    private static String buildText(DMMessageEntry dmEntry, EntityMetadata entityMetadata) {
        StringBuilder sb = new StringBuilder(dmEntry.getContent().getText());
        if ((dmEntry.isTagged() || dmEntry.isLinkOnly())
                && StringUtilsKt.trimmedLength(sb) == 0
                && StringUtilsKt.isNotEmpty(sb)) {
            sb.delete(0, sb.length() - 1);
        }
        return EntityFormatter.format(sb, entityMetadata);
    }

    /**
     * Builds the reaction line. The reacting participant is found by matching the wrapper's
     * sender, the reacted-to message's sender by matching the message, and the emoji by the
     * reaction key. If any of them is missing, or a participant has no user data, the result is an
     * empty string. A message without an attachment uses the text strings. The chosen string
     * receives the reactor's name, the target's username, the emoji and the message's tweet
     * content, in that order.
     */
    private CharSequence formatUserNote(EntryWrapper entryWrapper) {
        DmMessageEntry dmEntry = entryWrapper.getDmEntry();
        ReactionEntry reaction = entryWrapper.getReactionEntry();
        Participant entryUser = CollectionHelper.find(this.users, new EntryMatchPredicate(entryWrapper));
        Participant targetUser = (dmEntry == null) ? null
                : CollectionHelper.find(this.users, new TargetMatchPredicate(dmEntry));
        EmojiAsset emoji = this.userMap.get(entryWrapper
                .getReactionEntry().getKey2());
        if ((emoji == null)
                || (dmEntry == null)
                || (targetUser == null || targetUser.user == null)
                || (entryUser == null || entryUser.user == null)) {
            return "";
        }
        String emojiValue = emoji.getValue();
        TrackSpec trackSpec = dmEntry.getAttachment();
        MediaType type = trackSpec == null ? MediaType.NONE : trackSpec.getRequestType();
        // isGroup, whether the reaction is owned by the current user, and
        // dmEntry.isBeforeId(currentUserId) feed resolveDirection's three flags in that order.
        return resources.getString(this.resolveStringRes(type,
                this.isGroup,
                reaction.isOwnedBy(currentUserId),
                dmEntry.isBeforeId(currentUserId)),
                entryUser.user.name, targetUser.user.username, emojiValue, dmEntry.getTweetContent());
    }

    /**
     * Chooses among twelve strings on three questions in this order: did the current user author
     * the item, is this a named group or mutual-follow conversation, and is the current user the one
     * tagged. Non-empty text picks the _with_text forms.
     */
    private CharSequence formatTaggedText(String text, SyncedTweet syncedTweet) {
        // getText passes syncedTweet through NullUtil.checkNotNull first; its userRef supplies the
        // tagged user's id and screen name.
        TwitterUser taggedUser = syncedTweet.userRef;
        boolean tagDMGroup = isCurrentUserAuthor;
        boolean tagDMGroupUser = currentUserId == taggedUser.userId;
        boolean isMutualFollowFlag = (this.hasGroupName || this.isMutualFollow);
        if (StringUtilsKt.isNotEmpty(text)) {
            if (tagDMGroup) {
                return tagDMGroupUser ? resources.getString(DmStringRes.tagged_self_by_you_with_text, text)
                        : resources.getString(DmStringRes.tagged_user_by_you_with_text, taggedUser.screenName, text);
            }
            if (isMutualFollowFlag) {
                return tagDMGroupUser ? resources.getString(DmStringRes.tagged_you_by_sender_with_text, screenName, text)
                        : resources.getString(DmStringRes.tagged_user_by_sender_with_text, screenName, taggedUser.screenName, text);
            }
            return tagDMGroupUser ? resources.getString(DmStringRes.tagged_you_with_text, text)
                    : resources.getString(DmStringRes.tagged_user_with_text, taggedUser.screenName, text);
        }

        if (tagDMGroup) {
            return tagDMGroupUser ? resources.getString(DmStringRes.tagged_self_by_you)
                    : resources.getString(DmStringRes.tagged_user_by_you, taggedUser.screenName);
        }
        if (isMutualFollowFlag) {
            return tagDMGroupUser ? resources.getString(DmStringRes.tagged_you_by_sender, screenName)
                    : resources.getString(DmStringRes.tagged_user_by_sender, screenName, taggedUser.screenName);
        }
        return tagDMGroupUser ? resources.getString(DmStringRes.tagged_you)
                : resources.getString(DmStringRes.tagged_user, taggedUser.screenName);
    }

    /**
     * Chooses between the followed and not-followed strings on the entry's isFollow flag and uses
     * no sender or author state.
     */
    private String formatLiveText(TrustConversationEntry conversationEntry) {
        return resources.getString(conversationEntry.isFollow() ? DmStringRes.trust_conversation_followed
                : DmStringRes.trust_conversation_not_followed);
    }

    /**
     * Returns 1 only for a social DMMessageEntry whose referenced SocialContext user is the
     * creator; every other item, including null, gives 0. A social entry's tweet reference goes
     * through NullUtil.checkNotNull before the cast.
     */
    private static int resolveVariant(TimelineItem2 timelineItem) {
        SerializableItem item = (timelineItem != null) ? timelineItem.getItem() : null;
        if (item instanceof DMMessageEntry) {
            DMMessageEntry dmEntry = (DMMessageEntry) CastUtil.cast(item);
            return (((dmEntry.isSocial())
                    && (((SocialContext) CastUtil.cast(NullUtil.checkNotNull(dmEntry.getTweetRef()))).getUser().isCreator()))
                    ? 1 : 0);
        }
        return 0;
    }

    /**
     * Maps the three flags to one of five relations. In a group, groupUser wins over curUser: both
     * true gives GroupUserToCurrent, only curUser gives CurrentUserToGroupUser, and neither gives
     * GroupUserToOther. Outside a group, groupUser is ignored and curUser alone chooses
     * CurrentUserToOther or OtherUserToCurrent.
     */
    private GroupUserRelation resolveDirection(boolean group, boolean curUser, boolean groupUser) {
        if (group) {
            return groupUser ? GroupUserRelation.GroupUserToCurrent
                    : curUser ? GroupUserRelation.CurrentUserToGroupUser : GroupUserRelation.GroupUserToOther;
        } else {
            return curUser ? GroupUserRelation.CurrentUserToOther
                    : GroupUserRelation.OtherUserToCurrent;
        }
    }

    /**
     * Returns the string resource id for the MediaType, direction and subject
     */
    private int resolveStringRes(MediaType type, boolean isGroup, boolean curUser, boolean groupUser) {
        GroupUserRelation direction = resolveDirection(isGroup, curUser, groupUser);
        // The media type selects the string family and the relation selects the member of that
        // family; NONE and any unlisted type fall to the text family. For example, a photo
        // reaction by the current user outside a group maps to reaction_photo_current_to_other.
        switch (type) {
            case GIF:
                switch (direction) {
                    case OtherUserToCurrent:
                        return DmStringRes.reaction_gif_other_to_current;
                    case GroupUserToOther:
                        return DmStringRes.reaction_gif_group_user_to_other;
                    case CurrentUserToOther:
                        return DmStringRes.reaction_gif_current_to_other;
                    case GroupUserToCurrent:
                        return DmStringRes.reaction_gif_group_user_to_current;
                    case CurrentUserToGroupUser:
                        return DmStringRes.reaction_gif_current_to_group_user;
                    default:
                        return 0;
                }
            case PHOTO:
                switch (direction) {
                    case OtherUserToCurrent:
                        return DmStringRes.reaction_photo_other_to_current;
                    case GroupUserToOther:
                        return DmStringRes.reaction_photo_group_user_to_other;
                    case CurrentUserToOther:
                        return DmStringRes.reaction_photo_current_to_other;
                    case GroupUserToCurrent:
                        return DmStringRes.reaction_photo_group_user_to_current;
                    case CurrentUserToGroupUser:
                        return DmStringRes.reaction_photo_current_to_group_user;
                    default:
                        return 0;
                }
            case VIDEO:
                switch (direction) {
                    case OtherUserToCurrent:
                        return DmStringRes.reaction_video_other_to_current;
                    case GroupUserToOther:
                        return DmStringRes.reaction_video_group_user_to_other;
                    case CurrentUserToOther:
                        return DmStringRes.reaction_video_current_to_other;
                    case GroupUserToCurrent:
                        return DmStringRes.reaction_video_group_user_to_current;
                    case CurrentUserToGroupUser:
                        return DmStringRes.reaction_video_current_to_group_user;
                    default:
                        return 0;
                }
            case AUDIO_VIDEO:
                switch (direction) {
                    case OtherUserToCurrent:
                        return DmStringRes.reaction_audio_video_other_to_current;
                    case GroupUserToOther:
                        return DmStringRes.reaction_audio_video_group_user_to_other;
                    case CurrentUserToOther:
                        return DmStringRes.reaction_audio_video_current_to_other;
                    case GroupUserToCurrent:
                        return DmStringRes.reaction_audio_video_group_user_to_current;
                    case CurrentUserToGroupUser:
                        return DmStringRes.reaction_audio_video_current_to_group_user;
                    default:
                        return 0;
                }
            case TWEET:
                switch (direction) {
                    case OtherUserToCurrent:
                        return DmStringRes.reaction_tweet_other_to_current;
                    case GroupUserToOther:
                        return DmStringRes.reaction_tweet_group_user_to_other;
                    case CurrentUserToOther:
                        return DmStringRes.reaction_tweet_current_to_other;
                    case GroupUserToCurrent:
                        return DmStringRes.reaction_tweet_group_user_to_current;
                    case CurrentUserToGroupUser:
                        return DmStringRes.reaction_tweet_current_to_group_user;
                    default:
                        return 0;
                }
            case CARD:
                switch (direction) {
                    case OtherUserToCurrent:
                        return DmStringRes.reaction_card_other_to_current;
                    case GroupUserToOther:
                        return DmStringRes.reaction_card_group_user_to_other;
                    case CurrentUserToOther:
                        return DmStringRes.reaction_card_current_to_other;
                    case GroupUserToCurrent:
                        return DmStringRes.reaction_card_group_user_to_current;
                    case CurrentUserToGroupUser:
                        return DmStringRes.reaction_card_current_to_group_user;
                    default:
                        return 0;
                }
            case NONE:
            default:
                switch (direction) {
                    case OtherUserToCurrent:
                        return DmStringRes.reaction_text_other_to_current;
                    case GroupUserToOther:
                        return DmStringRes.reaction_text_group_user_to_other;
                    case CurrentUserToOther:
                        return DmStringRes.reaction_text_current_to_other;
                    case GroupUserToCurrent:
                        return DmStringRes.reaction_text_group_user_to_current;
                    case CurrentUserToGroupUser:
                        return DmStringRes.reaction_text_current_to_group_user;
                    default:
                        return 0;
                }
        }
    }

    /**
     * Checks if {@code user} is not the owner of the item
     */
    private boolean isNotCurrentUser(Participant user) {
        // Reads the owner id of item, so item must be non-null; formatUsernameReplyText skips the
        // participant search when item is null.
        return user.userId != item.getOwnerId();
    }

    /**
     * Checks if the {@code user} sent the entry
     */
    private static boolean isSameUserAsEntry(EntryWrapper entryWrapper, Participant user) {
        return user.userId == entryWrapper.getSenderId();
    }

    /**
     * Checks if the {@code user} sent the target message
     */
    private static boolean isSameUserAsTarget(DmMessageEntry dmEntry, Participant user) {
        return user.userId == dmEntry.getSenderId();
    }

    /**
     * True for a named group when someone else authored the item, or whenever isMutualFollow is
     * set, even for the current user's own items.
     */
    private boolean isGroupLabelVisible() {
        return ((hasGroupName && !isCurrentUserAuthor) || isMutualFollow);
    }

    /**
     * This method and the next two are public static methods that expose the private matching
     * checks to other classes.
     */
    public static boolean matchesTarget(DmMessageEntry note, Participant participant) {
        return NotificationTextFormatter.isSameUserAsTarget(note, participant);
    }

    public static boolean matchesEntry(EntryWrapper entryWrapper, Participant p) {
        return NotificationTextFormatter.isSameUserAsEntry(entryWrapper, p);
    }

    public static boolean isOtherUser(NotificationTextFormatter formatter, Participant user) {
        return formatter.isNotCurrentUser(user);
    }

    private CharSequence getAddedText() {
        return resources.getString(DmStringRes.entry_added);
    }

    private CharSequence getRemovedText() {
        return resources.getString(DmStringRes.entry_removed);
    }

    /**
     * Gives one of four forms: author or sender, each with a default-avatar or a set-avatar
     * string; the sender forms include screenName.
     */
    private CharSequence getFollowText(boolean isDefaultAvatar) {
        return isCurrentUserAuthor ?
            isDefaultAvatar ? resources.getString(DmStringRes.avatar_default_by_you)
                    : resources.getString(DmStringRes.avatar_by_you)
                : isDefaultAvatar ? resources.getString(DmStringRes.avatar_default_by_sender, screenName)
                    : resources.getString(DmStringRes.avatar_by_sender, screenName);
    }

    /**
     * An empty or null new name gives the cleared forms, and any other name gives the changed
     * forms with that name. Within each, an empty screenName is checked before authorship, so it
     * yields the plain form even when the current user is the author.
     */
    private CharSequence formatUrlText(UpdateConversationNameEntry conversationNameEntry) {
        String conversationName = conversationNameEntry.getData();
        return StringUtilsKt.isNullOrEmpty(conversationName) ?
                StringUtilsKt.isNullOrEmpty(screenName) ? resources.getString(DmStringRes.conversation_name_cleared)
                        : isCurrentUserAuthor ? resources.getString(DmStringRes.conversation_name_cleared_by_you)
            : resources.getString(DmStringRes.conversation_name_cleared_by_sender, screenName)
                : StringUtilsKt.isNullOrEmpty(screenName) ? resources.getString(DmStringRes.conversation_name_changed, conversationName)
                    : isCurrentUserAuthor ? resources.getString(DmStringRes.conversation_name_changed_by_you, conversationName)
            : resources.getString(DmStringRes.conversation_name_changed_by_sender, screenName, conversationName);
    }

    /**
     * Returns an empty string rather than a label when there is no sender screenName.
     */
    private CharSequence getGroupText() {
        return StringUtilsKt.isNullOrEmpty(screenName) ? "" : resources.getString(DmStringRes.group_text_by_sender, screenName);
    }

    /**
     * Without a screenName the plural form is chosen by the number of names in the list, e.g.
     * ["A", "B"] joins to "A, B" and selects quantity 2.
     */
    private CharSequence formatListText(ParticipantNames participantNames) {
        String name = StringUtilsKt.joinIterable(", ", participantNames.getNames());
        // The count comes from a second pass over getNames(), separate from the join.
        int count = 0;
        for (Object ignored : participantNames.getNames()) {
            count++;
        }
        return StringUtilsKt.isNullOrEmpty(screenName) ?
                resources.getQuantityString(DmPluralRes.participant_names,
                        count, name)
                : isCurrentUserAuthor ? resources.getString(DmStringRes.participant_names_by_you, name)
                        : resources.getString(DmStringRes.participant_names_by_sender, screenName, name);
    }

    /**
     * Uses the by-sender mention string only when isGroupLabelVisible holds, so the current user's
     * own item in a named group gets the plain form unless the flag is set.
     */
    private CharSequence getMentionText() {
        return isGroupLabelVisible() ? resources.getString(DmStringRes.mention_by_sender, screenName)
                : resources.getString(DmStringRes.mention);
    }

    /**
     * Authorship is tested first, so the current user's items get unknown_by_you even in a named
     * group; other items use the plain form only when there is neither a group name nor the flag.
     */
    private CharSequence getUnknownText() {
        return isCurrentUserAuthor ? resources.getString(DmStringRes.unknown_by_you)
                : (!hasGroupName && !isMutualFollow) ? resources.getString(DmStringRes.unknown)
                : resources.getString(DmStringRes.unknown_by_sender, screenName);
    }

    /**
     * Only the author's reply goes through formatUsernameReplyText to name the recipient; anyone
     * else's reply uses reply_with_text whatever the group state.
     */
    private CharSequence formatReplyText(String text) {
        return isCurrentUserAuthor ? formatUsernameReplyText(text)
                : resources.getString(DmStringRes.reply_with_text, text);
    }

    /**
     * Picks the first participant who is not the item's owner, for example the other person in a
     * two-person chat. When item is null, no such participant exists, or that participant has no
     * user data, the text falls back to formatPlainText.
     */
    private CharSequence formatUsernameReplyText(String text) {
        Participant otherUser = (item == null) ? null : CollectionHelper.find(users, new OtherUserPredicate(this));
        return (otherUser == null || otherUser.user == null) ?
                formatPlainText(text) : resources.getString(DmStringRes.reply_to_user_by_you, otherUser.user.username, text);
    }

    /**
     * variant is 1 only for a social entry whose referenced user is the creator; those entries use
     * the engagement strings and all others use the social strings.
     */
    private CharSequence formatSocialText(String text) {
        return variant == 1 ? formatEngagementText(text)
                : formatMentionText(text);
    }

    /**
     * The author case returns first, so getFavoriteSuffix needs no by-you branch; other senders
     * get the by-sender form for a named group or when the flag is set.
     */
    private CharSequence formatFavoriteText(String text) {
        if (isCurrentUserAuthor) {
            return StringUtilsKt.isNotEmpty(text) ? resources.getString(DmStringRes.favorite_by_you_with_text, text)
                    : resources.getString(DmStringRes.favorite_by_you);
        }
        boolean showSuffix = hasGroupName || isMutualFollow;
        return StringUtilsKt.isNotEmpty(text) ?
                showSuffix ?
                resources.getString(DmStringRes.favorite_by_sender_with_text, screenName, text)
                :
                resources.getString(DmStringRes.favorite_with_text, text)
                : getFavoriteSuffix(showSuffix);
    }

    private CharSequence getFavoriteSuffix(boolean showSuffix) {
        return showSuffix ?
                resources.getString(DmStringRes.favorite_by_sender, screenName)
                        : resources.getString(DmStringRes.favorite);
    }

    /**
     * Non-empty text from the author gives the by-you form; an author with empty text is handled
     * in getLikeSuffix, which tests authorship again.
     */
    private CharSequence formatEngagementText(String text) {
        boolean showSuffix = hasGroupName || isMutualFollow;
        return StringUtilsKt.isNotEmpty(text) && isCurrentUserAuthor ? resources.getString(DmStringRes.engagement_by_you_with_text, text)
                : StringUtilsKt.isNotEmpty(text) ?
                showSuffix ? resources.getString(DmStringRes.engagement_by_sender_with_text, screenName, text) : resources.getString(DmStringRes.engagement_with_text, text)
                : getLikeSuffix(showSuffix);
    }

    private CharSequence getLikeSuffix(boolean showSuffix) {
        return isCurrentUserAuthor ? resources.getString(DmStringRes.engagement_by_you) : showSuffix ?
                resources.getString(DmStringRes.engagement_by_sender, screenName)
                        : resources.getString(DmStringRes.engagement);
    }

    /**
     * The author with text is handled here, and the author without text is handled later in
     * getRetweetSuffix, which checks authorship before showSuffix.
     */
    private CharSequence formatMentionText(String text) {
        return StringUtilsKt.isNotEmpty(text) && isCurrentUserAuthor ? resources.getString(DmStringRes.social_by_you_with_text, text)
                : formatMentionTextIfNotAuthor(text);
    }

    private CharSequence formatMentionTextIfNotAuthor(String text) {
        boolean showSuffix = hasGroupName || isMutualFollow;
        return StringUtilsKt.isNotEmpty(text) ? showSuffix ? resources.getString(DmStringRes.social_by_sender_with_text, screenName, text) : resources.getString(DmStringRes.social_with_text, text)
                : getRetweetSuffix(showSuffix);
    }

    private CharSequence getRetweetSuffix(boolean showSuffix) {
        return isCurrentUserAuthor ? resources.getString(DmStringRes.social_by_you) : showSuffix ? resources.getString(DmStringRes.social_by_sender, screenName) : resources.getString(DmStringRes.social);
    }

    private CharSequence formatShareText(String text) {
        return StringUtilsKt.isNotEmpty(text) && isCurrentUserAuthor ? resources.getString(DmStringRes.share_by_you_with_text, text)
                : formatShareTextIfNotAuthor(text);
    }

    /**
     * showSuffix chooses the by-sender share strings for a named group or when the flag is set;
     * empty text goes to getShareSuffix.
     */
    private CharSequence formatShareTextIfNotAuthor(String text) {
        boolean showSuffix = hasGroupName || isMutualFollow;
        return StringUtilsKt.isNotEmpty(text) ? showSuffix ? resources.getString(DmStringRes.share_by_sender_with_text, screenName, text) : resources.getString(DmStringRes.share_with_text, text)
                : getShareSuffix(showSuffix);
    }

    private CharSequence getShareSuffix(boolean showSuffix) {
        return isCurrentUserAuthor ? resources.getString(DmStringRes.share_by_you) : showSuffix ?
                resources.getString(DmStringRes.share_by_sender, screenName)
                        : resources.getString(DmStringRes.share);
    }

    /**
     * Checks authorship first, then gives the by-sender form for a named group or the flag, and
     * otherwise the plain none string.
     */
    private CharSequence getNoneText() {
        return isCurrentUserAuthor ? resources.getString(DmStringRes.none_by_you) : (hasGroupName || isMutualFollow) ? resources.getString(DmStringRes.none_by_sender, screenName) : resources.getString(DmStringRes.none);
    }

    /**
     * Newline runs become single spaces first. With the flag set, the text is labelled by you or
     * by sender; otherwise a visible group label wraps it in message_in_group, and in every other
     * case the bare flattened text is returned.
     */
    private CharSequence formatPlainText(String anotherText) {
        String preText = NEWLINE_PATTERN.matcher(anotherText).replaceAll(" ");
        return isMutualFollow ?
                isCurrentUserAuthor ? resources.getString(DmStringRes.message_by_you, preText)
                : resources.getString(DmStringRes.message_by_sender, screenName, preText) : isGroupLabelVisible() ?
                resources.getString(DmStringRes.message_in_group, screenName, preText) : preText;
    }

    /**
     * As with favorites, the author case returns before formatPinTextIfNotAuthor, so getPinSuffix
     * has no by-you branch.
     */
    private CharSequence formatPinText(String text) {
        return isCurrentUserAuthor ? StringUtilsKt.isNotEmpty(text) ? resources.getString(DmStringRes.pin_by_you_with_text, text)
                : resources.getString(DmStringRes.pin_by_you)
                : formatPinTextIfNotAuthor(text);
    }

    private CharSequence formatPinTextIfNotAuthor(String text) {
        boolean showSuffix = hasGroupName || isMutualFollow;
        return StringUtilsKt.isNotEmpty(text) ? showSuffix ? resources.getString(DmStringRes.pin_by_sender_with_text, screenName, text)
                : resources.getString(DmStringRes.pin_with_text, text)
                : getPinSuffix(showSuffix);
    }

    private CharSequence getPinSuffix(boolean showSuffix) {
        return showSuffix ? resources.getString(DmStringRes.pin_by_sender, screenName) : resources.getString(DmStringRes.pin);
    }

    /**
     * Shares isGroupLabelVisible with getMentionText, so both switch to the by-sender form under
     * the same conditions.
     */
    private CharSequence getGroupSuffix() {
        return isGroupLabelVisible() ? resources.getString(DmStringRes.group_event_by_sender, screenName) : resources.getString(DmStringRes.group_event);
    }

    /**
     * A null item or an unlisted type code gives an empty string. Each case casts the item to the
     * class its formatter needs, so a code must only arrive with that class.
     */
    public CharSequence getText() {
        if (item == null) {
            return "";
        }
        switch (item.getType()) {
            case 28:
                return formatUserNote((EntryWrapper) CastUtil.cast(item));
            case 17:
                return getGroupText();
            case 23:
                return formatLiveText((TrustConversationEntry) CastUtil.cast(item));
            case 22:
                return getAddedText();
            case 21:
                return getRemovedText();
            case 20:
                return getFollowText(
                                ((ConversationAvatarEntry) CastUtil.cast(item)).isDefaultAvatar());
            case 0:
            case 1:
            case 19: {
                DMMessageEntry entry = (DMMessageEntry) CastUtil.cast(item);
                // The text is built before the flag checks, even for branches such as
                // getMentionText that ignore it.
                String text = buildText(entry, entry.getContent().getMetadata());

                // Flags are tested in this fixed order and the first true one wins, so an entry
                // that is both social and tagged gets the social text; an entry with none of these
                // flags set gets formatPlainText.
                return entry.isFollow() ?
                            getMentionText()
                          : entry.isGroupEvent() ?
                            getGroupSuffix()
                          : entry.isSocial() ?
                            formatSocialText(text)
                          : entry.isTagged() ?
                            formatTaggedText(text,
                                    NullUtil.checkNotNull((SyncedTweet) CastUtil.cast(entry.getTweetRef())))
                          : entry.isShare() ?
                            formatShareText(text)
                          : entry.isPin() ?
                            formatPinText(text)
                          : entry.isFavorite() ?
                            formatFavoriteText(text)
                          : entry.isNone() ?
                            getNoneText()
                          : entry.isReply() ?
                            formatReplyText(text)
                          : entry.isUnknown() ?
                            getUnknownText()
                          : formatPlainText(text);
            }

            case 10:
                return formatListText((ParticipantNames) CastUtil.cast(item));
            case 8:
                return formatUrlText((UpdateConversationNameEntry) CastUtil.cast(item));
            default:
                return "";
        }
    }

    /**
     * Collects the formatter's inputs; createInstance passes the builder itself to the
     * constructor, which reads the fields back through the static accessors.
     */
    public static final class Builder extends ObjectBuilder<NotificationTextFormatter> {

        private InboxItem2 data;
        private Map<String, EmojiAsset> userMap;
        private Resources resources;
        /**
         * Defaults to FALSE; enableFlag is the only way to change it, and it becomes the
         * formatter's isMutualFollow.
         */
        private Boolean isGroupFlag = Boolean.FALSE;

        static Map getUserMap(Builder builder) {
            return builder.userMap;
        }

        static InboxItem2 getData(Builder builder) {
            return builder.data;
        }

        static Boolean getFlag(Builder builder) {
            return builder.isGroupFlag;
        }

        static Resources getResources(Builder builder) {
            return builder.resources;
        }

        /**
         * Requires data, resources and userMap; the flag is optional because it has a default.
         */
        @Override
        public boolean isValidBase() {
            return (data != null) && (resources != null) && (userMap != null);
        }

        @Override
        protected NotificationTextFormatter createInstance() {
            return new NotificationTextFormatter(this);
        }

        public Builder setUserMap(Map<String, EmojiAsset> userMap) {
            this.userMap = userMap;
            return this;
        }

        public Builder setData(InboxItem2 data) {
            this.data = data;
            return this;
        }

        public Builder enableFlag() {
            isGroupFlag = Boolean.TRUE;
            return this;
        }

        public Builder setResources(Resources resources) {
            this.resources = resources;
            return this;
        }
    }

}
