/*
 * Joins ten parent interfaces, nine composer ones plus TabbedChannelsViewObjectGraph, into one
 * type that declares no members of its own.
 */
package unnamed;

import com.twitter.channels.tabbed.di.view.TabbedChannelsViewObjectGraph;

public interface TabbedChannelsViewSubcomponent
    extends ComposerViewObjectSubgraph,
        ComposerInputSubgraph,
        ComposerIntentDispatcher,
        ComposerStateProvider,
        ComposerMscProvider,
        ComposerEventReporter,
        ComposerTouchInterceptionProvider,
        ComposerCameraAndMediaProvider,
        ComposerInnerSubgraph,
        TabbedChannelsViewObjectGraph { }
