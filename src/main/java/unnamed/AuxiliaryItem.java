package unnamed;

/**
 * An item that a timeline event carries beside its posts and users
 * ({@link EventBase.AuxiliaryItemsSource}); the event only hands it on.
 */
public class AuxiliaryItem {
}
