/*
 * Supplies default dependencies for a list component: a horizontal layout manager, relays for
 * items, selected index and community feed state, and read-only observables over two of those
 * relays. Each relay is made by its own factory method, and the observable methods take a relay as
 * an argument rather than creating one.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable

interface ListComponent {
    /**
     * Provides simple methods to instantiate RecyclerView default view dependencies in a simple
     * and extendable fashion.
     */
    object ListComponentDefaults {
        @JvmStatic
        fun createLayoutManager(
            listComponent: ListComponent,
            activity: Activity
        ): RecyclerView.LayoutManager {
            return LinearLayoutManager(activity).apply {
                // Items scroll horizontally rather than in the default vertical list.
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }

        @JvmStatic
        fun createItemsRelay(listComponent: ListComponent): IntentRelay<List<ActionEntity>> =
            ValueRelay.create()

        @JvmStatic
        fun asSelectedIndexObservable(
            listComponent: ListComponent,
            selectedIndexRelay: IntentRelay<SelectedIndex>
        ): Observable<SelectedIndex> = selectedIndexRelay.hide()

        @JvmStatic
        fun createSelectedIndexRelay(listComponent: ListComponent): IntentRelay<SelectedIndex> =
            ValueRelay.createDefault(
                SelectedIndex(0)
            )

        @JvmStatic
        fun createModelViewFactory(
            listComponent: ListComponent,
            modelViewFactory: ModelViewFactory
        ): DialogCreator<Context, IndirectLightLoader.EngineResources, BitmapSurface> {
            // Hands back the same factory, typed as the DialogCreator it implements.
            return modelViewFactory
        }

        @JvmStatic
        fun asObservable(
            listComponent: ListComponent,
            relay: IntentRelay<CommunityFeedState>
        ): Observable<CommunityFeedState> =
            relay.hide()

        @JvmStatic
        fun createRelay(listComponent: ListComponent): IntentRelay<CommunityFeedState> =
            ValueRelay.create()
    }
}
