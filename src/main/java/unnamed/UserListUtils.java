/*
 * Static helpers for direct-message participants and timeline items: excluding one user id,
 * counting matching items, formatting participant names, labeling follow relationships, locating a
 * position in an item list and building suggestions. Several public helpers share the private
 * predicates near the end, such as isOtherTweet, which excludes a user by id.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.twitter.util.user.UserIdentifier;

import java.util.Iterator;
import java.util.List;

public class UserListUtils {

    private UserListUtils() {
    }

    /**
     * True when the boxed id differs from id; a null l1 throws NullPointerException when unboxed
     * in isOtherId.
     */
    public static boolean notEqualsId(long id, Long l1) {
        return (isOtherId(id, (Long) l1));
    }

    /**
     * True when the participant's userId differs from id; filterUsers uses it to drop the current
     * user.
     */
    public static boolean differentTweetId(long id, Participant participant) {
        return (isOtherTweet(id, participant));
    }

    public static boolean canShowMedia(
            InboxItem2 inboxItem,
            int userCount) {
        // Every condition must hold: a non-null item, media enabled, a group conversation, a
        // conversation id not excluded, and fewer users than the flag's maximum. Example: with a
        // maximum of 50, a count of 49 passes and 50 fails.
        return inboxItem != null
                && inboxItem.mediaEnabled
                && inboxItem.isGroup  // group conv
                && !(ConversationTypes.isExcluded(inboxItem.conversationId))
                && userCount < DmFeatureFlags.getMaxGroupSize();
    }

    public static int countMatching(Iterator<TimelineItem2> iterator, long userId) {
        // Consumes the iterator to its end, skipping null items and counting those whose entry
        // isVisibleTo accepts; an iterator already advanced counts only the remaining items.
        int count = 0;
        while (iterator.hasNext()) {
            TimelineItem2 item = iterator.next();
            if (item != null && isVisibleTo(item.getEntry(), userId)) {
                count++;
            }
        }
        return count;
    }

    public static String getLabelB(Resources res) {
        return res.getString(ResourceIds38.labelB);
    }

    public static String getLabelD(Resources res) {
        return res.getString(ResourceIds38.labelD);
    }

    public static String getLabelC(Resources res) {
        return res.getString(ResourceIds38.labelC);
    }

    public static String describeUsers(
            List<Participant> users, Long participantId, Context context, Boolean includeEmojis) {
        // With the participantId user removed, none left gives the no-participants string, one
        // gives its trimmed name, wrapped in a format string when includeEmojis is true, and more
        // give display names joined by comma and space and passed through prependDirectionMark.
        // Example: A, B and the current user give "A, B" with the mark. A null participantId or
        // includeEmojis throws on unboxing.
        List<TwitterUser> to = filterUsers(users, participantId);
        int size = to.size();
        String first;
        switch (size) {
            case 0:
                return context.getString(CommonStringIds.noParticipants);
            case 1:
                first = formatName(to.get(0));
                if (includeEmojis) {
                    return context.getString(ResourceIds38.participantNameFormat, first);
                } else {
                    return first;
                }
            default:
                first = StringUtilsKt.joinIterable(", ",
                        IterablesUtil.transform(to, TwitterUser::getDisplayName));
                return TextFormatter3.prependDirectionMark(first).toString();
        }
    }

    /*
    A string representation of the follows relationship.
     */

    public static String relationshipLabel(int friendship) {
        // The combined check must come first; otherwise a friendship with both flags would return
        // one of the single labels.
        if (FlagUtils2.isFlag2(friendship) && FlagUtils2.isFlag1(friendship)) {
            return "mutuals";
        } else if (FlagUtils2.isFlag2(friendship)) {
            return "followed_by";
        } else if (FlagUtils2.isFlag1(friendship)) {
            return "follows";
        } else {
            return "none";
        }
    }

    /**
     * Two passes: the first finds the timestamp of the item just before the first item matching
     * timestamp, the second restarts and advances past that earlier item, so the returned
     * iterator's next element is the match. No match gives null. Example: timestamps 10, 20, 30
     * with target 30 give a previous timestamp of 20, and the iterator is returned just after 20.
     */
    public static Iterator<TimelineItem2> findIterator(ItemList4<TimelineItem2> items, long timestamp) {
        boolean found = false;
        long prevTimestamp = -1;
        Iterator<TimelineItem2> iterator = items.iterator();
        while (iterator.hasNext()) {
            TimelineItem2 item = iterator.next();
            if (item.getTimestamp() == timestamp) {
                found = true;
                break;
            }
            prevTimestamp = item.getTimestamp();
        }

        if (!found) {
            return null;
        }

        iterator = items.iterator();

        // we're at the start
        if (prevTimestamp == -1) {
            return iterator;
        }

        // Stops at the first item with the previous timestamp, so an earlier item sharing that
        // timestamp ends the pass instead.
        while (iterator.hasNext()) {
            if (iterator.next().getTimestamp() == prevTimestamp) {
                return iterator;
            }
        }
        return null;
    }

    private static String formatName(TwitterUser user) {
        //noinspection ConstantConditions
        return Preconditions2.orEmptyString(user.name).trim();
    }

    public static List<TwitterUser> filterUsers(List<Participant> participants, long currentUserId) {
        // Keeps participants whose userId is not currentUserId, then maps each one to its user
        // field.
        Iterable<Participant> filtered = MapChecks.filter(participants, participant -> differentTweetId(currentUserId, participant));
        return MapChecks.map(filtered, UserListUtils::getUser);
    }

    public static boolean isSelfOnly(ObjectBuilder pageInfo) {
        // Checked in order: an attached inbox item answers with its isGroup flag; otherwise
        // participant ids give true when more than one id differs from the current user; otherwise
        // a group name without a hyphen gives true and a missing name gives false. Example: ids of
        // the current user, 5 and 7 leave two others, so true.
        InboxItem2 inboxItem = pageInfo.getInboxItem();
        if (inboxItem != null) {
            return inboxItem.isGroup;
        }
        long[] userIds = pageInfo.getParticipantIds();

        if (userIds != null) {
            long userId = UserIdentifier.getCurrent().getId();
            return IterablesUtil.size(IterablesUtil.filter(MapChecks.asIterable(userIds), id -> notEqualsId(userId, id))) > 1;
        } else {
            String groupName = pageInfo.getGroupName();
            return groupName != null && !groupName.contains("-");
        }
    }

    public static boolean isOwnedByMe(SerializableItem item) {
        // True only for DmMessageEntry instances that report CTAs; any other type gives false.
        return (item instanceof DmMessageEntry) && ((DmMessageEntry) item).hasCtas();
    }

    public static boolean isVisibleTo(SerializableItem item, long userId) {
        // Both must hold: the item is not owned by userId and it is deleted; a null item throws.
        return !item.isOwnedBy(userId) && item.isDeleted();
    }

    public static boolean isDisplayable(TwitterUser user) {
        // A null user, either of the two checked friendship flags, or a suspended user gives
        // false.
        return user != null
                && !FlagUtils2.isFlag4(user.friendship)
                && !FlagUtils2.isFlag8000(user.friendship)
                && !user.suspended;
    }

    private static boolean isOtherTweet(long id, Participant participant) {
        return participant.userId != id;
    }

    private static TwitterUser getUser(Participant participant) {
        return participant.user;
    }

    private static boolean isOtherId(long id, Long l) {
        return l.longValue() != id;
    }

    public static boolean hasFollowingFirst(boolean singleParticipant, List<Participant> participants) {
        Participant twitterUsers = MapChecks.first(participants);
        // True only when singleParticipant is false, the first participant exists with a non-null
        // user, and that user is verified.
        return !singleParticipant && twitterUsers != null && twitterUsers.user != null
                && Preconditions2.checkNotNull(twitterUsers.user).verified;
    }

    public static Suggestion buildItem(
            UserIdentifier owner, InboxItem2 inboxItem,
            Mapper2<InboxItem2, String> groupNameFactory,
            String recSource) {
        // Groups get a DMGroupSuggestion named by groupNameFactory with source dm_injected; other
        // conversations use the first participant other than owner with recSource. Both pass 20 as
        // the second argument. If every participant is the owner, get on the empty list throws.
        if (inboxItem.isGroup) {
            return new DMGroupSuggestion(
                    inboxItem, groupNameFactory.apply(inboxItem),
                    20, "dm_injected");
        } else {
            TwitterUser user = filterUsers(inboxItem.participants, owner.getId()).get(0);
            return new UserSuggestion(user, 20, recSource);
        }
    }

    public static String dropLastChar(String text) {
        // An empty string is returned as is, so substring is never called with an end of -1.
        // Example: abc gives ab.
        return text.isEmpty() ?
                text : text.substring(0, text.length() - 1);
    }
}
