/*
 * Supplies a File created from a context; Dagger's checkNotNull throws if the factory returns
 * null.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import dagger.internal.Preconditions;

public final class FileProvider implements Provider3<File> {
    public static File provideFile(Context context) {
        return Preconditions.checkNotNull(FileFactory.create(context));
    }
}
