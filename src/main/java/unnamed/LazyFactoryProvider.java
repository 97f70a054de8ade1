package unnamed;

public final class LazyFactoryProvider implements Provider3<Mapper2<SurfaceController, StreamTimestamps>>
{
    /**
     * Null-checks the factory's mapper before handing it out.
     */
    public static Mapper2<SurfaceController, StreamTimestamps> provide()
    {
        return ProviderUtils3.checkNotNull(DialogFactory.create());
    }
}
