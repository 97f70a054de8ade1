/*
 * Wraps a delegate SqliteHelper, created from the supplied factory with this object as its
 * callback, and routes every open through a lock-guarded path. That path runs a one-time
 * app-upgrade delete and retries lock errors after 100 ms pauses. On corruption or a full disk it
 * closes the delegate, deletes or backs up the file, and opens once more. The public getters add a
 * main-thread guard, a validity check that only reports, and optional access tracking; the
 * writable getter also turns synchronous writes off once when async writes are on. Removal of the
 * bound user switches validity to a session check and schedules deletion of the file two seconds
 * later.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;

import com.twitter.database.DatabaseReinitializationException;
import com.twitter.database.IllegalInitializationException;
import com.twitter.util.user.UserIdentifier;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import javax.inject.Provider;

/**
 * Wrapper around a {@link SqliteHelper} which provides error resilience. The current features
 * are:
 * <ul>
 *     <li>Deleting, or backing up, databases on corruption and full disk errors.</li>
 *     <li>Avoid overlapping open calls by synchronizing on the whole instance.</li>
 *     <li>Retrying {@link SQLiteDatabaseLockedException} up to 5 times for readable and 15 times for
 *     writable databases before rethrowing.</li>
 * </ul>
 */
public abstract class SafeDatabaseHelper implements SqliteHelper, SqliteHelper.Callback2 {
    /* Contains the next operation id for db access tracking */
    private static final AtomicLong operationIds = new AtomicLong(1L);
    /**
     * Two seconds: the wait between a user's removal and the scheduled deletion in
     * invalidateDatabase.
     */
    private static final long deleteDelayMillis = TimeUnit.SECONDS.toMillis(2L);
    private final boolean useAsyncWrites;
    private final SqliteHelper delegate;
    private final Context context;
    private final UserIdentifier userIdentifier;
    private final Enabled upgradeChecker;
    private boolean pragmaApplied;
    /**
     * Guarded by the instance lock in both open methods. It flips to true before
     * deleteOnAppUpgrade runs, so a failed delete is not attempted again by this instance.
     */
    private boolean upgradeChecked = false;
    /**
     * Starts by treating every database as valid. invalidateDatabase swaps in checkUserSession,
     * after which access for a user no longer allowed is reported, though it still proceeds.
     */
    private Provider<Boolean> databaseValidator = SafeDatabaseHelper::alwaysValid;

    /* The absolute path of the database file */
    protected final String databasePath;

    protected SafeDatabaseHelper(
            Context context,
            String databaseName,
            int version,
            SqliteHelper.Factory helperFactory,
            UserIdentifier userIdentifier,
            Enabled upgradeChecker
    ) {
        this(context, databaseName, version, helperFactory, DeviceUtils.isAsyncWritesEnabled(), userIdentifier, upgradeChecker);
    }

    protected SafeDatabaseHelper(
            Context context,
            String databaseName,
            int version,
            SqliteHelper.Factory helperFactory,
            boolean asyncWrites,
            UserIdentifier userIdentifier,
            Enabled upgradeChecker) {
        this.context = context;
        // With async writes the factory receives a null name. databasePath below comes from the
        // name the delegate then reports, so it can be null, which turns handleCorruption into a
        // no-op.
        this.delegate = helperFactory.create(context, asyncWrites ? null : databaseName, version, this);
        this.useAsyncWrites = asyncWrites;
        this.userIdentifier = userIdentifier;
        this.upgradeChecker = upgradeChecker;
        // Only removals of this helper's own user pass the filter, and each one invalidates the
        // database on the observe scheduler.
        RxExtensionsKt.subscribeWithCompletion(
                LoggedInFilter.createDefaultSettings()
                        .observeUserRemoved()
                        .observeOn(AppSchedulers.observeScheduler())
                        .filter(userIdentifier::equals),
                (u -> onUserChanged(context, u)));

        databasePath = getDatabaseName() != null ? context.getDatabasePath(getDatabaseName()).getPath() : null;

        // Creation outside the main process is reported but not prevented. The process name is
        // looked up by pid, with a placeholder when no entry is found.
        if (!AndroidUtils.isMainProcess(context)) {
            ErrorReport report = new ErrorReport(
                    new IllegalInitializationException("DatabaseHelper being created in a non-main process"));
            ActivityManager.RunningAppProcessInfo info = AndroidUtils.findRunningProcess(context, android.os.Process.myPid());
            report.putExtra("process_name", info != null ? info.processName : "**process info cannot be retrieved**");
            ErrorReporter.report(report);
        }
        ConfigProvider7 configProvider = ConfigProvider7.get();
        // A backup left by an earlier corruption is only reported at start-up; it is not removed
        // here.
        if (configProvider.shouldKeepCorruptBackup()) {
            if (databasePath != null) {
                String backupPath = corruptBackupPath(databasePath);
                File backupDb = new File(backupPath);
                if (backupDb.exists()) {
                    ErrorReporter.reportException(new RuntimeException(
                            String.format(Locale.ENGLISH, "The backup DB '%s' " +
                                    "exists, indicating previous deletion of corrupt db", backupPath)));
                }
            }
        }
        // Write-ahead logging follows the logged-out user's feature switch, not this helper's own
        // user.
        FeatureSwitches featureSwitches = FeatureSwitches.forUser(UserIdentifier.LOGGED_OUT);
        if (featureSwitches.isEnabled("android_db_wal_mode_logged_out_8537")) {
            setWriteAheadLoggingEnabled(true);
        }
    }


    /**
     * Opens through the delegate's getWritableDatabase2 under the instance lock, which is
     * reentrant and stays held through the pauses. A locked database is retried by recursion up to
     * 5 times, so there are at most 6 attempts. Corruption or a full disk is handled once, then
     * followed by one open whose exceptions reach the caller.
     */
    private Database openReadableDatabase(int retryCount) {
        synchronized (this) {
            if (!upgradeChecked) {
                upgradeChecked = true;
                deleteOnAppUpgrade();
            }
            SQLiteException sqleToHandle = null;
            try {
                return delegate.getWritableDatabase2();
            } catch(SQLiteDatabaseCorruptException
            | SQLiteFullException
            | SQLiteDatabaseLockedException
            sqle) {
                if (sqle instanceof SQLiteDatabaseLockedException) {
                    if (retryCount < 5) {
                        pauseBeforeRetry();
                        Database readableDb = openReadableDatabase(retryCount + 1);
                        if (retryCount + 1 > 0) {
                            // Each level below a later success logs once. A success at retryCount
                            // 2 logs retryMetricName(2) at level 1 and retryMetricName(1) at level
                            // 0.
                            DbEventLogger.logDbEvent(readableDb.getPath(), retryMetricName(retryCount + 1));
                        }
                        return readableDb;
                    } else {
                        // At retryCount 5 the lock exception is rethrown. It passes up through
                        // every outer level, because their recursive calls sit inside the catch
                        // block.
                        throw ((SQLiteDatabaseLockedException) sqle);
                    }
                }
                sqleToHandle = sqle;
            }
            handleCorruption(sqleToHandle);
            return delegate.getWritableDatabase2();
        }
    }

    /**
     * Same scheme as openReadableDatabase, but through the delegate's getReadableDatabase2 and
     * with up to 15 retries, so at most 16 attempts before the lock exception is rethrown.
     */
    private Database openWritableDatabase(int retryCount) {
        synchronized(this) {
            if (!upgradeChecked) {
                upgradeChecked = true;
                deleteOnAppUpgrade();
            }
            SQLiteException sqleToHandle = null;
            try {
                return delegate.getReadableDatabase2();
            } catch(SQLiteDatabaseCorruptException
            | SQLiteFullException
            | SQLiteDatabaseLockedException
                    sqle) {
                if (sqle instanceof SQLiteDatabaseLockedException) {
                    if (retryCount < 15) {
                        pauseBeforeRetry();
                        Database writableDb = openWritableDatabase(retryCount + 1);
                        if (retryCount + 1 > 0) {
                            DbEventLogger.logDbEvent(writableDb.getPath(), retryMetricName(retryCount + 1));
                        }
                        return writableDb ;
                    } else {
                        throw ((SQLiteDatabaseLockedException) sqle);
                    }
                }
                sqleToHandle = sqle;
            }
            handleCorruption(sqleToHandle);
        }
        // Reached only after handleCorruption. This open happens after the synchronized block has
        // been left.
        return delegate.getReadableDatabase2();
    }

    /**
     * Becomes the validator after invalidation; asks LoggedInFilter's default settings whether
     * this helper's user is still allowed.
     */
    private Boolean checkUserSession() {
        return LoggedInFilter.isAllowedForUser(LoggedInFilter.createDefaultSettings(), userIdentifier);
    }

    private static Boolean alwaysValid() {
        return Boolean.TRUE;
    }

    private void onUserChanged(Context context, UserIdentifier userIdentifier) {
        invalidateDatabase(context);
    }

    /**
     * An interrupt only shortens the 100 ms pause; it is swallowed and the retry goes ahead.
     */
    private static void pauseBeforeRetry() {
        try {
            Thread.sleep(100L);
        } catch(InterruptedException ex) {
            // Do Nothing
        }
    }

    /**
     * Deletes by name through Context.deleteDatabase. A failure is reported without throwing, and
     * the boolean picks deleteOnAppUpgrade's event name.
     */
    private boolean deleteDatabaseFile() {
        String databaseName = getDatabaseName();
        boolean deleted = context.deleteDatabase(databaseName);
        if (!deleted) {
            ErrorReporter.reportException(new SQLiteException("Cannot delete database: " + databaseName));
        }
        return deleted;
    }

    /**
     * For example, x.db becomes x.db-corrupt-backup.db, next to the database file.
     */
    private static String corruptBackupPath(String databasePath) {
        return databasePath + "-corrupt-backup.db";
    }

    /**
     * Sorts the retry count into three bands: below 5, below 10, and 10 or more. For example 3
     * gives the 500 ms label, 7 the 1000 ms label and 12 the 1500 ms label, on both open paths.
     */
    private String retryMetricName(int attempts) {
        if (attempts < 5) {
            return "retry_get_readable_succeed_500_ms";
        } else if (attempts < 10) {
            return "retry_get_readable_succeed_1000_ms";
        } else {
            return "retry_get_readable_succeed_1500_ms";
        }
    }

    /**
     * Throws on the main thread unless access there is allowed. A false validator result only
     * files a non-fatal report and the open still happens. With tracking on, each call takes a
     * fresh id from the counter shared by all instances and brackets the open with begin and end
     * access calls.
     */
    public Database obtainReadableDatabase() {
        if (Assertions.isMainThread() && !Assertions.isMainThreadAccessAllowed()) {
            throw new IllegalStateException(
                    "Attempting to access readable database on main thread");
        }
        if (!databaseValidator.get()) {
            InterruptedException ex = new InterruptedException("Invalid database detected - " + getClass().getName() + "#getReadableDatabase()");
            ErrorReporter.reportNonFatalError(ex);
        }
        Database db;
        if (DatabaseAccessTracker.isEnabled()) {
            long userId = operationIds.getAndIncrement();
            DatabaseAccessTracker.beginAccess(userId, false);
            db = openReadableDatabase(0);
            DatabaseAccessTracker.endAccess(userId, false);
        } else {
            db = openReadableDatabase(0);
        }
        return db;
    }

    /**
     * Can be overridden and used to notify of corruption
     *
     * @param e SQLiteException
     */
    protected void handleCorruption(SQLiteException e) {
        // Without a path there is no file to move or delete, so nothing is closed or reported.
        if (databasePath == null) {
            return;
        }
        ErrorReport errorReport = new ErrorReport();
        // Closing first releases the delegate's handle before the file is moved or deleted. A
        // failing close is ignored so that recovery continues.
        try {
            close();
        } catch(SQLiteException sqle) {
            // Ignore close exception
        }

        boolean result;
        File corruptDb = new File(databasePath);
        ConfigProvider7 configProvider = ConfigProvider7.get();
        if (configProvider.shouldKeepCorruptBackup()) {
            String backupPath = corruptBackupPath(databasePath);
            File backupDb = new File(backupPath);
            // Replace an existing backup; if it can't be removed, delete the corrupt database instead.
            boolean canReplaceBackup = !backupDb.exists();
            if (!canReplaceBackup) {
                canReplaceBackup = backupDb.delete();
            }

            if (canReplaceBackup) {
                result = corruptDb.renameTo(backupDb);
            } else {
                result = corruptDb.delete();
            }
        } else {
            result = corruptDb.delete();
        }
        // The outcome is logged as a db event and reported with the path, the deleted flag and the
        // original exception wrapped in DatabaseReinitializationException. With backups on, a
        // successful rename counts as deleted.
        DbEventLogger.logDbEvent(databasePath, result ? "corrupt_db_deleted" : "corrupt_db_delete_failed");
        errorReport.putExtra("path", databasePath)
                .putExtra("deleted", result)
                .withException(new DatabaseReinitializationException(e));
        ErrorReporter.report(errorReport);
    }

    /**
     * The interface's writable getter is served by obtainReadableDatabase, and
     * getReadableDatabase2 below is served by getWritableDatabase, each with that method's guards.
     */
    @Override
    public Database getWritableDatabase2() {
        return obtainReadableDatabase();
    }

    /**
     * Called once per instance, from the first open. It deletes only when upgradeChecker is active
     * and the subclass has not opted out; the events carry an empty path.
     */
    public void deleteOnAppUpgrade() {
        if (upgradeChecker.isActive() && !shouldSkipUpgradeDelete()) {
            if (deleteDatabaseFile()) {
                DbEventLogger.logDbEvent("", "database_deleted_on_app_upgrade");
            } else {
                DbEventLogger.logDbEvent("", "database_not_deleted_on_app_upgrade");
            }
        }
    }

    /**
     * Subclasses return true to keep the file across an app upgrade.
     */
    protected boolean shouldSkipUpgradeDelete() {
        return false;
    }

    @Override
    public void onDowngrade(Database db, int oldVersion, int newVersion) {
        String msg = "Upgrade from " + oldVersion + " to " + newVersion;
        Logger.log("database_migration", msg);
    }

    @Override
    public Database getReadableDatabase2() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(Database db2) {
        // Intentionally empty
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public void onOpen(Database db2) {
        // Intentionally empty
    }

    @Override
    public void onUpgrade(Database db2, int oldVersion, int newVersion) {
        // Every upgrade callback fails with a plain SQLiteException. The open methods do not catch
        // that type, so it reaches the caller of the getter.
        String msg = "Can't downgrade database from version " + oldVersion + " to " + newVersion;
        throw new SQLiteException(msg);
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    public Database getWritableDatabase() {
        if (Assertions.isMainThread() && !Assertions.isMainThreadAccessAllowed()) {
            throw new IllegalStateException(
                    "Attempting to access writable database on main thread");
        }
        if (!databaseValidator.get()) {
            InterruptedException ex = new InterruptedException("Invalid database detected - " + getClass().getName() + "#getWritableDatabase()");
            ErrorReporter.reportNonFatalError(ex);
        }
        Database db;
        if (DatabaseAccessTracker.isEnabled()) {
            long userId = operationIds.getAndIncrement();
            DatabaseAccessTracker.beginAccess(userId, false);
            db = openWritableDatabase(0);
            DatabaseAccessTracker.endAccess(userId, false);
        } else {
            db = openWritableDatabase(0);
        }
        if (useAsyncWrites && !pragmaApplied) {
            db.execSQL("PRAGMA synchronous = " + "off" + ";");
            pragmaApplied = true;
        }
        return db;
    }

    @Override
    public void onConfigure(Database db2) {
        // Intentionally empty
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean delegate) {
        this.delegate.setWriteAheadLoggingEnabled(delegate);
    }

    /**
     * Runs for a removed user. From then on validation checks the session, and the file is deleted
     * on a background executor after deleteDelayMillis.
     */
    void invalidateDatabase(Context context) {
        Assertions.checkThread();
        databaseValidator = this::checkUserSession;
        BackgroundExecutor.schedule(TimeUnit.MILLISECONDS, deleteDelayMillis, this::deleteDatabaseFile);
    }
}
