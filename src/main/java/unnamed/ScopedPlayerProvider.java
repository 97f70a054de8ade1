/*
 * Provides ScopeModule's ItemHost for a scope component, throwing NullPointerException when none
 * is returned.
 */
package unnamed;

import java.util.Objects;

public final class ScopedPlayerProvider implements BindingProvider<ItemHost> {
    public static ItemHost provide(ScopeComponent scopeComponent) {
        return Objects.requireNonNull(ScopeModule.provide(scopeComponent));
    }
}
