/*
 * Loads one Twitter user from the per-user users table through an AndroidX loader and hands it to
 * a listener. Callers set the user identifier, then either a username or a numeric id, and a
 * listener, and then call load. The first load initializes the loader, and later loads restart it
 * so the query is rebuilt from the current fields. onCreateLoader builds a case-insensitive
 * username match when a username is set and a user_id match otherwise. onLoadFinished passes the
 * first row it gets to the listener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.twitter.util.user.UserIdentifier;

public class UserLoaderCallbacks implements androidx.loader.app.LoaderManager.LoaderCallbacks<ItemList4<TwitterUser>> {

    private final Context context;
    private final int loaderId;
    private final androidx.loader.app.LoaderManager loaderManager;

    private UserLoadListener listener;
    private UserIdentifier userIdentifier;
    private long userId;
    private String username;
    /**
     * Set to true only by initLoader. load reads it to choose between initializing and restarting
     * the loader.
     */
    private boolean loadStarted;

    public UserLoaderCallbacks(Context context, androidx.loader.app.LoaderManager loaderManager, int loader_id) {
        this.context = context;
        this.loaderManager = loaderManager;
        this.loaderId = loader_id;
    }

    private void initLoader() {
        loaderManager.initLoader(loaderId, null, this);
        loadStarted = true;
    }

    private void restartLoader() {
        loaderManager.restartLoader(loaderId, null, this);
    }

    @Override
    public DataLoader<ItemList4<TwitterUser>> onCreateLoader(int id, Bundle args) {

        ModelQuery modelQuery;
        // A username takes precedence over the id. If neither setter was called, the query matches
        // user_id 0, the default of the long field.
        if (username != null) {
            modelQuery = new ModelQuery.ModelQueryBuilder().where(ContentValueBuilder.column("username") + " COLLATE NOCASE", new String[]{username}).build();
        } else {
            modelQuery = new ModelQuery.ModelQueryBuilder().whereValues(ContentValueBuilder.column("user_id"), new Object[]{userId}).build();

        }
        // The database comes from the user identifier set by setUserIdentifier, so it has to be
        // set before load.
        SchemaSession sessionDb = DatabaseHelper2.forUser(userIdentifier).getSchemaSession();

        return (DataLoader) new ModelLoader.Builder<>(context, sessionDb).setTable(UsersTable.class).setModelClass(TwitterUser.class).setMapper(TimelineEvent2.RowMapper.INSTANCE).setQuery(modelQuery).build();
    }

    @Override
    public void onLoadFinished(DataLoader<ItemList4<TwitterUser>> loader, ItemList4<TwitterUser> data) {
        if (listener != null) {
            // Only the first matching row is delivered, and any further matches are ignored. With
            // no listener set, the result is dropped.
            TwitterUser user = CollectionUtils.first(data);
            listener.onUserLoaded(user);
        }
    }

    @Override
    public void onLoaderReset(DataLoader<ItemList4<TwitterUser>> loader) {
        // This is a no-op.
        // It's mandatory to overwrite this method for the loaders but it doesn't need to do anything.
    }

    public void setListener(UserLoadListener listener) {
        this.listener = listener;
    }

    public void setUserId(long id) {
        this.userId = id;
    }

    public void setUserIdentifier(UserIdentifier userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * A restart is needed on later calls because initLoader reuses an existing loader with the
     * same id without calling onCreateLoader again. Changed username or id values would otherwise
     * not be queried.
     */
    public void load() {
        if (!loadStarted) {
            initLoader();
        } else {
            restartLoader();
        }
    }

    public interface UserLoadListener {

        void onUserLoaded(TwitterUser user);
    }
}
