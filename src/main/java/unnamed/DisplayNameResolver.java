/*
 * Maps an inbox item to a display string. It uses the item's own title when that is non-empty, and
 * otherwise a description built from the participants, the current user's id, the context and the
 * group flag.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class DisplayNameResolver implements Mapper2<InboxItem2, String> {
    private final long userId;
    private final Context context;

    public DisplayNameResolver(Context context, UserIdentifier currentUser) {
        this.context = context;
        this.userId = currentUser.getId();
    }


    private String resolveName(InboxItem2 item) {
        return UserListUtils.describeUsers(item.participants, this.userId, this.context, item.isGroup);
    }

    @Override
    public String apply(InboxItem2 item) {
        return StringUtilsKt.isNotEmpty(item.title) ?
                item.title :
                resolveName(item);
    }
}
