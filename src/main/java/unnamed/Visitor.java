/*
 * Generic visitor that maps an RxJava Completable to a result of type R.
 */
package unnamed;

import io.reactivex.Completable;

public interface Visitor<R> {

    R visit(Completable source);
}
