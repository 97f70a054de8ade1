/*
 * Both methods create a proxy of the providers interface and pass it, with the input, to the
 * companion's manufacture method: one maps a fragment to content args, and the other maps intent
 * args to the fragment args type.
 */
package unnamed;

import com.twitter.revenue.api.PlayableContentArgs;
import com.twitter.revenue.di.dialog.PlayableDialogRetainedObjectGraph;

// Static accessors for the providers declared on the dialog's retained object graph.
public final class PlayableArgsMapper {
    public static PlayableContentArgs toContentArgs(PlayableContentFragment fragment) {
        return PlayableDialogRetainedObjectGraph.DialogRetainedProviders.Companion.manufacturePlayableContentArgs(ProxyFactory.createProxy(PlayableDialogRetainedObjectGraph.DialogRetainedProviders.class), fragment);
    }

    public static PlayableContentFragment toDialogArgs(IntentArgs2 intentArgs) {
        return PlayableDialogRetainedObjectGraph.DialogRetainedProviders.Companion.manufacturePlayableDialogArgs(ProxyFactory.createProxy(PlayableDialogRetainedObjectGraph.DialogRetainedProviders.class), intentArgs);
    }
}
