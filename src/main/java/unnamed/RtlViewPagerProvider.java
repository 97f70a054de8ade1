/*
 * Provider that builds an RtlViewPager for a given View through ViewPagerFactory, and fails fast
 * on a null result.
 */
package unnamed;

import android.view.View;

import com.twitter.ui.view.RtlViewPager;
import dagger.internal.Preconditions;

public final class RtlViewPagerProvider implements Provider3<RtlViewPager> {
    public static RtlViewPager provide(View view) {
        return Preconditions.checkNotNull(ViewPagerFactory.create(view));
    }
}
