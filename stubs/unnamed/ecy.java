// Stands in for RxJava 2's io.reactivex.schedulers.Schedulers under the machine name that its callers use; hands on to it.
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class ecy {
    private ecy() {
    }

    /** computation */
    public static Scheduler a() {
        return Schedulers.computation();
    }

    /** io */
    public static Scheduler c() {
        return Schedulers.io();
    }

    /** trampoline: the caller blocks on the result at once */
    public static Scheduler f() {
        return Schedulers.trampoline();
    }
}
