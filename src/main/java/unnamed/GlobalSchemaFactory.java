package unnamed;

import com.twitter.database.schema.GlobalSchema;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class GlobalSchemaFactory implements Factory<GlobalSchema> {
    public static GlobalSchema createGlobalSchema(Preferences2 preferences) {
        // Delegates to GlobalSchemaModule, and the result goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(GlobalSchemaModule.provideGlobalSchema(preferences));
    }
}
