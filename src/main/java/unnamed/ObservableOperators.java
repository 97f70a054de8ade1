package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Flowable;

/**
 * Factory methods for operators controlled by a boolean source.
 */
public final class ObservableOperators {

    public static <T> StreamTransformer<T, T> createDefaultOperator(ObservableSource<Boolean> switches) {
        // Lazy switching is on and the buffer size comes from Flowable.bufferSize().
        return createOperator(switches,
                /*lazySwitch*/ true,
                Flowable.bufferSize());
    }

    public static <T> StreamTransformer<T, T> createOperator(
            ObservableSource<Boolean> switches, boolean lazySwitch, int bufferSize) {
        // A null switch source or a buffer size below one is rejected before the operator is
        // built; the first constructor argument is always null.
        ObjectHelper2.checkNotNull(switches, "other is null");
        ObjectHelper2.checkPositive(bufferSize, "bufferSize");
        return new SwitchableOperator<>(null, switches, lazySwitch, bufferSize);
    }
}
