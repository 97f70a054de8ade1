/*
 * Exposes one stateless enum function that wraps each SingleSource in a new g400. wrapperFunction
 * casts that single instance to the caller's element type.
 */
package unnamed;

import io.reactivex.SingleSource;

public final class WrapperFunctions {

    public static <T> vwh<SingleSource<? extends T>, rst<? extends T>> wrapperFunction() {
        return (vwh<SingleSource<? extends T>, rst<? extends T>>) (vwh) WrapFunction.INSTANCE;
    }

    enum WrapFunction implements vwh<SingleSource, rst> {
        INSTANCE;

        @Override
        public rst apply(SingleSource source) {
            return new g400<>(source);
        }}

}
