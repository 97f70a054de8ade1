package unnamed;

import java.util.function.BooleanSupplier;

/**
 * An item of the main screen's bottom bar: a tab, active while it is selected, or the drawer,
 * active while it is open.
 */
public class BottomBarItem {

    private final BooleanSupplier active;

    BottomBarItem(BooleanSupplier active) {
        this.active = active;
    }

    public boolean isActive() {
        return active.getAsBoolean();
    }
}
