// Stands in for RxAndroid's AndroidSchedulers (served only as an AAR) under the machine name that its callers use: the main thread's scheduler, on the main Looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class bi0 {
    private bi0() {
    }

    /** mainThread */
    public static Scheduler b() {
        Handler handler = new Handler(Looper.getMainLooper());
        return Schedulers.from(handler::post);
    }
}
