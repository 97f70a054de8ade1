package unnamed;

import android.app.Activity;

/**
 * The screen's navigation part of its view graph (a screen's root graph).
 */
public interface NavigationGraph2 {

    /** What finishes the screen with the result that it hands back to the screen that started it. */
    ResultSink getResultDispatcher();

    interface ResultDispatcherModule {
        /** Sets the screen's result and then finishes it. */
        default ResultSink provideResultDispatcher(Activity activity) {
            return new ActivityResultFinisher(activity);
        }
    }
}
