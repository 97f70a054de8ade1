/*
 * Each created view holder's controller feeds its items into one shared subject. Callers read that
 * subject through a filter on the adapter's shouldBind check. All subscriptions collect in one
 * composite disposable, which is disposed when the supplied completable completes.
 */
package unnamed;

import android.view.ViewGroup;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * A controller adapter that exposes a stream of items that match the predicate.
 */
public class ViewModelSubject<I,  C extends InboxStream<I>> extends ControllerAdapter<I, C> {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final PublishSubject<I> subject = PublishSubject.create();

    public ViewModelSubject(CompletableAction completable, Class<I> itemClass, Mapper2<ViewGroup, C> viewModel) {
        super(itemClass, viewModel);
        // Subscriptions end when the given action completes, not when a view holder is recycled.
        completable.onCompleteRun(disposables::dispose);
    }

    private boolean matchesItem(Object obj) throws Exception {
        return shouldBind((I) obj);
    }

    @Override
    public ItemViewHolder<I, C> createViewHolder(ViewGroup viewGroup) {
        ItemViewHolder<I, C> scrollTo = super.createViewHolder(viewGroup);
        // Empty optional values are dropped before they reach the subject.
        Disposable disposable = ((InboxStream) aqq.cast(scrollTo.controller))
                .observeItems()
                .compose(NullableOptional.presentValuesTransformer())
                .subscribe(subject::onNext);

        disposables.add(disposable);

        return scrollTo;
    }

    public io.reactivex.Observable<I> filteredItems() {
        // The filter runs on each delivered item. A PublishSubject delivers only items emitted
        // after a subscriber subscribes.
        return subject.filter(this::matchesItem);
    }
}
