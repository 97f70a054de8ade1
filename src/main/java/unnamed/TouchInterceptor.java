/*
 * Declares intercept and handle callbacks for touch events on a given view group, each returning a
 * boolean.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ViewGroup;

public interface TouchInterceptor {

  boolean onInterceptTouchEvent(final ViewGroup viewGroup, final MotionEvent event);

  boolean onTouchEvent(final ViewGroup viewGroup, final MotionEvent event);
}
