/*
 * Returns the DynamicDeliveryConfig from CoreConfigFactory.create and adds nothing of its own.
 */
package unnamed;

public final class CoreFactory {

    public static DynamicDeliveryConfig createCore() {
        return CoreConfigFactory.create();
    }
}
