/*
 * Streams ViewModelState, plus an event observable and a getState Completable.
 */
package unnamed;

import io.reactivex.Completable;

public interface ViewModelContract extends EventStream<ViewModelState> {
    io.reactivex.Observable<ConstantFunction> observeEvents();

    Completable getState();
}
