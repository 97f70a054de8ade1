/*
 * Turns a collection of DM inbox items into a combined result. It passes the items, a conversation
 * fetch and a metadata fetch to oaq.z, each after m(state.scheduler), together with a
 * Function3Adapter wrapping an InboxCombiner over the same source.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DmInboxMapper extends Lambda implements Function1 {
    public final DmInboxSource state;

    public DmInboxMapper(DmInboxSource receiver) {
        super(1);
        this.state = receiver;
    }

    @Override
    public final Object invoke(Object arg0) {
        ItemCollection dmInboxItems = (ItemCollection) arg0;

        // A null collection fails here before any fetch is started.
        Intrinsics.checkNotNullParameter(dmInboxItems, "dmInboxItems");

        return oaq.z(
                oaq.k(dmInboxItems).m(state.scheduler),
                state.conversationSource.fetch(NoValue.INSTANCE).m(state.scheduler),
                state.metadataSource.fetch(NoValue.INSTANCE).m(state.scheduler),
                new Function3Adapter(7, new InboxCombiner(state)));
    }
}
