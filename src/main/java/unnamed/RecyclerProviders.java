/*
 * Each method requests a ListComponent proxy from ProxyFactory and passes it, with any argument,
 * to the matching ListComponentDefaults method. The results are a layout manager for an activity,
 * relays for the selected index, feed state and action items, and a model view factory. Two
 * methods also turn selected-index and feed-state relays into observables. The relay types match,
 * so a relay from getNavEvents or getStatusEvents can be passed to toCompletable or
 * toCompletableStatus.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class RecyclerProviders {
    public static RecyclerView.LayoutManager getRecyclerPool(Activity activity) {
        return ListComponent.ListComponentDefaults.createLayoutManager(ProxyFactory.createProxy(ListComponent.class), activity);
    }

    public static IntentRelay<SelectedIndex> getNavEvents() {
        return ListComponent.ListComponentDefaults.createSelectedIndexRelay(ProxyFactory.createProxy(ListComponent.class));
    }

    public static IntentRelay<CommunityFeedState> getStatusEvents() {
        return ListComponent.ListComponentDefaults.createRelay(ProxyFactory.createProxy(ListComponent.class));
    }

    public static IntentRelay<List<ActionEntity>> getListItems() {
        return ListComponent.ListComponentDefaults.createItemsRelay(ProxyFactory.createProxy(ListComponent.class));
    }

    public static DialogCreator<Context, IndirectLightLoader.EngineResources, BitmapSurface> getFactory(ViewFactorySpec viewFactorySpec) {
        return ListComponent.ListComponentDefaults.createModelViewFactory(ProxyFactory.createProxy(ListComponent.class), viewFactorySpec);
    }

    public static io.reactivex.Observable<SelectedIndex> toCompletable(IntentRelay<SelectedIndex> intentRelay) {
        return ListComponent.ListComponentDefaults.asSelectedIndexObservable(ProxyFactory.createProxy(ListComponent.class), intentRelay);
    }

    public static io.reactivex.Observable<CommunityFeedState> toCompletableStatus(IntentRelay<CommunityFeedState> intentRelay) {
        return ListComponent.ListComponentDefaults.asObservable(ProxyFactory.createProxy(ListComponent.class), intentRelay);
    }
}
