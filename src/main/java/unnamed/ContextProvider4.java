package unnamed;

import dagger.internal.Preconditions;

public final class ContextProvider4 implements Provider3<SerializableRecord3>
{
    /**
     * Wraps ModelFactory.create in Preconditions.checkNotNull before returning the model.
     */
    public static SerializableRecord3 create(TaskContext context)
    {
        return Preconditions.checkNotNull(ModelFactory.create(context));
    }
}
