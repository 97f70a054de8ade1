package unnamed;

import android.content.Context;

import java.io.File;

public final class FileProvider implements Provider3<File> {
    /**
     * The factory result goes through checkNotNull before it is returned.
     */
    public static File provideFile(Context context) {
        return ProviderUtils3.checkNotNull(FileFactory.create(context));
    }
}
