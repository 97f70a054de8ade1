package unnamed;

import com.twitter.app.dm.request.inbox.di.retained.RequestInboxRetainedObjectGraph;

/**
 * Combines UI, activity, fragment, args and config graph interfaces for the request inbox.
 */
public interface RequestInboxGraph extends UiComponent, ActivityGraph,
    FragmentGraph, ArgsComponent, RequestInboxRetainedObjectGraph, ConfigProvider11 {
}
