/*
 * Exposes the room fragment sheet object graph's bindings as static methods. Every method passes a
 * ProxyFactory proxy of RoomFragmentSheetViewObjectGraphModule, plus any caller arguments, to the
 * matching method on that module's INSTANCE and returns the result unchanged. The methods share no
 * state, so they can be called independently and in any order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.rooms.fragmentsheet.di.RoomFragmentSheetViewObjectGraph;

/** Static accessors for the bindings of the room fragment sheet object graph. */
public final class RoomFragmentSheetBindings {
    /**
     * Takes no arguments; the module produces the ScribeAssociation2 from the proxy alone.
     */
    public static ScribeAssociation2 getRoomComponent() {
        return RoomFragmentSheetViewObjectGraph.RoomFragmentSheetViewObjectGraphModule.INSTANCE.provideViewRenderer(ProxyFactory.createProxy(RoomFragmentSheetViewObjectGraph.RoomFragmentSheetViewObjectGraphModule.class));
    }

    /**
     * Tags this binder for WeaverViewDelegateBinder under the key "RoomFragmentSheet", so lookups
     * by that key reach this method.
     */
    @BinderKey(
            binder = WeaverViewDelegateBinder.class,
            key = "RoomFragmentSheet"
    )
    public static ViewBinder7<?, ?> createBinder(RoomSheetBinding.Injector injector) {
        return RoomFragmentSheetViewObjectGraph.RoomFragmentSheetViewObjectGraphModule.INSTANCE.provideViewDelegateBinder(ProxyFactory.createProxy(RoomFragmentSheetViewObjectGraph.RoomFragmentSheetViewObjectGraphModule.class), injector);
    }

    /**
     * The module's provideSheetViewHost result is returned as an AuthSettingsHolder.
     */
    public static AuthSettingsHolder getRoomSheetState() {
        return RoomFragmentSheetViewObjectGraph.RoomFragmentSheetViewObjectGraphModule.INSTANCE.provideSheetViewHost(ProxyFactory.createProxy(RoomFragmentSheetViewObjectGraph.RoomFragmentSheetViewObjectGraphModule.class));
    }

    /**
     * The DataInjector is handed through to the module's view model binding.
     */
    public static ItemHost createRoomSheetDelegate(DataInjector injector) {
        return RoomFragmentSheetViewObjectGraph.RoomFragmentSheetViewObjectGraphModule.INSTANCE.provideViewModelBinding(ProxyFactory.createProxy(RoomFragmentSheetViewObjectGraph.RoomFragmentSheetViewObjectGraphModule.class), injector);
    }

    /**
     * Returns whatever SheetCallback the module's provideNoOpCallback supplies.
     */
    public static SheetCallback getRoomSheetFeatures() {
        return RoomFragmentSheetViewObjectGraph.RoomFragmentSheetViewObjectGraphModule.INSTANCE.provideNoOpCallback(ProxyFactory.createProxy(RoomFragmentSheetViewObjectGraph.RoomFragmentSheetViewObjectGraphModule.class));
    }

    /**
     * Both the context mapper and the activity go to the module, which builds the
     * TweetIntentBuilder.
     */
    public static TweetIntentBuilder createRoomSheetHost(Mapper2<Context, TweetIntentBuilder> contextMapper, Activity activity) {
        return RoomFragmentSheetViewObjectGraph.RoomFragmentSheetViewObjectGraphModule.INSTANCE.createViewDelegate(ProxyFactory.createProxy(RoomFragmentSheetViewObjectGraph.RoomFragmentSheetViewObjectGraphModule.class), contextMapper, activity);
    }

    /**
     * Supplies the module's user view callbacks for rendering users in the sheet.
     */
    public static com.twitter.ui.user.UserViewCallbacks getRoomUserRenderer() {
        return RoomFragmentSheetViewObjectGraph.RoomFragmentSheetViewObjectGraphModule.INSTANCE.provideUserViewCallbacks(ProxyFactory.createProxy(RoomFragmentSheetViewObjectGraph.RoomFragmentSheetViewObjectGraphModule.class));
    }
}
