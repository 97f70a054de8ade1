package unnamed;

public final class ProviderFactory22 implements Provider3<InterceptorProvider> {
    public static InterceptorProvider provide(){
        // Returns the created provider through checkProvided. It takes no inputs.
        return ProviderUtils3.checkProvided(ComponentProvider11.create());
    }
}
