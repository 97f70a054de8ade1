package unnamed;

import android.content.Intent;

/**
 * Stores a value in an {@link Intent} as a serialized byte array extra.
 */
public class IntentPayloadCodec<T extends TypeRegistry> implements IntentSerializer<T>, ResultParser<T> {
    /**
     * write and parse share this key; changing it stops parse reading intents written with the old
     * key.
     */
    private static final String EXTRA_INPUT_DATA = "extra_input_data";

    @Override
    public T parse(Intent src) {
        // A null intent gives null. A missing extra reaches BlobDecoder as null.
        return src != null ? ObjectUtils.cast(BlobDecoder.decode(src.getByteArrayExtra(EXTRA_INPUT_DATA), TypeRegistry.ADAPTERS)) : null;
    }

    @Override
    public void write(Intent dest, T value) {
        dest.putExtra(EXTRA_INPUT_DATA, BlobDecoder.encode(value, TypeRegistry.ADAPTERS));
    }
}
