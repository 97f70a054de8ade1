package unnamed;

import android.app.Activity;
import android.content.Context;
import dagger.internal.Preconditions;

public final class ActivityGraphProvider2 implements Provider3<TweetIntentBuilder> {
    public static TweetIntentBuilder provide(Mapper2<Context, TweetIntentBuilder> factory, Activity activity) {
        // Passes the created sheet host through Preconditions.checkNotNull before returning it.
        return Preconditions.checkNotNull(RoomFragmentSheetBindings.createRoomSheetHost(factory, activity));
    }
}
