/*
 * Maps each MessageGroup to a Pair of that group and the owner's groupKey, which is read from the
 * owner on every call rather than captured at construction.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GroupItemMapper extends Lambda implements Function1 {
    public final GroupSource owner;

    public GroupItemMapper(GroupSource owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        MessageGroup group = (MessageGroup) o;
        Intrinsics.checkNotNullParameter(group, "group");
        String groupKey = this.owner.groupKey;
        return new Pair<>(group, groupKey);
    }
}
