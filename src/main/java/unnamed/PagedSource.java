/*
 * A Kotlin Function0 that produces T and also reports a hasMore flag.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface PagedSource<T> extends Function0<T> {

    boolean hasMore();
}
