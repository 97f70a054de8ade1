package tv.periscope.android.api;

/**
 * One thumbnail of a replay's thumbnail playlist: the image at a time of the broadcast.
 */
public class ThumbnailPlaylistItem {

    /** The stream chunk the thumbnail was taken from; -1 for none. */
    public int chunk;

    public String url;

    public double timeInSecs;

    public int rotation;

    /** The thumbnail's time in milliseconds, the fraction of a millisecond dropped. */
    public long getTimeInMs() {
        return (long) (timeInSecs * 1000);
    }
}
