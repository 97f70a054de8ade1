/*
 * Returns the RtlViewPager that TabLayoutViews finds in a view, and throws NullPointerException
 * via checkNotNull when the lookup returns null.
 */
package unnamed;

import android.view.View;

import com.twitter.ui.view.RtlViewPager;
import dagger.internal.Preconditions;

public final class RtlViewPagerBinder implements Provider3<RtlViewPager> {
    public static RtlViewPager bind(View view) {
        return Preconditions.checkNotNull(TabLayoutViews.findViewPager(view));
    }
}
