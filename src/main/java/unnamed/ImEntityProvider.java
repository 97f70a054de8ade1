/*
 * Returns ViewModule's ImEntity for the fragment and dismiss controller, failing through
 * Preconditions.checkNotNull if null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ImEntityProvider implements Provider3<ImEntity> {

    public static ImEntity provide(BaseFragment fragment, InlineDismissController inlineDismissController) {
        return Preconditions.checkNotNull(ViewModule.provideImEntity(fragment, inlineDismissController));
    }

}
