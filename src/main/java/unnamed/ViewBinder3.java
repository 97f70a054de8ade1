/*
 * Binds one data item to a view and turns the view's clicks into a stream of whichever item is
 * currently bound. bind stores the item before onBind runs, and unbind clears it.
 */
package unnamed;

import android.view.View;

import io.reactivex.Observable;

public abstract class ViewBinder3<I> implements InboxStream<I> {
    private I data;
    private final View view;

    protected ViewBinder3(final View view) {
        this.view = view;
    }

    private NullableOptional<I> loadData(final UnitValue unitValue) throws Exception {
        return NullableOptional.ofNullable(this.data);
    }

    @Override
    public final void bind(final I data) {
        this.data = data;
        this.onBind(data);
    }

    @Override
    public Observable<NullableOptional<I>> observeItems() {
        // The item is read at click time, not at subscription time. A click after unbind therefore
        // emits an empty optional.
        return ViewEventsKt.clicks(this.view).map(unitValue -> this.loadData(unitValue));
    }

    protected abstract void onBind(final I p0);

    @Override
    public void unbind() {
        this.data = null;
    }

    @Override
    public View getView() {
        return this.view;
    }
}
