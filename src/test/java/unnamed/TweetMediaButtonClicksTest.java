/*
 * Checks that the media view's button-click stream emits one constant value per click while
 * subscribed and nothing after disposal. Two clicks straddle the dispose, yet exactly one value is
 * recorded. Setting the button text leaves the button visible.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.twitter.media.ui.image.TweetMediaView;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TweetMediaButtonClicksTest {

    @Test
    public void aClickOnTheMediaButtonIsEmittedUntilTheStreamIsDisposed() {
        TweetMediaView mediaView = new TweetMediaView(RuntimeEnvironment.getApplication());
        mediaView.setButtonText("Hide");
        // The button is expected at child index 0.
        View button = mediaView.getChildAt(0);

        TestObserver<ConstantFunction> clicks = TweetMediaButtonClicksKt.buttonClicks(mediaView).test();
        button.performClick();
        clicks.dispose();
        button.performClick();

        assertEquals(View.VISIBLE, button.getVisibility());
        clicks.assertValues(ConstantFunction.INSTANCE);
    }
}
