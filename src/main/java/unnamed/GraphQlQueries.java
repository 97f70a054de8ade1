/*
 * Exposes one shared descriptor for the root "Query" record, built with three empty item lists,
 * plus an empty companion object.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class GraphQlQueries {
    @NonNull
    public static final RecordDescriptor query = new RecordDescriptor("Query", EmptyItemList.INSTANCE,
        EmptyItemList.INSTANCE, EmptyItemList.INSTANCE);

    @NonNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
