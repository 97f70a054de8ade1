// Stands in for RxJava 2's io.reactivex.SingleSource under the machine name that its callers use; u100 (a Single) is one.
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public interface x300<T> extends SingleSource<T> {
    /** subscribe */
    default void c(SingleObserver<? super T> observer) {
        subscribe(observer);
    }
}
