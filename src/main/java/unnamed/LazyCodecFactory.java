/*
 * Zero-argument function that builds the list serializer used for the updated field in
 * MetadataSerializer.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LazyCodecFactory extends Lambda implements Function0 {
    @NonNull
    public static final LazyCodecFactory INSTANCE = new LazyCodecFactory();


    public LazyCodecFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ElementSerializers.Companion.getClass();
        ElementSerializer currentPositionProvider = ElementSerializers.DEFAULT;
        // Wraps the default element serializer, so each list entry is written with
        // ElementSerializers.DEFAULT.
        return new ListSerializer(currentPositionProvider);
    }
}
