/*
 * Static entry points that each obtain a DmConversationFactory proxy from ClassRef.createProxy.
 * Each passes that proxy, with the caller's arguments, to the matching
 * DmConversationFactory.DefaultImpls method and returns its result unchanged. No state is kept,
 * and every call asks for the proxy again.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;

import com.twitter.database.schema.TwitterSchema;

import java.util.Map;

public final class ScopedInjectors {
    public static DispatcherBuilder createDispatcher(TweetDetailActivityLauncher tweetDetailActivityLauncher, Map<BinderInfo, ? extends ViewBinder7<?, ?>> map, Clock2 clock2) {
        // Forwards the activity launcher, the binder map and the clock, in that order.
        return DmConversationFactory.DefaultImpls.createTweetDetailBuilder(
                ClassRef.createProxy(DmConversationFactory.class), tweetDetailActivityLauncher, map, clock2);
    }

    public static TimelineRequestType createFragmentGraph(androidx.fragment.app.FragmentActivity fragmentActivity) {
        // Returns the TimelineRequestType that resolveDmState produces from the fragment activity.
        return DmConversationFactory.DefaultImpls.resolveDmState(
                ClassRef.createProxy(DmConversationFactory.class), fragmentActivity);
    }

    public static EventCallback4 createCursorLoader(CursorProvider<Cursor> provider) {
        return DmConversationFactory.DefaultImpls.toDataSource(
                ClassRef.createProxy(DmConversationFactory.class), provider);
    }

    public static DataSource3<NoValue, Result<ItemList4<Object>>> createSchemaMap(DataSource3<NoValue, Result<Cursor>> locator, TwitterSchema twitterSchema) {
        // Turns a source of cursor results plus the schema into a source of item-list results
        // through createConversationSource.
        return DmConversationFactory.DefaultImpls.createConversationSource(
                ClassRef.createProxy(DmConversationFactory.class), locator, twitterSchema);
    }

    public static VoiceEducationDialog createLoaderSet(ActivityComponent activityComponent) {
        // Returns the VoiceEducationDialog built from the activity component.
        return DmConversationFactory.DefaultImpls.createVoiceEducationDialog(
                ClassRef.createProxy(DmConversationFactory.class), activityComponent);
    }

    public static ActivityComponent createActivityGraph(Activity activity) {
        // Returns the result of createEducationOptions typed as an ActivityComponent.
        return DmConversationFactory.DefaultImpls.createEducationOptions(
                ClassRef.createProxy(DmConversationFactory.class), activity);
    }

    public static ProfileActionSheet createFragmentScope(androidx.fragment.app.FragmentActivity fragmentActivity) {
        return DmConversationFactory.DefaultImpls.createParticipantsSheet(
                ClassRef.createProxy(DmConversationFactory.class), fragmentActivity);
    }
}
