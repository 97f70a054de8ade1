/*
 * Loads a user's notification channels. It computes the channel group id for the user, fetches
 * that user's account settings as a Single, and then flatMaps the settings into the channel
 * repository's fetch together with the group id and the user identifier.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;

import com.twitter.util.user.UserIdentifier;
import io.reactivex.Single;

import java.util.List;

public class NotificationChannelsFetcher
{
    private final Presenter channelRepository;
    private final NotificationAccountSettingRepository channelStore;

    public NotificationChannelsFetcher(Presenter channelRepository,
                                       NotificationAccountSettingRepository channelStore)
    {
        this.channelRepository = channelRepository;
        this.channelStore = channelStore;
    }

    private static NotificationChannelGroup buildChannelGroup(TwitterUser user)
    {
        String id = NotificationGroups.getGroupId(user.getId());
        return new NotificationChannelGroup(id, NotificationGroups.getGroupName(user));
    }

    private ResultSource loadChannels(String profile, UserIdentifier owner, AccountSettings settings)
            throws Exception
    {
        // Its result must be a SingleSource for flatMap to accept it. A thrown exception becomes
        // an error of the returned Single, since RxJava's Function may throw.
        return this.channelRepository.fetchChannels(profile, owner, settings);
    }

    @TargetApi(26)
    public Single<List<NotificationChannel>> getChannels(TwitterUser value)
    {
        String channelGroupId = buildChannelGroup(value).getId();
        UserIdentifier userIdentifier = value.userIdentifier;
        return this.channelStore.getSettings(userIdentifier).flatMap((settings) -> this.loadChannels(channelGroupId, userIdentifier, settings));
    }
}
