package unnamed;

/**
 * The common type of the app's keyed stores of T values (the broadcast store, the participant
 * store); each store declares its own reads and writes.
 */
public interface KeyValueStoreBase<T> {
}
