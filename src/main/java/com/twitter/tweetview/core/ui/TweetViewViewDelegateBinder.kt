/*
 * Binds a tweet view by running every child binder and keeping the view's tag data in step with
 * the tweet source of the latest state. Both subscriptions go into one CompositeDisposable, so
 * disposing the returned value ends them together.
 */
package com.twitter.tweetview.core.ui

import com.twitter.app.arch.util.CompositeViewDelegateBinder
import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.CompositeDisposable
import unnamed.Disposable
import unnamed.NullableOptional
import unnamed.Schedulers2
import unnamed.TimelineItem6
import unnamed.TweetViewLayoutController
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder

open class TweetViewViewDelegateBinder(
        binders: MutableList<out ViewModelBinder<in TweetViewLayoutController, in TweetViewViewModel>>
) : CompositeViewDelegateBinder<TweetViewLayoutController, TweetViewViewModel>(binders) {

    override fun bind(viewDelegate: TweetViewLayoutController, viewModel: TweetViewViewModel): Disposable =
            CompositeDisposable().apply {
                add(super.bind(viewDelegate, viewModel))
                add(viewModel.observeViewState()
                        .map(mapToMetadata)
                        .distinctUntilChanged()
                        .subscribeOn(Schedulers2.mainThread())
                        .subscribe { applyMetadata(viewDelegate, it) }
                )
            }

    /**
     * The source is wrapped because RxJava 2 streams cannot carry null; distinctUntilChanged then
     * skips setTagData while the source stays equal.
     */
    private val mapToMetadata: (viewState: TweetViewViewState) -> NullableOptional<TimelineItem6>
        get() = {
            NullableOptional.ofNullable(it.getTweetSource())
        }

    private fun applyMetadata(viewDelegate: TweetViewLayoutController, metadata: NullableOptional<TimelineItem6>) {
        // An empty optional sets the tag data to null.
        viewDelegate.setTagData(metadata.orElse(null))
    }
}
