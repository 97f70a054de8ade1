/*
 * Adapts the SerializableEntity serializer to the KSerializer interface. One adapter is built at
 * construction, and decoding, encoding and the descriptor all go through it. INSTANCE is a shared
 * instance, though the public constructor allows more.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * 实体序列化器，用于序列化和反序列化 SerializableEntity 对象
 */
public final class EntitySerializer implements KSerializer {

    @NonNull
    public static final EntitySerializer INSTANCE = new EntitySerializer();

    /**
     * Built once per instance from SerializableEntity.SERIALIZER; every call in this class
     * delegates to it.
     */
    public final SerializerAdapter serializer;

    public EntitySerializer() {
        SerializableEntity.Serializer entitySerializer = SerializableEntity.SERIALIZER;
        // Construction fails here if SERIALIZER is null.
        Intrinsics.checkNotNullExpressionValue(entitySerializer, "SERIALIZER");
        serializer = SerializerAdapters.adapt(entitySerializer);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The cast throws ClassCastException if the adapter decodes anything other than a
        // SerializableEntity.
        return (SerializableEntity) serializer.deserialize(decoder);
    }

    @Override
    @NonNull
    public final SerialDescriptor getDescriptor() {
        return serializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast runs before the null checks, so a value of another type fails with
        // ClassCastException; a null value passes the cast and then fails the "value" check.
        SerializableEntity entity = (SerializableEntity) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(entity, "value");
        serializer.serialize(encoder, entity);
    }
}
