/*
 * Supplies four room replay objects, each by calling a different method on
 * RoomReplayConsumptionViewObjectGraph.ViewObjectGraphHelpers.defaults with
 * mmy.a(ViewObjectGraphHelpers.class) as the first argument: a view delegate adapter, a fragment
 * object graph, fragment arguments, and a view model.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.rooms.ui.core.replay.di.RoomReplayConsumptionViewObjectGraph;

public final class RoomReplayConsumptionProvider {

    /**
     * This is the only method here that carries a ViewBinderKey, naming WeaverViewDelegateBinder
     * and the key RoomReplayConsumptionFragment.
     */
    @ViewBinderKey(type = WeaverViewDelegateBinder.class, key = "RoomReplayConsumptionFragment")
    public static ViewBinder7<?, ?> provideReplayView(RoomReplayView.ReplayViewFactory dependencies) {
        return RoomReplayConsumptionViewObjectGraph.ViewObjectGraphHelpers.defaults
                .createViewDelegateAdapter(mmy.a(RoomReplayConsumptionViewObjectGraph.ViewObjectGraphHelpers.class), dependencies);
    }

    public static AuthSettingsHolder provideReplayGraph() {
        return RoomReplayConsumptionViewObjectGraph.ViewObjectGraphHelpers.defaults
                .createFragmentObjectGraph(mmy.a(RoomReplayConsumptionViewObjectGraph.ViewObjectGraphHelpers.class));
    }

    /**
     * Hands the fragment to getFragmentArguments and returns its result typed as PlayerControls2.
     */
    public static PlayerControls2 createFragmentDependencies(Fragment fragment) {
        return RoomReplayConsumptionViewObjectGraph.ViewObjectGraphHelpers.defaults
                .getFragmentArguments(mmy.a(RoomReplayConsumptionViewObjectGraph.ViewObjectGraphHelpers.class), fragment);
    }

    public static ItemHost createActivityDependencies(DataInjector graph) {
        return RoomReplayConsumptionViewObjectGraph.ViewObjectGraphHelpers.defaults
                .createViewModel(mmy.a(RoomReplayConsumptionViewObjectGraph.ViewObjectGraphHelpers.class), graph);
    }
}
