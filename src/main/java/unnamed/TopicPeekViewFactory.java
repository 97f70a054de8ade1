/*
 * Holds a static provider method that builds a ClickListenerProvider for the topic peek view. It
 * takes a fragment's context, fragment manager and the other given dependencies.
 * ComponentFactory11 does the building. Dagger's checkNotNullFromProvides then throws a
 * NullPointerException if the result is null, so callers never receive null.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class TopicPeekViewFactory implements Provider3<ClickListenerProvider> {

    /**
     * Passes every argument straight to ComponentFactory11.create and returns the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ClickListenerProvider createTopicPeekView(Context fragmentContext, androidx.fragment.app.FragmentManager p1fragmentManager,
                                                            ToolbarHost navComponent, RequestDispatcher downloadManager, UserIdentifier userIdentifier,
                                                            BoundedQueue nurtureOCFUrlOpener, Navigator<?> urtEndpointOptions, ScribeAssociation2 scribeAssociation,
                                                            ChannelSource access, ValueSink<TriggerEvent> triggerEventSubject) {

        return Preconditions.checkNotNullFromProvides(ComponentFactory11.create(fragmentContext, p1fragmentManager, navComponent, downloadManager, userIdentifier,
                nurtureOCFUrlOpener, urtEndpointOptions, scribeAssociation, access, triggerEventSubject));

    }

}
