/*
 * Reads and writes MetadataModel.Metadata as a versioned record at version 7. serialize always
 * writes the full current layout. deserialize reads fields in the same order and fills fields
 * added after the stored version with null. The lazily built list serializer handles the updated
 * field.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class MetadataSerializer extends VersionedSerializer {

    @NonNull
    public static final MetadataSerializer INSTANCE = new MetadataSerializer();

    @NonNull
    public static final LazyValue lazyFactory = LazyFactory.create(LazyCodecFactory.INSTANCE);

    public MetadataSerializer() {
        // Version 7 is the current layout. deserialize checks the stored version against
        // thresholds 2 to 7 to decide which trailing fields exist.
        super(7);
    }

    @Override
    public final Object deserialize(Input input, int version) throws IOException, ClassNotFoundException {
        Intrinsics.checkNotNullParameter(input, "input");

        long objectId = input.readLong();
        MetadataType objectType = (MetadataType) MetadataType.SERIALIZER.read(input);
        Object footprint = MetadataFootprint.SERIALIZER.read(input);
        // Unlike the other fields, a null footprint fails here.
        Intrinsics.checkNotNull(footprint);
        MetadataFootprint creationTime = (MetadataFootprint) footprint;
        MetadataOwner owner = (MetadataOwner) MetadataOwner.SERIALIZER.read(input);
        String hash = input.readNullableString();
        String name = input.readNullableString();
        CacheState cchState = (CacheState) CacheState.SERIALIZER.read(input);
        // Each trailing field exists only from its version onward. For data stored at version 4,
        // note, reposition and cd are read, and path, data and updated become null.
        String note = version >= 2 ? input.readNullableString() : null;

        RepositionInfo reposition = version >= 3 ? (RepositionInfo) RepositionInfo.Serializers.DEFAULT.read(input) : null;
        String cd = version >= 4 ? input.readNullableString() : null;
        String path = version >= 5 ? input.readNullableString() : null;
        String data = version >= 6 ? input.readNullableString() : null;
        List updated = version >= 7 ? (List) ((ObjectSerializer) lazyFactory.getValue()).read(input) : null;
        // The constructor's argument order differs from the stream order: note is read after
        // cchState but passed fourth.
        return new MetadataModel.Metadata(objectId, objectType, creationTime, note, owner, hash, name, cchState, reposition, cd, path, data, updated);
    }

    @Override
    public final void serialize(Output output, Object instance) throws IOException {
        MetadataModel.Metadata metadata = (MetadataModel.Metadata) instance;
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        // The write order must match the read order in deserialize field for field, or older and
        // newer data will be read out of step.
        output.writeLong(metadata.objectId);
        MetadataType.SERIALIZER.write(output, metadata.objectType);
        MetadataFootprint.SERIALIZER.write(output, metadata.creationTime);
        MetadataOwner.SERIALIZER.write(output, metadata.owner);
        output.writeNullableString(metadata.hash);
        output.writeNullableString(metadata.name);
        CacheState.SERIALIZER.write(output, metadata.cchState);

        // Every versioned field is written unconditionally, since output is always produced at the
        // current version.
        output.writeNullableString(metadata.note);
        RepositionInfo.Serializers.DEFAULT.write(output, metadata.reposition);
        output.writeNullableString(metadata.cd);
        output.writeNullableString(metadata.path);
        output.writeNullableString(metadata.data);
        ((ObjectSerializer) lazyFactory.getValue()).write(output, metadata.updated);
    }
}
