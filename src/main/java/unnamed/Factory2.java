package unnamed;

import java.io.Closeable;

/**
 * Creates Closeable instances from input args of type A.
 *
 * @param <A> the args input type
 * @param <T> the output instance type that implements {@link Closeable}
 */
public interface Factory2<A extends FactoryArgs, T extends Closeable> {
    /**
     * Each call yields a Closeable instance built from input.
     */
    T create(A input);
}
