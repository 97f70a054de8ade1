/*
 * Adds loading and refreshing state, an emptiness check, search and the current request to
 * ResultContract.
 */
package unnamed;

public interface ResultPresenter <OBJECT, ERROR> extends ResultContract<OBJECT, ERROR> {

    void setLoading(boolean loading);

    boolean isRefreshing();

    boolean isEmpty();

    SearchRequest search(CharSequence query, SearchOptions searchOptions);

    void setRefreshing(boolean refreshing);

    Request3<OBJECT, ERROR> getResult();
}
