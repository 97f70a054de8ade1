/*
 * Wires the dialog form of the playable screen. The retained graph rebuilds a
 * PlayableContentFragment from the retained intent arguments and takes its PlayableContentArgs.
 * The shared view providers, such as createLogger and createWebViewLogger, use those args. The
 * nested view graph extends the shared playable view graph, inflates the second layout and
 * supplies the close handler used by the effect handler.
 */
package com.twitter.revenue.di.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.revenue.api.PlayableContentArgs
import com.twitter.revenue.di.PlayableViewObjectGraph
import unnamed.ActivityFinishable
import unnamed.ContentViewProvider
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.NoOpFinishable
import unnamed.ObjectUtils
import unnamed.PlayableContentFragment
import unnamed.PlayableDialogDismisser
import unnamed.ResourceIds
import unnamed.ViewHostFactory

@GraphAnnotation
public interface PlayableDialogRetainedObjectGraph : RetainedObjectGraph {

    public interface DialogRetainedProviders {
        public fun createDialogArgs(retainedArgs: IntentArgs): PlayableContentFragment {
            // The fragment-arguments wrapper is rebuilt from the raw arguments of the retained
            // intent.
            return PlayableContentFragment(retainedArgs.arguments)
        }

        public fun extractContentArgs(args: PlayableContentFragment): PlayableContentArgs {
            return args.args
        }
    }

    @GraphAnnotation
    public interface PlayableDialogViewObjectGraph : PlayableViewObjectGraph {
        public interface DialogViewProviders {
            public fun createContentViewProvider(
                contentViewProviderFactory: ViewHostFactory
            ): ContentViewProvider {
                // The dialog uses the second layout id, whereas the full-screen graph uses the
                // first.
                return contentViewProviderFactory.create(ResourceIds.secondLayoutId)
            }

            public fun createDialogHost(fragment: Fragment?): ActivityFinishable {
                // Falls back to a no-op handler when the fragment is not a dialog
                return runCatching {
                    // runCatching catches any exception from the cast or from building the
                    // dismisser, for example a null fragment. In that case a NoOpFinishable is
                    // returned, so a close request does nothing and does not crash.
                    PlayableDialogDismisser(ObjectUtils.cast<DialogFragment>(fragment))
                }.getOrElse { NoOpFinishable() }
            }
        }
    }
}
