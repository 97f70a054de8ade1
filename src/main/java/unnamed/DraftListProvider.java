package unnamed;

import java.util.List;
import dagger.internal.Preconditions;

public final class DraftListProvider implements Provider3<List<DraftItem>> {

    /**
     * Parses the drafts from the request and passes them through Preconditions.checkNotNull.
     */
    public static List<DraftItem> parseDraftList(DraftListRequest request) {
        return Preconditions.checkNotNull(DraftParser.parse(request));
    }
}
