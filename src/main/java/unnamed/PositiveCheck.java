package unnamed;

/**
 * A value that says whether it is positive.
 */
public interface PositiveCheck {
    boolean isPositive();
}
