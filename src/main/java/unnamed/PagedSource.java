package unnamed;

public interface PagedSource<T> extends Thunk<T> {

    /**
     * Reports whether more remains; what counts as more is left to implementations.
     */
    boolean hasMore();
}
