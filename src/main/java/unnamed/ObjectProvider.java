package unnamed;

public final class ObjectProvider implements Provider3<Object> {

    public static Object provideObject(ObjectSource objectSource) {
        // The created object goes through ProvisionChecks.checkNotNull before it is returned.
        return ProvisionChecks.checkNotNull(ObjectFactory.create(objectSource));
    }
}
