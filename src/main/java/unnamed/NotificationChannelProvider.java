/*
 * Supplies the notification channels for an account. getChannels takes the session for the given
 * user identifier and resolves the user's id. The resolved id goes to selectChannels through the A
 * call. selectChannels picks one of four channel sources by checking flags in a fixed order, and
 * returns that source's channel creation.
 */
package unnamed;

import android.app.NotificationChannel;

import com.twitter.util.user.UserIdentifier;

import io.reactivex.Single;
import java.util.List;
import io.reactivex.SingleSource;

public class NotificationChannelProvider implements Presenter {
    private final InAndOutChannelSource inAndOutChannels;
    private final NotificationChannelFlags flags;
    private final DefaultPriorityChannelSource defaultPriorityChannels;
    private final UserManager2 userManager;
    private final HighPriorityChannelSource highPriorityChannels;
    private final UserIdResolver userIdResolver;
    private final WithheldChannelSource withheldChannels;

    public NotificationChannelProvider(
        HighPriorityChannelSource highPriorityChannels,
        DefaultPriorityChannelSource defaultPriorityChannels,
        WithheldChannelSource withheldChannels,
        InAndOutChannelSource inAndOutChannels,
        NotificationChannelFlags flags,
        UserManager2 userManager,
        UserIdResolver userIdResolver) {
        this.highPriorityChannels = highPriorityChannels;
        this.defaultPriorityChannels = defaultPriorityChannels;
        this.withheldChannels = withheldChannels;
        this.inAndOutChannels = inAndOutChannels;
        this.flags = flags;
        this.userManager = userManager;
        this.userIdResolver = userIdResolver;
    }

    /**
     * Flags are checked in this order: withheld (the only check that also uses the resolved id),
     * then in-and-out, high priority and default priority. The first match wins. For example, if
     * withheld is false and both in-and-out and high are true, in-and-out is used. When no flag
     * matches, the code falls back to the withheld source.
     */
    private SingleSource selectChannels(
        UserIdentifier ownerIdentifier,
        String channelName,
        AccountSettings settings,
        Long userId) throws Exception {
        if (this.flags.useWithheldChannels(ownerIdentifier, userId)) {
            return this.withheldChannels.createChannels(channelName, ownerIdentifier, settings);
        } else if (this.flags.useInAndOutChannels(ownerIdentifier)) {
            return this.inAndOutChannels.createChannels(channelName, ownerIdentifier, settings);
        } else if (this.flags.useHighPriorityChannels(ownerIdentifier)) {
            return this.highPriorityChannels.createChannels(channelName, ownerIdentifier, settings);
        } else if (this.flags.useDefaultPriorityChannels(ownerIdentifier)) {
            return this.defaultPriorityChannels.createChannels(channelName, ownerIdentifier, settings);
        }
        return this.withheldChannels.createChannels(channelName, ownerIdentifier, settings);
    }

    @Override
    public Single<List<NotificationChannel>> getChannels(
        String channelName,
        UserIdentifier userId,
        AccountSettings settings) {
        // The session is looked up at once, when getChannels is called, before the id resolution
        // starts.
        Session session = userManager.getSession(userId);
        return userIdResolver.fetchUserId(session.getUser()).A(uid -> selectChannels(userId, channelName, settings, uid));
    }
}
