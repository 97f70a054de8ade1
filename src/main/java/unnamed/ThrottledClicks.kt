package unnamed

import android.view.View
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * The clicks on a view, at most one in each 500 ms: the first click passes and later ones are
 * dropped until the window ends (the default delay of [ViewClickSource.ViewClickDefaults]).
 */
fun throttledClicks(view: View): Observable<View> =
    ViewClicks.clicks(view).throttleFirst(500L, TimeUnit.MILLISECONDS)
