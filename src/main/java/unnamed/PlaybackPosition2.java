package unnamed;

/**
 * Start, end, duration and title accessors plus an Observable of changes; getters return boxed
 * Long while setters take primitive long.
 */
public interface PlaybackPosition2 {
    Long getStartTime();

    Long getEndTime();

    void setStartTime(long startTime);

    void setTitle(String title);

    void setEndTime(long endTime);

    io.reactivex.Observable<PlaybackPosition2> observeChanges();

    Long getDuration();

    void setDuration(long duration);

    String getTitle();
}
