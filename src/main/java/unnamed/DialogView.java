/*
 * Contract for a lifecycle-bound dialog that streams search queries, shows or dismisses itself,
 * reports progress and holds a callback.
 */
package unnamed;

public interface DialogView extends Lifecycle {

    io.reactivex.Observable<String> getSearchQueries();

    void dismiss();

    void setOnRefresh(ItemList4<TimestampSource2> timestampSourceItemList);

    ItemList4<TimestampSource2> getRefreshListener();

    void setProgress(int totalProgress);

    void show();
}
