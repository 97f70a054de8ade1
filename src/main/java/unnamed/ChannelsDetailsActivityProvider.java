package unnamed;

import android.app.Activity;

import com.twitter.channels.details.ChannelsDetailsActivity;
import dagger.internal.Preconditions;

public final class ChannelsDetailsActivityProvider implements Provider3<ChannelsDetailsActivity> {
    /**
     * Static method; the module's result goes through Preconditions.checkNotNull before it is
     * returned.
     */
    public static ChannelsDetailsActivity provideChannelsDetailsActivity(Activity activity) {
        return Preconditions.checkNotNull(ChannelsDetailsModule.provideActivity(activity));
    }
}
