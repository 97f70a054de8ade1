/*
 * Performs deferred setup for a tab pager controller. If the ViewPager2 exists, it registers the
 * controller's page change callback, moves to the stored position without animation and makes the
 * pager visible. It then loads the controller's page loader if it has not been loaded yet.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;
import kotlin.jvm.internal.Intrinsics;

public final class PagerSetupRunnable implements Runnable {

    public final TabPagerController controller;
    public final int position;

    public PagerSetupRunnable(TabPagerController tabPagerController, int i) {
        this.controller = tabPagerController;
        this.position = i;
    }

    @Override
    public final void run() {
        TabPagerController controller = this.controller;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        ViewPager2 viewPager2 = controller.viewPager;
        if (viewPager2 != null) {
            PageSelectionCallback callback = controller.pageChangeCallback;
            // Registered before setCurrentItem, so the selection change that call causes reaches
            // the callback.
            viewPager2.registerOnPageChangeCallback(callback);
            int i = this.position;
            // Setting the item already shown does not report a selection, so in that case the
            // callback is called directly. Example: position 0 on a pager still at item 0.
            boolean unchanged = i == viewPager2.getCurrentItem();
            viewPager2.setCurrentItem(i, false);
            if (unchanged) {
                callback.onPageSelected(i);
            }
            viewPager2.setVisibility(0);
        }
        PageLoader loader = controller.pageLoader;
        // The loaded flag stops repeated runs from loading twice.
        if (!loader.loaded) {
            loader.load(loader.source, loader.options, null, false);
            loader.loaded = true;
        }
    }
}
