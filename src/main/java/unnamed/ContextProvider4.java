package unnamed;

public final class ContextProvider4 implements Provider3<SerializableRecord3>
{
    /**
     * Wraps ModelFactory.create in ProviderUtils3.checkNotNull before returning the model.
     */
    public static SerializableRecord3 create(TaskContext context)
    {
        return ProviderUtils3.checkNotNull(ModelFactory.create(context));
    }
}
