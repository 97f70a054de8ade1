/*
 * Tracks publisher ids whose media should not autoplay, reloaded from a remote string list each
 * time the config holder emits an update. The set starts empty, and the subscription is disposed
 * when the graph completes. An item is blacklisted only when its attribution source is a user
 * whose id, as a decimal string, is in the set.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;
import io.reactivex.disposables.Disposable;

public class MediaAutoplayBlacklist implements AutoplayBlacklist {
    protected Set<String> blacklist;
    private final Disposable subscription;

    public MediaAutoplayBlacklist(ContentStateHolder manager, CompletableAction graph) {
        super();
        this.blacklist = SetBuilder.empty();
        Disposable listener = manager.observeUpdates().subscribe(state -> {
            MediaAutoplayBlacklist.this.onConfigUpdated(state);
        });
        this.subscription = listener;
        Objects.requireNonNull(listener);
        graph.onCompleteRun(() -> listener.dispose());
    }

    private void onConfigUpdated(ContentStateHolder manager) throws Exception {
        // Each update replaces the whole set rather than merging into it.
        this.blacklist = SetBuilder.copyOf(manager.getStringList("media_autoplay_publisher_blacklist"));
    }

    @Override
    public boolean isBlacklisted(TopicsEntity item) {
        Entity payload = TweetAttribution.of(item).getSource();
        if (payload instanceof UserEntity) {
            return this.isPublisherBlacklisted(((UserEntity)payload).getId());
        }
        return false;
    }

    @Override
    public boolean isPublisherBlacklisted(long userId) {
        return this.blacklist.contains(String.valueOf(userId));
    }
}
