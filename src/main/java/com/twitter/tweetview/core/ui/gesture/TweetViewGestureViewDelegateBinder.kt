/*
 * Relays each gesture from the gesture view delegate into the tweet view model for as long as the
 * binding lives; disposing the returned handle stops the relay.
 */
package com.twitter.tweetview.core.ui.gesture

import com.twitter.tweetview.core.TweetViewViewModel
import io.reactivex.disposables.CompositeDisposable
import unnamed.GestureViewDelegate
import unnamed.ViewModelBinder
import io.reactivex.disposables.Disposable

/** Forwards the gestures emitted by the view delegate to the view model */
internal class TweetViewGestureViewDelegateBinder :
        ViewModelBinder<GestureViewDelegate, TweetViewViewModel> {

    override fun bind(
            viewDelegate: GestureViewDelegate,
            viewModel: TweetViewViewModel
    ): Disposable {
        val disposable = CompositeDisposable()

        // Gestures pass through unchanged and unfiltered.
        disposable.add(viewDelegate.gestureObservable().subscribe { viewModel.emitGesture(it) })
        return disposable
    }
}
