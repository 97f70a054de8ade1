/*
 * Turns ViewPager2 page selections into a stream of positions, and createValue reports the pager's
 * current item. Each subscription registers its own page-change callback, and disposing that
 * subscription unregisters the callback.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class ViewPagerPageObservable(private val viewPager: ViewPager2) : ValueObservable<Int>() {

    override fun subscribeSource(observer: Observer<in Int>) {
        val listener = PageChangeListener(viewPager, observer)
        // The observer receives the disposable before the callback is registered, so it can
        // dispose before any position arrives.
        observer.onSubscribe(listener.disposable)
        viewPager.registerOnPageChangeCallback(listener)
    }

    override fun createValue(): Int {
        return viewPager.currentItem
    }

    private class PageChangeListener constructor(
        private val viewPager: ViewPager2,
        private val observer: Observer<in Int>
    ) : ViewPager2.OnPageChangeCallback() {

        val disposable: MainThreadDisposable = object : MainThreadDisposable() {
            override fun onDispose() {
                // RxAndroid's MainThreadDisposable runs onDispose on the main thread, where the
                // callback is removed from the pager.
                viewPager.unregisterOnPageChangeCallback(this@PageChangeListener)
            }
        }

        override fun onPageSelected(position: Int) {
            // Drops positions that arrive after disposal but before the callback has been
            // unregistered.
            if (!disposable.isDisposed) {
                observer.onNext(position)
            }
        }
    }
}
