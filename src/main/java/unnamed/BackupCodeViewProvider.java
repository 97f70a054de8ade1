/*
 * Supplies the backup code content view as a lazy object for dependency injection, and Dagger's
 * null check rejects a null result.
 */
package unnamed;

import com.twitter.aeromod.BackupCodeContentViewProvider;
import dagger.internal.Preconditions;

public final class BackupCodeViewProvider implements Provider3<Lazy<Object>> {

    public static Lazy<Object> provideBackupCodeView(BackupCodeContentViewProvider backupCodeContentViewProvider) {
        return Preconditions.checkNotNull(BackupCodeContentViews.create(backupCodeContentViewProvider));
    }
}
