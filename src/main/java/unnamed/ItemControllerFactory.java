/*
 * Static factory for ItemController; an obj that is not a ViewHost throws ClassCastException.
 */
package unnamed;

public final class ItemControllerFactory implements Provider3<ItemController> {
    public static ItemController create(Object obj, ItemSource adapter, ItemConfig config, NudgeRouter nav, ShutdownAwareLogger logger) {
        return new ItemController((ViewHost) obj, adapter, config, nav, logger);
    }
}
