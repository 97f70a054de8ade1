/*
 * Creates the view model bound to EmptyListViewModel by delegating to the channels retained
 * graph's factory. The factory gets a proxy of ViewModelModule, the args provider and the close
 * dispatcher.
 */
package unnamed;

import com.twitter.channels.management.di.retained.ChannelsRetainedObjectGraph;
import com.twitter.channels.management.manage.EmptyListViewModel;

public final class ListViewModelFactory {
    @ViewModelBinding(value0 = EmptyListViewModel.class, value1 = "")
    public static MapValue createViewModel(VisibilityTracker argsProvider, CompletableAction viewModelCloseDispatcher) {
        return ChannelsRetainedObjectGraph.ViewModelModule.ViewModelFactory.createViewModel(
                ProxyFactory.createProxy(ChannelsRetainedObjectGraph.ViewModelModule.class),
                argsProvider, viewModelCloseDispatcher
        );
    }
}
