/*
 * Abstract database helper tied to one schema class, which each lifecycle callback loads or
 * resolves over a WritableSQLiteDatabase wrapper. Callbacks run configure, then create for a new
 * database, then open; onConfigure and onCreate share the needsReset flag so that foreign keys can
 * be switched back on. getSchema builds a separate cached session lazily over this helper.
 * Subclasses plug in through the empty hooks onSchemaReady, onSchemaCreated and onUpgradeMigrate.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.twitter.util.user.UserIdentifier;

import java.util.Objects;

public abstract class SchemaDatabaseHelper<SCHEMA extends SchemaSession> extends SafeDatabaseHelper {
    /**
     * The class that every callback loads or resolves its schema from.
     */
    private final Class<? extends SCHEMA> schemaClass;
    /**
     * Cached session that is created on the first call to getSchema.
     */
    private SCHEMA schema;
    /**
     * Set by onConfigure and cleared by onCreate once foreign keys have been switched back on.
     */
    private boolean needsReset;

    public interface Factory extends DialogCreator<Database, DatabaseVersion, ListComponent2> {
    }

    protected SchemaDatabaseHelper(Context context, Class<? extends SCHEMA> schemaClass, String databaseName, int databaseVersion, SqliteHelper.Factory factory, UserIdentifier userIdentifier, Enabled shouldDelete) {
        // DeviceUtils decides whether the database is held in memory.
        this(context, schemaClass, databaseName, databaseVersion, factory, DeviceUtils.shouldUseInMemoryDatabase(), userIdentifier, shouldDelete);
    }

    protected SchemaDatabaseHelper(Context context, Class<? extends SCHEMA> schemaClass, String databaseName, int databaseVersion, SqliteHelper.Factory factory, boolean isInMemory, UserIdentifier userIdentifier, Enabled shouldDelete) {
        // When isInMemory is true, a null name is passed instead of databaseName.
        super(context, isInMemory ? null : databaseName, databaseVersion, factory, userIdentifier, shouldDelete);
        this.schemaClass = schemaClass;
    }

    protected void checkSchema() {
        AppConfig2 appConfig = ConfigProvider7.get();
        // The check runs only when the switch is on, outside tests, and in debug or internal
        // builds.
        if (FeatureSwitches.get().getBoolean("android_schema_checker_enabled") && !DeviceUtils.isRunningTests() && (appConfig.isDebugBuild() || appConfig.isInternalBuild())) {
            // When getOrNull gives no readable database, the tree check below is skipped.
            Database readableDatabase = Assertions.getOrNull(this::obtainReadableDatabase);
            SCHEMA schema = getSchema();
            if (readableDatabase != null) {
                // Compares the on-disk tables against the declared schema.
                new SchemaName(schema.getName()).addTreeBuilder(new DatabaseSchemaTreeBuilder(readableDatabase)).addTreeBuilder(new SchemaTreeBuilder(schema)).setValidator(new SchemaValidator(DatabaseSchemaTreeBuilder.databaseNodeType, SchemaTreeBuilder.ANNOTATION_TYPE)).build().check();
            }
        }
    }

    @Override
    public final void onDowngrade(Database database, int oldVersion, int newVersion) {
        super.onDowngrade(database, oldVersion, newVersion);
        WritableSQLiteDatabase writableDb = new WritableSQLiteDatabase(database);
        // Runs the superclass downgrade first, then hands the resolved DatabaseVersion with the
        // old and new version numbers to the onUpgradeMigrate hook.
        onUpgradeMigrate(database, DatabaseVersion.Resolver.resolve(this.schemaClass, writableDb), oldVersion, newVersion);
    }

    public void finishSchema() {
        getSchema().finish();
    }

    @Override
    public final void onCreate(Database database) {
        super.onCreate(database);
        DatabaseAdapter<Cursor, ContentValues> writableDb = new WritableSQLiteDatabase(database);
        // Subclasses receive a session that is loaded over the database being created.
        onSchemaReady(database, SchemaSession.Loader.load(this.schemaClass, writableDb));
        // Restore the foreign key setting that onConfigure turned off.
        if (this.needsReset) {
            writableDb.setForeignKeysEnabled(true);
            this.needsReset = false;
        }
    }

    private SchemaSession createSchema() {
        // The session is built over a LazyHelperDatabase that wraps this helper, not over a
        // database that is already open.
        return SchemaSession.Loader.load(this.schemaClass, new LazyHelperDatabase(this));
    }

    public SCHEMA getSchema() {
        if (this.schema == null) {
            // requireNonNull throws NullPointerException when creation yields null, so a failed
            // load is not cached and a later call tries again.
            this.schema = (SCHEMA) Objects.requireNonNull(Assertions.getOrNull(this::createSchema));
        }
        return Preconditions2.checkNotNull(this.schema);
    }

    @Override
    public final void onOpen(Database database) {
        // Calls verify on every open before the onSchemaCreated hook runs.
        SchemaSession schema = SchemaSession.Loader.load(this.schemaClass, new WritableSQLiteDatabase(database));
        schema.verify();
        onSchemaCreated(database, schema);
    }

    /**
     * Empty by default; subclasses can override it to act after each open.
     */
    protected void onSchemaCreated(Database database, SchemaSession schema) {
    }

    @Override
    public void onUpgrade(Database database, int oldVersion, int newVersion) {
        if (ConfigProvider7.get().isDebugBuild()) {
            // Debug builds fail straight away, so this branch never changes their data.
            throw new SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
        }
        // Records the version pair in the error-report context before the tables are rebuilt.
        ErrorReporter.get()
                .getContext()
                .put("database_migration", "Downgrade from " + oldVersion + " to " + newVersion);
        // Calls dropTables and then createTables, with no step that migrates the existing data.
        DatabaseVersion schema = DatabaseVersion.Resolver.resolve(this.schemaClass, new WritableSQLiteDatabase(database));
        schema.dropTables();
        schema.createTables();
    }

    /**
     * Empty by default; onDowngrade calls it with the resolved version.
     */
    protected void onUpgradeMigrate(Database database, DatabaseVersion schema, int oldVersion, int newVersion) {
    }

    @Override
    public final void onConfigure(Database database) {
        super.onConfigure(database);
        DatabaseAdapter<Cursor, ContentValues> writableDb = new WritableSQLiteDatabase(database);
        // The schema class is loaded for this database before the foreign-key state is read.
        SchemaSession.Loader.load(this.schemaClass, writableDb);
        // Foreign keys stay off until the tables have been created.
        if (writableDb.isForeignKeysEnabled()) {
            this.needsReset = true;
            writableDb.setForeignKeysEnabled(false);
        }
    }

    /**
     * Empty by default; onCreate calls it after the tables are set up.
     */
    protected void onSchemaReady(Database database, SchemaSession schema) {
    }
}
