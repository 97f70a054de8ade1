package unnamed;

/**
 * What the account's data says of its broadcasts: whether it has few of them (null while unknown).
 */
public interface BroadcastCountInfo {
    Boolean hasLowBroadcastCount();
}
