/*
 * Wires the full-screen activity form of the playable screen. The retained graph reads
 * PlayableContentArgs straight from the launching intent's extras. The nested view graph extends
 * the shared playable view graph, inflates the first layout and closes the screen by finishing the
 * activity.
 */
package com.twitter.revenue.di.fullscreen

import androidx.fragment.app.FragmentActivity
import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.revenue.api.PlayableContentArgs
import com.twitter.revenue.di.PlayableViewObjectGraph
import unnamed.ActivityFinishable
import unnamed.ActivityFinisher
import unnamed.BundleUtils
import unnamed.ContentViewProvider
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.ResourceIds
import unnamed.ViewHostFactory

@GraphAnnotation
public interface PlayableFullScreenRetainedObjectGraph : RetainedObjectGraph {
    public interface FullScreenRetainedProviders {
        public fun extractFullScreenContentArgs(retainedArguments: IntentArgs): PlayableContentArgs {
            // The args are deserialized from the intent extras. The !! throws a
            // NullPointerException if fromBundle yields null, so an intent launched without these
            // extras fails at this call.
            return BundleUtils.fromBundle(
                retainedArguments.intent.extras,
                PlayableContentArgs::class.java
            )!!
        }
    }

    @GraphAnnotation
    public interface PlayableFullScreenViewObjectGraph : PlayableViewObjectGraph {
        public interface FullScreenViewProviders {
            public fun createFullScreenContentViewProvider(
                contentViewProviderFactory: ViewHostFactory
            ): ContentViewProvider {
                // The full screen uses the first layout id; the dialog graph uses the second.
                return contentViewProviderFactory.create(ResourceIds.firstLayoutId)
            }

            public fun createFullScreenHost(
                activity:
                    FragmentActivity
            ): ActivityFinishable {
                // Here, closing the playable means finishing the host activity.
                return ActivityFinisher(activity)
            }
        }
    }
}
