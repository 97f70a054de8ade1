/*
 * Serializes ULongValue through kotlinx.serialization as an inline value named kotlin.ULong, whose
 * wire form is a plain long written with the built-in Long serializer. serialize writes the
 * wrapped long through an inline encoder, and deserialize reads a long the same way and wraps it
 * again. Instance is the shared serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class ULongSerializer implements KSerializer {

    @NonNull
    public static final InlineValueDescriptor descriptor = InlineDescriptors.create("kotlin.ULong", BuiltinSerializersKt.serializer(LongTypeMarker.INSTANCE));

    @Override
    @NonNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        long value = decoder.decodeInline(descriptor).decodeLong();

        return new ULongValue(value);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value that is not a ULongValue fails this cast with ClassCastException before the
        // encoder is checked.
        long v = ((ULongValue) value).value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeInline(descriptor).encodeLong(v);
    }

    @NonNull
    public static final ULongSerializer Instance = new ULongSerializer();
}
