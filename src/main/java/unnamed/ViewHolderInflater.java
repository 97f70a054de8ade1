/*
 * Inflates a view lazily and attaches it to a parent. The source Single is subscribed on the first
 * scheduler and observed on the second. On success the view is added to the parent and remembered,
 * and the result is cached. The first subscriber to get() starts inflation, and later subscribers
 * get the same view without it being added again. Until that finishes, getViewIfInflated returns
 * null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import io.reactivex.Single;

public class ViewHolderInflater<T extends View> implements LazyView<T> {
   private T inflatedView;
   private final ViewGroup parent;
   private final Single<T> viewFactory;

   ViewHolderInflater(ViewGroup parent, Single<T> viewSource, SchedulerPair schedulers) {
      this.parent = parent;
      // cache() comes after doOnSuccess, so attachView runs once per inflation rather than once
      // per subscriber. Nothing runs until something subscribes to get().
      this.viewFactory = viewSource.subscribeOn(schedulers.first).observeOn(schedulers.second).doOnSuccess(this.createViewConsumer()).cache();
   }

   private ThrowingConsumer2<? super T> createViewConsumer() {
      return view -> this.attachView(view);
   }

   public static <T extends View> ViewHolderInflater<T> create(ViewGroup parent, Single<T> viewSource) {
      // Inflation runs on Schedulers.io(), while attaching and storing the view run on
      // Schedulers2.mainThread().
      SchedulerPair schedulers = new SchedulerPair(Schedulers.io(), Schedulers2.mainThread());
      return new ViewHolderInflater<>(parent, viewSource, schedulers);
   }

   public static <T extends View> ViewHolderInflater<T> createFromLayout(LayoutInflater2 inflater, ViewGroup parent, int layoutId) {
      return create(parent, inflater.inflate(layoutId, parent));
   }

   private void attachView(View view) throws Exception {
      this.parent.addView(view);
      // Written on the observing scheduler, after the view is added to the parent.
      this.inflatedView = (T)view;
   }

   @Override
   public Single<T> get() {
      return this.viewFactory;
   }

   @Override
   public T getViewIfInflated() {
      return this.inflatedView;
   }
}
