/*
 * Derives a long id for each kind of direct-message list item. Conversation items hash their entry
 * key together with the conversation id, other recognized kinds use their own hashCode, and an
 * unmatched kind throws NoWhenBranchMatchedException.
 */
package unnamed;

import com.twitter.model.dm.ConversationEntry;

import kotlin.NoWhenBranchMatchedException;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class DmItemIdKt {
    public static final long toItemId(@NonNull DmItem item) {
        if (item instanceof DmItem.Conversation) {
            ConversationEntry entry = ((DmItem.Conversation) item).entry;
            // The id comes from the entry's key and conversation id rather than from the wrapper
            // object's own hashCode.
            return HashUtils.hashOf(new Object[]{entry.getEntryKey()}, entry.conversationId);
        }
        if (Intrinsics.areEqual(item, DmLoadingItem.INSTANCE)) {
            return item.hashCode();
        }
        if (Intrinsics.areEqual(item, DmEmptyItem.INSTANCE)) {
            return item.hashCode();
        }
        if (Intrinsics.areEqual(item, DmHeaderItem.INSTANCE)) {
            return item.hashCode();
        }
        if (item instanceof DmItem.Placeholder) {
            return item.hashCode();
        }
        if (item instanceof DmBannerItem) {
            return item.hashCode();
        }
        if (item instanceof DmFooterItem) {
            return item.hashCode();
        }
        // Reached only when the item is none of the kinds checked above.
        throw new NoWhenBranchMatchedException();
    }
}
