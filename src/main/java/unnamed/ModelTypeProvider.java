package unnamed;

import dagger.internal.Preconditions;

public final class ModelTypeProvider implements Provider3<ModelType> {
    /**
     * Static factory whose factory result passes through Preconditions.checkNotNull.
     */
    public static ModelType provideModelType() {
        return Preconditions.checkNotNull(DwFactory.createModelType());
    }
}
