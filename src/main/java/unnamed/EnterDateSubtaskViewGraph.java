/*
 * Static entry points that create a new proxy of EnterDateViewModule on every call and pass it to
 * the module's provider methods. One returns the view mapper; the other returns the date-input
 * subtask controller.
 */
package unnamed;

import android.view.View;

import com.twitter.aeromod.onboarding.core.enterdate.di.view.EnterDateSubtaskViewObjectGraph;

public final class EnterDateSubtaskViewGraph {
	public static Mapper2<View, SubtaskViewHolder> provideView() {
		EnterDateSubtaskViewObjectGraph.EnterDateViewModule proxy = (EnterDateSubtaskViewObjectGraph.EnterDateViewModule)ProxyFactory.createProxy(EnterDateSubtaskViewObjectGraph.EnterDateViewModule.class);
		return (Mapper2) EnterDateSubtaskViewObjectGraph.EnterDateViewModule.EnterDateViewProvider.provideViewFactory(proxy);
	}

	public static SubtaskController provideSubtask(ItemHost persister, ControllerWrapper viewBinder) {
		EnterDateSubtaskViewObjectGraph.EnterDateViewModule proxy = (EnterDateSubtaskViewObjectGraph.EnterDateViewModule)ProxyFactory.createProxy(EnterDateSubtaskViewObjectGraph.EnterDateViewModule.class);
		// The date-input delegate built from persister is wrapped by viewBinder, and that wrapper
		// is returned as the controller.
		return (SubtaskController) viewBinder.wrap(EnterDateSubtaskViewObjectGraph.EnterDateViewModule.EnterDateViewProvider.provideDateInputDelegate(proxy, persister));
	}
}
