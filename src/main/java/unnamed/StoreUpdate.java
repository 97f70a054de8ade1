package unnamed;

/**
 * The notice that an ObservableStore's content changed, emitted on its getUpdates() stream;
 * readers query the store again when it arrives.
 */
public final class StoreUpdate {
}
