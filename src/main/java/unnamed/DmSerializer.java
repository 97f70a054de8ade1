/*
 * Exposes DmModel.SERIALIZER to kotlinx.serialization as a KSerializer. The constructor wraps it
 * once through SerializerAdapters.wrap, and the descriptor, deserialize and serialize calls all
 * delegate to that wrapped serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class DmSerializer implements KSerializer {

    /**
     * Shared instance; it holds no state beyond the wrapped serializer.
     */
    @NonNull
    public final static DmSerializer instance = new DmSerializer();

    public final WrappedSerializer serializer;

    public DmSerializer() {
        DmModel.Serializer typeSerializer = DmModel.SERIALIZER;
        // Throws at construction if the static serializer is null, instead of failing later on
        // first use.
        Intrinsics.checkNotNullExpressionValue(typeSerializer, "SERIALIZER");
        serializer = SerializerAdapters.wrap(typeSerializer);
    }

    @NonNull
    @Override public final SerialDescriptor getDescriptor() {
        return serializer.descriptor;
    }

    @Override public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return (DmModel) serializer.deserialize(decoder);
    }

    @Override public final void serialize(Encoder encoder, Object o) {
        // A value that is not a DmModel fails this cast with ClassCastException before the null
        // checks run.
        DmModel value = (DmModel) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        serializer.serialize(encoder, value);
    }

}
