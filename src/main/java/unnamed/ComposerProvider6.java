/*
 * Provider method that resolves a ToolbarHost from an optional composer host through
 * ToolbarHostModule and throws NullPointerException when the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComposerProvider6 implements Provider3<ToolbarHost> {
    public static ToolbarHost provide(NullableOptional<? extends ToolbarHost> tweetComposerOptions) {
        return Preconditions.checkNotNullFromProvides(ToolbarHostModule.provide(tweetComposerOptions));
    }
}
