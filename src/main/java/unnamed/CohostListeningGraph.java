/*
 * Static factory methods that each pass mmy.a of
 * RoomCohostSwitchToListeningViewGraph.BindingDeclarations to its Companion, which returns the
 * switch-to-listening view binding, its state holder or its delegate.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.rooms.ui.utils.cohost.listening.di.RoomCohostSwitchToListeningViewGraph;

/** Bindings for the cohost switch-to-listening view. */
public final class CohostListeningGraph {

    /**
     * The binding is keyed by WeaverViewDelegateBinder together with the name
     * RoomCohostSwitchToListening.
     */
    @BindingKey(value0 = WeaverViewDelegateBinder.class, value1 = "RoomCohostSwitchToListening")
    public static ViewBinder7<?, ?> createSwitchBinding(ListeningSwitchView.Factory factory) {
        return RoomCohostSwitchToListeningViewGraph.BindingDeclarations.Companion.createBinding(mmy.a(RoomCohostSwitchToListeningViewGraph.BindingDeclarations.class), factory);
    }

    public static AuthSettingsHolder provideSwitchState() {
        return RoomCohostSwitchToListeningViewGraph.BindingDeclarations.Companion.createState(mmy.a(RoomCohostSwitchToListeningViewGraph.BindingDeclarations.class));
    }

    /**
     * The DataInjector is passed through to the Companion unchanged.
     */
    public static ItemHost provideSwitchDelegate(DataInjector dataInjector) {
        return RoomCohostSwitchToListeningViewGraph.BindingDeclarations.Companion.createDelegate(mmy.a(RoomCohostSwitchToListeningViewGraph.BindingDeclarations.class), dataInjector);
    }
}
