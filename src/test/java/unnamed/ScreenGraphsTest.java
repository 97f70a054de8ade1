/*
 * Drives app screens through Robolectric's ActivityController to check screens built from object
 * graphs. The view graph supplies the content view or fragment that ends up on screen. Arguments
 * that ArgsDecoder packs into the Intent reach the view model and from there the views. The
 * retained graph's ReleaseCompletable completes only once the screen finishes, not on stop or
 * recreation. In each check, ObjectGraphs.get takes an object of the given type out of a graph.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.twitter.app.settings.connectedaccounts.ConnectedAccountsSettingsActivity;
import com.twitter.app.settings.di.SettingsSearchResultsViewObjectGraph;
import com.twitter.app.safetymode.api.SafetyModePreviewContentViewArgs;
import com.twitter.app.safetymode.implementation.SafetyModePreviewActivity;
import com.twitter.app.settings.search.SettingsSearchResultsActivity;
import com.twitter.creator.impl.settings.dashboard.model.DashboardOrderItem;
import com.twitter.creator.impl.settings.details.order.OrderDetailsActivity;
import com.twitter.creator.impl.settings.details.order.OrderDetailsArgs;
import com.twitter.superfollows.billingerror.BillingError;
import com.twitter.superfollows.billingerror.BillingErrorActivity;
import com.twitter.superfollows.billingerror.BillingErrorContentViewArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;


/** A graph-built screen makes its graphs, shows what they give and releases them when it finishes. */
@RunWith(RobolectricTestRunner.class)
public class ScreenGraphsTest {

    @Test
    public void screenShowsItsViewGraphsContentViewAndReleasesItsGraphsWhenItFinishes() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are attached and laid out.
        ActivityController<SettingsSearchResultsActivity> controller = Robolectric.buildActivity(SettingsSearchResultsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsSearchResultsActivity.class)).setup();
        SettingsSearchResultsActivity screen = controller.get();
        // The view graph is the screen's own, and the content view that its module makes is the one shown.
        Object viewGraph = screen.getViewObjectGraph();
        assertTrue(viewGraph instanceof SettingsSearchResultsViewObjectGraph);
        // The graph's ItemHost holds the binder whose view should be the screen's content.
        View content = ObjectGraphs.get(viewGraph, ItemHost.class).getBinder().getView();
        ViewGroup root = screen.findViewById(android.R.id.content);
        // This is the same instance, not merely an equal view: the graph's view is the one placed
        // in the window's content container.
        assertSame(content, root.getChildAt(0));
        // It is shown and has a non-zero size, so it went through layout.
        assertTrue(content.isShown() && content.getWidth() > 0 && content.getHeight() > 0);
        // The screen's release completes when it finishes, and not before.
        AtomicBoolean released = new AtomicBoolean();
        // onCompleteRun registers a callback that sets the flag when the release completes.
        ObjectGraphs.get(screen.getRetainedObjectGraph(), ReleaseCompletable.class).onCompleteRun(() -> released.set(true));
        // Pausing and stopping alone leave the graphs unreleased.
        controller.pause().stop();
        assertFalse(released.get());
        // Finishing first is what sets this destroy apart from the one in a recreation, which the
        // next test shows keeps the graph.
        screen.finish();
        controller.destroy();
        assertTrue(released.get());
    }

    @Test
    public void aRecreatedScreenKeepsItsRetainedGraphUntilItFinishes() {
        ActivityController<SettingsSearchResultsActivity> controller = Robolectric.buildActivity(SettingsSearchResultsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsSearchResultsActivity.class)).setup();
        // Taken from the first instance, because recreate replaces the activity object.
        Object retainedGraph = controller.get().getRetainedObjectGraph();
        AtomicBoolean released = new AtomicBoolean();
        ObjectGraphs.get(retainedGraph, ReleaseCompletable.class).onCompleteRun(() -> released.set(true));
        // A configuration change recreates the activity: the new one takes over the retained graph, which is not released.
        controller.recreate();
        // The new activity holds the very same retained graph object.
        assertSame(retainedGraph, controller.get().getRetainedObjectGraph());
        assertFalse(released.get());
        // Here finish comes before pause, stop and destroy, unlike the first test; either way, a
        // destroy after finish releases the graph.
        controller.get().finish();
        controller.pause().stop().destroy();
        assertTrue(released.get());
    }

    @Test
    public void screensViewModelStateReachesItsView() {
        // The arguments travel as Intent extras made by ArgsDecoder.toBundle, where the screen
        // reads them back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillingErrorActivity.class)
                .putExtras(ArgsDecoder.toBundle(new BillingErrorContentViewArgs(new BillingError.NoAccessToCreatorContent("Ada"))));
        BillingErrorActivity screen = Robolectric.buildActivity(BillingErrorActivity.class, intent).setup().get();
        // The view model's state (the error of the screen's arguments) reaches the view that its delegate shows it on.
        TextView message = screen.findViewById(R.id.billing_error_message);
        // The expected text is the same format string, filled with the name carried by the error,
        // "Ada".
        assertEquals(screen.getString(R.string.billing_error_no_access, "Ada"), message.getText().toString());
    }

    @Test
    public void theViewModelThatTheLayoutNamesIsBoundToTheDelegateOfTheGraphsBinder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SafetyModePreviewActivity.class)
                .putExtras(ArgsDecoder.toBundle(new SafetyModePreviewContentViewArgs("notification")));
        SafetyModePreviewActivity screen = Robolectric.buildActivity(SafetyModePreviewActivity.class, intent).setup().get();
        // No AuthSettingsHolder names it: the view model that the layout tags is made, and its state (none held off
        // yet, the settings not loaded) reaches the views of the delegate.
        TextView count = screen.findViewById(R.id.safety_mode_preview_count);
        // The expected count is formatted with 0L, a long zero.
        assertEquals(screen.getString(R.string.safety_mode_preview_count, 0L), count.getText().toString());
        assertFalse(screen.findViewById(R.id.safety_mode_preview_toggle).isEnabled());
    }

    @Test
    public void orderDetailsShowTheOrderOfTheScreensArguments() {
        // Only the name "Ada" and the order number "1042" are checked against views; the other
        // constructor values just fill the item.
        DashboardOrderItem order = new DashboardOrderItem("", "Ada", "1042", "$4.99", "android", 0L, BroadcastState2.PUBLISHED,
                0L, 1L, "ada");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtras(ArgsDecoder.toBundle(new OrderDetailsArgs(order)));
        OrderDetailsActivity screen = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // The view model's state (the order of the screen's arguments) reaches the views of its delegate.
        assertEquals("Ada", ((TextView) screen.findViewById(R.id.user_name)).getText().toString());
        assertEquals(screen.getString(R.string.order_number_format, "1042"), ((TextView) screen.findViewById(R.id.order_number)).getText().toString());
        // With this order, the pay row is visible and the refund text is gone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.order_pay).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.refund_text).getVisibility());
    }

    @Test
    public void screenBuiltOnAFragmentShowsTheOneItsGraphMakes() {
        // Built from the class alone, with no arguments, unlike the screens above.
        ConnectedAccountsSettingsActivity screen = Robolectric.buildActivity(ConnectedAccountsSettingsActivity.class).setup().get();
        Fragment fragment = ObjectGraphs.get(screen.getViewObjectGraph(), Fragment.class);
        // The graph makes a TipJarUpdateScreen, and the next line checks it has been added to the
        // activity.
        assertEquals(TipJarUpdateScreen.class, fragment.getClass());
        assertTrue(fragment.isAdded());
        // A fragment occupies the window's content container.
        assertNotNull(screen.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }
}
