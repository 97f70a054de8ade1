package unnamed;

public final class WrapperFunctions {

    /**
     * Returns the single shared WrapFunction, cast to the requested types. It wraps each source in
     * a new g400.
     */
    public static <T> vwh<x300<? extends T>, rst<? extends T>> wrapperFunction() {
        return (vwh<x300<? extends T>, rst<? extends T>>) (vwh) WrapFunction.INSTANCE;
    }

    enum WrapFunction implements vwh<x300, rst> {
        INSTANCE;

        @Override
        public rst apply(x300 source) {
            return new g400<>(source);
        }}

}
