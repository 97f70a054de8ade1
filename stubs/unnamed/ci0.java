// Stands in for the main-thread schedulers (as RxAndroid's AndroidSchedulers, served only as an AAR) under the machine name that its callers use: both hand on to the main Looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class ci0 {
    private ci0() {
    }

    /** the main thread, for the view-state subscriptions that bind views */
    public static Scheduler a() {
        return b();
    }

    /** mainThread */
    public static Scheduler b() {
        Handler handler = new Handler(Looper.getMainLooper());
        return Schedulers.from(handler::post);
    }
}
