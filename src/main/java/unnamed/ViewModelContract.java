package unnamed;

/**
 * Stream of view model states that also exposes events and a completion.
 */
public interface ViewModelContract extends EventStream<ViewModelState> {
    io.reactivex.a<ConstantFunction> observeEvents();

    Completable getState();
}
