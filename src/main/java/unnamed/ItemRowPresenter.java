/*
 * Fills item rows in a list. setItems stores the latest snapshot entries, findUser looks up a
 * Tweet2 among them by id, and bindRow picks one row state for each MediaItem from its type and
 * the entry it finds. Highlighting compares the item's id with the one held in the session store.
 * Type 1 rows show a broadcast count, type 3 rows show tweet media or video depending on the found
 * entry, type 5 rows show a space's state, and every other case clears the status.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public class ItemRowPresenter implements SnapshotListener {

    private final Resources resources;
    private final CarouselItemDispatcher sessionStore;
    /**
     * Starts empty and is replaced as a whole by each setItems call.
     */
    private ItemSequence<Tweet2> items = ItemSequences.empty();

    public ItemRowPresenter(
            CarouselItemDispatcher sessionStore,
            Resources resources) {
        this.sessionStore = sessionStore;
        this.resources = resources;
    }

    public static boolean matchesTitle(String title, Tweet2 user) {
        return matchesText(title, user);
    }

    private CharSequence formatCount(CountInfo count) {
        // A state of -1 shows no count at all instead of a formatted number.
        return count.state == -1 ? "" : TextFormatter3.formatCount(this.resources, count.value);
    }

    private CharSequence formatDescription(TweetReference video) {
        if(video == null) {


            return "";
        } else {


            Tweet2 user = this.findUser(video.tweetId);
            return user == null ? "" : Preconditions2.orEmptyString(FileNameUtil.getName(user));
        }
    }

    private static boolean isSeparator(MediaItem video) {
        return video.type == 5;
    }

    private static boolean isTitle(MediaItem video) {
        return video.type == 1;
    }

    private boolean isFollowing(MediaItem video) {
        if(video.type != 3) {
            return false;
        }
        // Type 3 items must carry a tweet reference, and that is checked before the lookup.
        Tweet2 user = this.findUser(Preconditions2.checkNotNull(video.tweet).tweetId);
        return user != null && user.hasVideoEntities();
    }

    private boolean isMuted(MediaItem video) {
        if(video.type != 3) {
            return false;
        }
        Tweet2 user = this.findUser(Preconditions2.checkNotNull(video.tweet).tweetId);
        return user != null && user.hasMediaEntities();
    }

    private boolean isSelected(MediaItem video) {
        // The session store's value may be null or an empty optional, and in either case the row
        // is not highlighted.
        NullableOptional<MediaItem> currentVideo = (NullableOptional) sessionStore.getValue();
        return currentVideo != null && currentVideo
                        .isPresent() && StringUtilsKt.equal(((MediaItem)
                                currentVideo.get()).id, video.id);
    }

    private static boolean matchesText(String text, Tweet2 user) {
        return StringUtilsKt.equal(user.getIdString(), text);
    }

    @Override
    public void setItems(MetadataSnapshot snapshot) {
        this.items = IterablesUtil.asFluent(Preconditions2.orEmptyList(snapshot.entries));
    }

    public void resetRow(ItemRowView row) {
        row.setHighlighted(false);
        row.clearStatus();
    }

    public Tweet2 findUser(String userId) {
        // Returns the first entry that NameFilter accepts for the given id.
        return (Tweet2) this.items.filter(new NameFilter(userId)).first();
    }

    public void bindRow(ItemRowView row, MediaItem item) {
        // Highlighting is set before the type branches, so every path, including the early
        // returns, applies it.
        row.setHighlighted(this.isSelected(item));
        if(isTitle(item)) {


            Broadcast broadcast = Preconditions2.checkNotNull(item.broadcast);
            CharSequence buffer = this.formatCount(item.count);
            if(broadcast.isRunning()) {


                row.showLiveBroadcast(buffer);
            } else {


                row.showEndedBroadcast(buffer);
            }
        } else {


            // The media-entities check runs before the video-entities check. A type 3 item whose
            // entry has both therefore shows the media state with a description and a count.
            if(this.isMuted(item)) {


                row.showTweetMedia(this.formatDescription(item.tweet), this.formatCount(item.count));
            } else {


                if(this.isFollowing(item)) {


                    row.showTweetVideo();
                } else {


                    if(isSeparator(item)) {


                        AudioSpace space = Preconditions2.checkNotNull(item.audioSpace);
                        TwitterUser author = space.creator;
                        // A space row needs its creator, so a missing creator fails here.
                        Objects.requireNonNull(author);
                        row.setSpaceHost(author);
                        if(space.isReplayReady()) {


                            row.showSpaceReplay();
                        } else {


                            // Replay takes priority over scheduled, and a space that is neither is
                            // shown as live.
                            if(space.isScheduled()) {


                                row.showSpaceScheduled();
                                return;
                            }


                            row.showSpaceLive();
                            return;
                        }

                        return;
                    }


                    // Reached by unhandled types and by type 3 items whose entry is missing or has
                    // neither entity kind.
                    row.clearStatus();
                }
            }
        }
    }
}
