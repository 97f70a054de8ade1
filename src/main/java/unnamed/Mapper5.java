/*
 * Narrows Mapper4 by redeclaring apply, adding no new methods.
 */
package unnamed;

public interface Mapper5<T1, R> extends Mapper4<T1, R> {
    @Override
    R apply(T1 t1);
}
