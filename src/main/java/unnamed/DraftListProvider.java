package unnamed;

import java.util.List;

public final class DraftListProvider implements Provider3<List<DraftItem>> {

    /**
     * Parses the drafts from the request and passes them through ProviderUtils3.wrap.
     */
    public static List<DraftItem> parseDraftList(DraftListRequest request) {
        return ProviderUtils3.wrap(DraftParser.parse(request));
    }
}
