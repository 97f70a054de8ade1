package unnamed;

public final class ModelTypeProvider implements Provider3<ModelType> {
    /**
     * Static factory whose factory result passes through ProviderUtils3.requireNonNull.
     */
    public static ModelType provideModelType() {
        return ProviderUtils3.requireNonNull(DwFactory.createModelType());
    }
}
