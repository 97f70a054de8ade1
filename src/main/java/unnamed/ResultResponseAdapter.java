/*
 * Reads and writes a FragmentData.ResultEntry under three JSON keys: __typename through the string
 * adapter, rest_id through the adapter the context registers for IdScalar.type, and result through
 * a nullable wrapper around a buffered ResultValueAdapter. toJson always writes the three names in
 * that order.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class ResultResponseAdapter implements CompositeAdapter {

    @NonNull
    public static final ResultResponseAdapter INSTANCE = new ResultResponseAdapter();

    @NonNull
    public static final List<String> RESPONSE_KEYS = CollectionsKt.listOf("__typename", "rest_id", "result");

    @Override
    public final Object fromJson(JsonReader reader, CompositeAdapterContext adapterContext) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(adapterContext, "adapterContext");
        String typename = null;
        String restId = null;
        FragmentData.Result result = null;
        while (true) {
            // Keys may arrive in any order; an index outside 0 to 2 ends the loop and builds the
            // entry from what was read.
            int index = reader.selectName(RESPONSE_KEYS);
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        // __typename and rest_id are required: if either was never read,
                        // checkNotNull throws, while a missing result stays null.
                        Intrinsics.checkNotNull(typename);
                        Intrinsics.checkNotNull(restId);
                        return new FragmentData.ResultEntry(typename, restId, result);
                    }
                    result = (FragmentData.Result) NullableAdapters.wrap(new BufferedObjectAdapter<>(ResultValueAdapter.INSTANCE, true)).fromJson(reader, adapterContext);
                } else {
                    IdScalar.Companion.getClass();
                    // The registered adapter's output is cast to String, so rest_id must decode to
                    // a string.
                    restId = (String) adapterContext.customScalarAdapters.responseAdapterFor(IdScalar.type).fromJson(reader, CustomScalarAdapters.Empty);
                }
            } else {
                typename = (String) Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty);
            }
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value, CompositeAdapterContext adapterContext) throws IOException {
        FragmentData.ResultEntry entry = (FragmentData.ResultEntry) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(entry, "value");
        Intrinsics.checkNotNullParameter(adapterContext, "adapterContext");
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, entry.typename);
        writer.name("rest_id");
        IdScalar.Companion.getClass();
        // Writing uses the same context-registered adapter that reading uses for rest_id.
        adapterContext.customScalarAdapters.responseAdapterFor(IdScalar.type).toJson(writer, CustomScalarAdapters.Empty, entry.restId);
        writer.name("result");
        NullableAdapters.wrap(new BufferedObjectAdapter<>(ResultValueAdapter.INSTANCE, true)).toJson(writer, entry.result, adapterContext);
    }
}
