package unnamed;

/**
 * The reader that serializers are handed: an {@link ObjectInput2} over the bytes that a
 * {@link CompactProtocolWriter} wrote. Being both, it can be passed to serializers that name
 * either type.
 */
public class Input extends ObjectInput2 {
    public Input(byte[] data) {
        super(data);
    }
}
