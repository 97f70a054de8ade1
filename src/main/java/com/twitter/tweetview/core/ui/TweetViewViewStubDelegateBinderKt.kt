/*
 * Builds binders that inflate a ViewStub-backed part of the tweet view at most once, on the first
 * view state that satisfies a caller-supplied rule. Both factories subscribe to observeViewState,
 * filter the states, take only the first match and inflate on it. Later states are ignored because
 * take(1) completes the stream after that match.
 */
@file:JvmName("TweetViewViewStubDelegateBinderKt")

package com.twitter.tweetview.core.ui

import android.view.ViewStub
import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.BinaryFunction2
import unnamed.Disposable
import unnamed.LayoutViewStubHolder
import unnamed.Schedulers2
import unnamed.Transformer3
import unnamed.TweetViewViewState
import unnamed.ViewDelegateBinder
import unnamed.ViewStubHolder

fun createInflationBinder(inflationPredicate: Transformer3<in TweetViewViewState, Int?>): ViewDelegateBinder<ViewStub, TweetViewViewModel, LayoutViewStubHolder> {
    return ViewDelegateBinder(object : TweetViewViewStubDelegateBinder<LayoutViewStubHolder> {
        override fun bind(viewDelegate: LayoutViewStubHolder, viewModel: TweetViewViewModel): Disposable =
                viewModel.observeViewState()
                        .map {
                            // For example, if the predicate returns null for the first state and a
                            // layout id for the second, the first is filtered out and the second
                            // is inflated.
                            toLayoutResId(inflationPredicate, it)
                        }
                        .filter {
                            isInflatable(it)
                        }
                        .take(1)
                        .subscribeOn(Schedulers2.mainThread())
                        .subscribe {
                            inflateLayout(viewDelegate, it)
                        }

        // Int.MAX_VALUE marks states for which no layout should be inflated
        private fun toLayoutResId(inflationPredicate: Transformer3<in TweetViewViewState, Int?>, state: TweetViewViewState): Int {
            // A null result from the predicate becomes the sentinel that isInflatable rejects.
            return inflationPredicate.invoke(state) ?: Int.MAX_VALUE
        }

        private fun isInflatable(layoutResId: Int): Boolean {
            return layoutResId != Int.MAX_VALUE
        }

        private fun inflateLayout(viewDelegate: LayoutViewStubHolder, layoutResId: Int) {
            viewDelegate.inflate(layoutResId)
        }
    }, LayoutViewStubHolder.FACTORY)
}

fun createConditionalInflationBinder(inflationPredicate: BinaryFunction2<in TweetViewViewState, in Int, Boolean>): ViewDelegateBinder<ViewStub, TweetViewViewModel, ViewStubHolder> {
    return ViewDelegateBinder(object : TweetViewViewStubDelegateBinder<ViewStubHolder> {
        override fun bind(viewDelegate: ViewStubHolder, viewModel: TweetViewViewModel): Disposable =
                viewModel.observeViewState()
                        .filter {
                            // The predicate also receives the stub's id, so one predicate can
                            // decide for several stubs.
                            shouldInflate(inflationPredicate, viewDelegate, it)
                        }
                        .take(1)
                        .subscribeOn(Schedulers2.mainThread())
                        .subscribe { inflateStub(viewDelegate, it) }

        private fun shouldInflate(inflationPredicate: BinaryFunction2<in TweetViewViewState, in Int, Boolean>, viewDelegate: ViewStubHolder, state: TweetViewViewState): Boolean {
            return inflationPredicate.invoke(state, viewDelegate.getStubId())
        }

        private fun inflateStub(viewDelegate: ViewStubHolder, state: TweetViewViewState) {
            // The state that passed the filter is not used; only the fact that one passed matters.
            viewDelegate.inflate()
        }
    }, ViewStubHolder.FACTORY)
}
