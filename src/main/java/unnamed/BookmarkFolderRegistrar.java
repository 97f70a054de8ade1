/*
 * Registers JSON parsing of BookmarkFolder through JsonBookmarkFolder with the model registry,
 * passing null as the third registration argument.
 */
package unnamed;

import com.twitter.bookmarks.data.json.JsonBookmarkFolder;
import com.twitter.model.json.common.JsonModelRegistry;

public final class BookmarkFolderRegistrar implements JsonModelRegistry.Registrar {
    @Override
    public void register(final JsonModelRegistry.Binder binder) {
        binder.registerParser(BookmarkFolder.class, JsonBookmarkFolder.class, null);
    }
}
