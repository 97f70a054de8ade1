package unnamed;

/**
 * Each invoke returns a new ToggleItemProvider.
 */
public final class AdapterProvider extends LambdaBase implements
    NoArgFunction {
    public static final AdapterProvider instance = new AdapterProvider();

    public AdapterProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ToggleItemProvider();
    }

}
