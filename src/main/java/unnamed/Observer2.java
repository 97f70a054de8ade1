package unnamed;

/**
 * Declares no members beyond those inherited from ExtendedContract.
 */
public interface Observer2 extends ExtendedContract {
}
