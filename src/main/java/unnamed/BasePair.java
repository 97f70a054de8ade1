package unnamed;

/**
 * Two values held side by side; subclasses may check them as they are read.
 */
public class BasePair<T, U> {
    private final T first;
    private final U second;

    protected BasePair(T first, U second) {
        this.first = first;
        this.second = second;
    }

    public T getFirst() {
        return first;
    }

    public U getSecond() {
        return second;
    }
}
