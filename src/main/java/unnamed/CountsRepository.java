/*
 * Contract that exposes RxJava streams of paired counts and of per-user earning stats.
 */
package unnamed;

import android.util.Pair;

public interface CountsRepository {
    io.reactivex.Observable<Pair<Long, Long>> getCounts();

    io.reactivex.Observable<EarningStats> getUserStatus(String string);
}
