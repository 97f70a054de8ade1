/*
 * Callback interface for per-tweet changes: actions, deletions, previews and status flags, some
 * keyed by a long id, each reported through its own method.
 */
package unnamed;

public interface TimelineActionListener {
    void onActionChanged(Tweet2 tweet, boolean flag);

    void onActionWithIdChanged(long id, Tweet2 tweet, boolean flag);

    void onItemDeleted(long id, Tweet2 tweet, boolean flag);

    void onStatusChanged(long id, boolean firstFlag, boolean secondFlag, boolean thirdFlag);

    void onPreviewChanged(Tweet2 tweet, boolean flag);
}
