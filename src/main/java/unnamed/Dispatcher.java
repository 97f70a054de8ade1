package unnamed;

public interface Dispatcher {
    // DEFAULT, which forwarded every page to DefaultDispatcher.dispatch, is left out: no file holds DefaultDispatcher.

    /** Dispatches nothing. */
    Dispatcher NOOP = pageInfo -> {
    };

    void dispatch(PageInfo pageInfo);
}
