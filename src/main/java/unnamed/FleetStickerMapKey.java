package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The map key of the fleet sticker item binders: the item's class and a name.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FleetStickerMapKey {
    Class<?> value0();

    String value1();
}
