/*
 * Entry pairing a name with an ItemPayload. Its Factory lets generic entry code build these from a
 * plain Payload.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * A named entry holding an {@link ItemPayload}.
 */
public final class PayloadItem extends PayloadEntry<ItemPayload> {
    public PayloadItem(@NonNull String name, @NonNull ItemPayload payload) {
        super(name, payload);
    }

    /**
     * Factory for {@link PayloadItem}s.
     */
    public static final class Factory extends PayloadEntry.Factory {
        @NonNull
        @Override
        public final PayloadEntry create(@NonNull String name, @NonNull Payload payload) {
            // A payload of any other type fails here with a ClassCastException.
            ItemPayload payload_ = (ItemPayload) payload;
            return new PayloadItem(name, payload_);
        }
    }
}
