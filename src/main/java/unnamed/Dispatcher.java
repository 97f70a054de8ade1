package unnamed;

public interface Dispatcher {
    /**
     * DEFAULT forwards every page to DefaultDispatcher.dispatch through a method reference.
     */
    public static final Dispatcher DEFAULT = DefaultDispatcher::dispatch;

    void dispatch(PageInfo pageInfo);
}
