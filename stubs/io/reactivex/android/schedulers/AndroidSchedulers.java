// Stand-in for RxAndroid's AndroidSchedulers (io.reactivex.rxjava2:rxandroid, served only as an AAR): schedulers that run work on a Looper's thread.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class AndroidSchedulers {
    private AndroidSchedulers() {
    }

    /** The main thread's scheduler. */
    public static Scheduler mainThread() {
        return from(Looper.getMainLooper());
    }

    /** A scheduler that posts its work to the looper's thread. */
    public static Scheduler from(Looper looper) {
        Handler handler = new Handler(looper);
        return Schedulers.from(handler::post);
    }
}
