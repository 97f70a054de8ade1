/*
 * Hands the producer to xe5.w and answers every getValue call from the resulting object, casting
 * its value to T. A null producer is rejected in the constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Simple class to hold a lazily computed value.
 */
public final class LazyValueHolder<T> implements ValueHolder<T> {

    /**
     * The lazyValue property.
     */
    @NonNull
    public final jur lazyValue;

    public LazyValueHolder(@NonNull Function0<? extends T> valueProducer) {
        Intrinsics.checkNotNullParameter(valueProducer, "valueProducer");
        lazyValue = xe5.w(valueProducer);
    }

    @Override
    public final T getValue() {
        return (T) lazyValue.getValue();
    }
}
