package unnamed;

import android.app.Activity;

import com.twitter.channels.details.ChannelsDetailsActivity;

public final class ChannelsDetailsActivityProvider implements Provider3<ChannelsDetailsActivity> {
    /**
     * Static method; the module's result goes through ProviderUtils3.checkNotNull before it is
     * returned.
     */
    public static ChannelsDetailsActivity provideChannelsDetailsActivity(Activity activity) {
        return ProviderUtils3.checkNotNull(ChannelsDetailsModule.provideActivity(activity));
    }
}
