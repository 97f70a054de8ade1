/*
 * Callback contract of eight action methods with no default bodies, so an implementer must supply
 * every one. All but onClear take a UserIdentifier, along with ids, counts, flags, text or a
 * Tweet. Only onOpenIntent also carries an Intent.
 */
package unnamed;

import android.content.Intent;

import com.twitter.util.user.UserIdentifier;

public interface NotificationActions {
    void onAccept(UserIdentifier ident, long tweetId);

    void onDecline(Tweet tweet, UserIdentifier ident);

    void onShare(UserIdentifier ident, long time, long extraId, boolean flag, String source, String message);

    void onClear();

    void onClick(UserIdentifier ident, long userId, String what, int count);

    void onLongPress(Tweet view, UserIdentifier ident);

    void onOpenIntent(UserIdentifier ident, long userId, String desc, int count, boolean query, Intent openIntent);

    void onAction(UserIdentifier ident, long userId, String label, int count, boolean isUnread);
}
