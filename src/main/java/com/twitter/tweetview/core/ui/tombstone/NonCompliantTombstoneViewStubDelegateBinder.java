/*
 * Inflates the non-compliant tombstone view stub whenever a state is flagged as non-compliant.
 * Each state emission is mapped to isNonCompliant, and inflate is called on every true value.
 * False values leave the stub as it is. Disposing the returned handle ends the subscription.
 */
package com.twitter.tweetview.core.ui.tombstone;

import com.twitter.tweetview.core.TweetViewViewModel;

import unnamed.DisposableHandle;
import unnamed.SchedulerProvider;
import unnamed.TweetViewState;
import unnamed.ViewDelegateBinder;
import unnamed.ViewStubDelegate;
import io.reactivex.disposables.CompositeDisposable;

public class NonCompliantTombstoneViewStubDelegateBinder implements ViewDelegateBinder<ViewStubDelegate, TweetViewViewModel> {
    private static void inflateIfNeeded(ViewStubDelegate tombstoneStub, Boolean isTombstone) throws Exception {
        if (isTombstone) {
            tombstoneStub.inflate();
        }
    }

    @Override
    public DisposableHandle bind(ViewStubDelegate tombstoneStub, TweetViewViewModel vm) {
        final CompositeDisposable disposable = new CompositeDisposable();
        disposable.addAll(vm.observeState()
                .map(TweetViewState::isNonCompliant)
                .subscribeOn(SchedulerProvider.get())
                .subscribe(isTombstone -> inflateIfNeeded(tombstoneStub, isTombstone)));
        return disposable;
    }
}
