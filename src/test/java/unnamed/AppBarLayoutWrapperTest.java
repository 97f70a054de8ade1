/*
 * Checks that the app bar wrapper's offset stream emits once for a collapse and once for an
 * expand.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppBarLayoutWrapperTest {

    /** Collapsing and expanding the bar moves its offset twice, and each move is reported. */
    @Test
    public void observeOffsetReportsEachChangeOfTheBarsOffset() {
        AppBarLayout appBar = new AppBarLayout(RuntimeEnvironment.getApplication());
        // Lays the bar out at 100 by 50 before wrapping it, so it has a height that collapsing can
        // move its offset across.
        appBar.layout(0, 0, 100, 50);
        AppBarLayoutWrapper wrapper = new AppBarLayoutWrapper(appBar);
        TestObserver<ConstantFunction> offsets = wrapper.observeOffset().test();

        wrapper.collapse();
        wrapper.expand();

        offsets.assertValueCount(2);
    }
}
