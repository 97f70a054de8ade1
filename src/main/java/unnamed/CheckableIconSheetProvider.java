/*
 * Static entry points that build a checkable-icon select sheet's view and controller by passing a
 * ProxyFactory proxy of the CheckableIconSelectSheetViewObjectGraph provider interface to that
 * provider's helper. createSheetView returns the kind of ItemGroup that createSheetController
 * takes as its listener, together with a PlayerControls2 view.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.twitter.conversationcontrol.bottomsheet.di.CheckableIconSelectSheetViewObjectGraph;

public final class CheckableIconSheetProvider {

	public static ItemListAdapter createSheetController(
		ItemGroup listener,
		PlayerControls2 checkableIconSelectSheetView
	) {
		// Each call makes a fresh proxy through ProxyFactory, because the class holds no state.
		return CheckableIconSelectSheetViewObjectGraph.CheckableIconSelectSheetViewObjectGraphProvider.CheckableIconSelectSheetViewObjectGraphProviderHelper.createSheetController(ProxyFactory.createProxy(CheckableIconSelectSheetViewObjectGraph.CheckableIconSelectSheetViewObjectGraphProvider.class), listener, checkableIconSelectSheetView);
	}

	public static ItemGroup createSheetView(Fragment fragment) {
		return CheckableIconSelectSheetViewObjectGraph.CheckableIconSelectSheetViewObjectGraphProvider.CheckableIconSelectSheetViewObjectGraphProviderHelper.createSheetView(ProxyFactory.createProxy(CheckableIconSelectSheetViewObjectGraph.CheckableIconSelectSheetViewObjectGraphProvider.class), fragment);
	}
}
