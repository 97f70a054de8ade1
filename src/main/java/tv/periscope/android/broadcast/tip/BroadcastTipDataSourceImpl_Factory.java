/*
 * Supplies ItemListProvider3 objects through Provider3; get() delegates to newInstance(), so every
 * call builds a new object rather than reusing one.
 */
package tv.periscope.android.broadcast.tip;

import unnamed.ItemListProvider3;
import unnamed.Provider3;

public final class BroadcastTipDataSourceImpl_Factory implements Provider3<ItemListProvider3> {
    @Override
    public ItemListProvider3 get() {
        return newInstance();
    }

    public static ItemListProvider3 newInstance() {
        return new ItemListProvider3();
    }
}
