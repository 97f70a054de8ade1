/*
 * Exposes the binding declarations of RoomProfileViewGraph as static methods. Each calls the
 * matching DefaultImpls function with a proxy from ClassRef.createProxy, so no graph instance is
 * needed.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.rooms.ui.utils.profile.di.RoomProfileViewGraph;

public final class RoomProfileViewBindings {

	/**
	 * The key pairs WeaverViewDelegateBinder with the name RoomProfile for this delegate factory.
	 */
	@ViewBinderKey(value0 = WeaverViewDelegateBinder.class, value1 = "RoomProfile")
	public static ViewBinder7<?, ?> createRoomProfileDelegate(RoomProfileController.Factory viewFactory) {
		return RoomProfileViewGraph.BindingDeclarations.DefaultImpls.createRoomProfileDelegate(ClassRef.createProxy(RoomProfileViewGraph.BindingDeclarations.class), viewFactory);
	}

	public static ViewModelFactory getRoomProfileModel() {
		return RoomProfileViewGraph.BindingDeclarations.DefaultImpls.getRoomProfileModel(ClassRef.createProxy(RoomProfileViewGraph.BindingDeclarations.class));
	}

	public static ContentViewProvider getRoomProfileViewState(ViewHostFactory viewHost) {
		return RoomProfileViewGraph.BindingDeclarations.DefaultImpls.getRoomProfileViewState(ClassRef.createProxy(RoomProfileViewGraph.BindingDeclarations.class), viewHost);
	}
}
