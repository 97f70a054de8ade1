/*
 * Builds a FleetStickerMapKey annotation value from a key type and a name.
 */
package unnamed;

public final class BindingFactory3 {
    public static DelegateBinderAnnotation create(Class<?> keyType, String name) {
        return new FleetStickerMapKey(keyType, name);
    }
}
