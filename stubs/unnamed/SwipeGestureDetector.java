// Stands in for AndroidX core's GestureDetectorCompat (an AAR) under the name unnamed.SwipeGestureDetector that its callers use: the framework GestureDetector does the detecting.
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureDetector {
    private final GestureDetector detector;

    public SwipeGestureDetector(Context context, GestureDetector.OnGestureListener listener) {
        this.detector = new GestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public boolean handleTouchEvent(MotionEvent event) {
        return onTouchEvent(event);
    }
}
