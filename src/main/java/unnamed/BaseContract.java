package unnamed;

/** The contract that a feature's item contracts (ItemContract, ExtendedContract) extend. */
public interface BaseContract {
}
