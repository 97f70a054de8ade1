/*
 * Provides the DefaultVo made by DefaultVoModule, failing through checkNotNullFromProvides when
 * the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComponentProvider16 implements Provider3<DefaultVo> {

    public static DefaultVo provideComponent() {
        return Preconditions.checkNotNullFromProvides(DefaultVoModule.provideDefaultVo());
    }

}
