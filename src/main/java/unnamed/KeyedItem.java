package unnamed;

public class KeyedItem extends OnboardingSubtask<ItemData> {

    public KeyedItem(String key, ItemData keyedData) {
        super(key, keyedData);
    }

    /**
     * Rebuilds items through create, passing the key and data through unchanged.
     */
    public static class KeyedItemFactory extends OnboardingSubtask.SubtaskSerializer<KeyedItem, ItemData> {
        @Override
        protected KeyedItem create(String key, ItemData keyedData) {
            return new KeyedItem(key, keyedData);
        }
    }
}
