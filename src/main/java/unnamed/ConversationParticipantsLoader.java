/*
 * Loads the participants of one conversation from the per-user database through the AndroidX
 * LoaderManager and passes the results to a listener. Callers set the conversation id with
 * setQuery, set a listener, then call load. The LoaderManager calls onCreateLoader to build a
 * query ordered by admin flag, participant type, join time and numeric user id, then reports
 * through onLoadFinished and onLoaderReset. The query field is read only when the loader is
 * created, so a changed query takes effect on the next load.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.twitter.util.user.UserIdentifier;

/**
 * A loader for {@link Participant}s in a conversation.
 */
public class ConversationParticipantsLoader implements androidx.loader.app.LoaderManager.LoaderCallbacks<ItemList4<Participant>> {

    private final Context context;
    private final androidx.loader.app.LoaderManager loaderManager;
    private final UserIdentifier userIdentifier;
    private final int loaderId;
    /**
     * Records whether initLoader has run, so every later load restarts the loader and picks up the
     * current query instead of reusing the existing loader.
     */
    private boolean loaded;
    private Listener listener;
    private String query;

    public ConversationParticipantsLoader(Context context, androidx.loader.app.LoaderManager loaderManager, UserIdentifier userIdentifier, int loaderId) {
        this.context = context;
        this.loaderManager = loaderManager;
        this.userIdentifier = userIdentifier;
        this.loaderId = loaderId;
    }

    private void initLoader() {
        loaderManager.initLoader(loaderId, null, this);
    }

    private void restartLoader() {
        loaderManager.restartLoader(loaderId, null, this);
    }

    @Override
    public void onLoadFinished(DataLoader<ItemList4<Participant>> loader,
                  ItemList4<Participant> data) {
        if (listener != null) {
            // A null result is replaced by an empty list, so the listener is never handed null.
            listener.onResult(Preconditions2.defaultIfNull(data, ItemList4.empty()));
        }
    }

    public void setQuery(final String query) {
        this.query = query;
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoaderReset(DataLoader<ItemList4<Participant>> loader) {
        if (listener != null) {
            listener.onReset();
        }
    }

    @Override
    public DataLoader<ItemList4<Participant>> onCreateLoader(int id, Bundle args) {
        ModelQuery modelQuery = null;
        // With no query set, modelQuery stays null, and the loader builder receives no
        // conversation filter or ordering from this method.
        if (query != null) {
            final ModelQuery.ModelQueryBuilder builder = new ModelQuery.ModelQueryBuilder()
                    .where(
                            ContentValueBuilder.whereEquals("conversation_participants_conversation_id"),
                            new String[]{query}
                    )
                    .orderBy("conversation_participants_is_admin DESC,"
                            + "conversation_participants_participant_type,"
                            + "conversation_participants_join_time ASC,"
                            + "CAST(conversation_participants_user_id AS INT)");
            modelQuery = builder
                    .build();
        }
        SchemaSession db = DatabaseHelper2.forUser(userIdentifier).getSchemaSession();
        return (DataLoader) new ModelLoader.Builder<>(context, db)
                .setReaderClass(ParticipantRowReader.class)
                .setItemClass(Participant.class)
                .setProjection(((ConversationParticipantsSchema.Query) null).projection)
                .setQuery(modelQuery).build();
    }

    public void load() {
        if (loaded) {
            restartLoader();
        } else {
            initLoader();
            loaded = true;
        }
    }

    public interface Listener {
        void onResult(ItemList4<Participant> itemList);
        void onReset();
    }
}
