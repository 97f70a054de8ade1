/*
 * Static factory methods for timeline screen pieces built around an ItemHost: an empty Uri holder,
 * an OffscreenController, a PagerController, and a lookup of the RtlViewPager inside the host
 * binder's view.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;

import com.twitter.ui.view.RtlViewPager;
import com.twitter.ui.viewpager.ViewPagerOffscreenPageLimitManager;

import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;

public final class TimelineViewFactories {
    /**
     * Returns a new, empty reference on each call, so no two callers share one.
     */
    public static AtomicReference<Uri> createUriReference() {
        return new AtomicReference<>();
    }

    public static OffscreenController createOffscreen(
            Activity activity,
            ItemHost itemHost,
            TweetDetailSource tweetDetailSource,
            Provider valueProvider) {
        // valueProvider.get() runs on every call. The controller receives whatever view the host's
        // binder returns at that moment.
        return new OffscreenController(activity, tweetDetailSource, valueProvider.get(), itemHost.getBinder().getView());
    }

    public static RtlViewPager findRtlViewPager(ItemHost itemHost) {
        // The cast throws ClassCastException if the view with ViewIds.pager is not an
        // RtlViewPager. A missing view yields null.
        return (RtlViewPager) itemHost.getBinder().getView().findViewById(ViewIds.pager);
    }

    public static PagerController createPagerController(
            Resources resources,
            ItemHost itemHost,
            TabPagerAdapter tabPagerAdapter,
            PagerCallback pagerCallback,
            ViewPagerOffscreenPageLimitManager viewPagerOffscreenPageLimitManager,
            androidx.fragment.app.FragmentManager fragmentManager) {
        return PagerController.create(
                resources,
                itemHost,
                tabPagerAdapter,
                pagerCallback,
                viewPagerOffscreenPageLimitManager,
                fragmentManager);
    }
}
