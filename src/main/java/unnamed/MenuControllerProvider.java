/*
 * Provider that builds a MenuController from a source and a state, and rejects a null result from
 * MenuFactory.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class MenuControllerProvider implements Provider3<MenuController> {
    public static MenuController provide(MenuSource menuSource, MenuState menuState) {
        return Preconditions.checkNotNull(MenuFactory.create(menuSource, menuState));
    }
}
