/*
 * Declares the callbacks a content list view takes for refreshing, loading, empty, cleared and
 * refreshing states.
 */
package unnamed;

public interface ContentListView<T> extends drs {
    void refresh();

    void setLoading(boolean isLoading, boolean isOnTop);

    void showEmpty();

    void clear();

    void setRefreshing(boolean shouldRefresh);
}
