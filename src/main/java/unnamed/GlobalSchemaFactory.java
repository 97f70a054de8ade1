package unnamed;

import com.twitter.database.schema.GlobalSchema;

public final class GlobalSchemaFactory implements qag<GlobalSchema> {
    public static GlobalSchema createGlobalSchema(Preferences2 preferences) {
        // Delegates to GlobalSchemaModule, and the result goes through zss.d before it is
        // returned.
        return zss.d(GlobalSchemaModule.provideGlobalSchema(preferences));
    }
}
