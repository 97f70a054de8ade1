package unnamed;

import android.app.Activity;
import android.content.Context;

public final class ActivityGraphProvider2 implements Provider3<TweetIntentBuilder> {
    public static TweetIntentBuilder provide(Mapper2<Context, TweetIntentBuilder> factory, Activity activity) {
        // Passes the created sheet host through ProviderUtils3.requireNonNull before returning it.
        return ProviderUtils3.requireNonNull(RoomFragmentSheetBindings.createRoomSheetHost(factory, activity));
    }
}
