/*
 * Static pass-throughs to MainActivityFactories. Each method forwards its arguments unchanged and
 * returns the delegate's result.
 */
package unnamed;

import com.twitter.app.main.MainActivity;
import com.twitter.app.main.MainScreenHost;

public final class ComponentFactories {
    public static TimelineDestination createTimelineDestination(MainActivity activity) {
        return MainActivityFactories.createTimelineDestination(activity);
    }

    /**
     * Every argument, including the int i, is forwarded in the same order. The result may be an
     * empty NullableOptional rather than a toolbar host.
     */
    public static NullableOptional<? extends ToolbarHost> createToolbar(ActivityContext activityContext, MainActivity activity, int i, NavigationViewFactory navigationViewFactory, MenuView menuView, ManagedItemsHelper managedItemsHelper, MainScreenHost mainScreenHost) {
        return MainActivityFactories.createToolbar(activityContext, activity, i, navigationViewFactory, menuView, managedItemsHelper, mainScreenHost);
    }

    public static Object createComponent(ComponentRequest request) {
        return MainActivityFactories.createComponent(request);
    }

    public static Object createIntentHandler(IntentHandler3 intentHandler3) {
        return MainActivityFactories.createIntentHandler(intentHandler3);
    }
}
