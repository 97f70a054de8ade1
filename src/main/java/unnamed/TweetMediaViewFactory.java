/*
 * Creates tweet media views with no attribute set and the default media style. The two methods
 * differ only in the final flag, which is false in one and true in the other.
 */
package unnamed;

import android.app.Activity;

import com.twitter.media.ui.image.TweetMediaView;

public class TweetMediaViewFactory {

  public TweetMediaView createMediaView(Activity activity) {
    return new TweetMediaView(activity, null, MediaStyles.DEFAULT, false);
  }

  public TweetMediaView createCompactMediaView(Activity activity) {
    return new TweetMediaView(activity, null, MediaStyles.DEFAULT, true);
  }
}
