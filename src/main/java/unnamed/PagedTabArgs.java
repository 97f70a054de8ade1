package unnamed;

import android.os.Bundle;

import com.twitter.util.user.UserIdentifier;

/**
 * The arguments of one tab of a paged lists timeline: the timeline's own arguments, with the owner
 * of the lists, the number of lists that the tab shows and the tab's identifier among the pages.
 */
public class PagedTabArgs extends ScribeFragmentArgs {
    private static final String ARG_LIST_OWNER_ID = "paged_tab_arg_list_owner_id";
    private static final String ARG_LIMIT = "paged_tab_arg_limit";
    private static final String ARG_UNIQUE_TAB_IDENTIFIER = "paged_tab_arg_unique_tab_identifier";

    protected PagedTabArgs(Bundle bundle) {
        super(bundle);
    }

    public static PagedTabArgs wrapBundle(Bundle bundle) {
        return new PagedTabArgs(bundle);
    }

    public UserIdentifier getListOwnerId() {
        return UserIdentifier.fromId(args.getLong(ARG_LIST_OWNER_ID));
    }

    public int limit() {
        return args.getInt(ARG_LIMIT);
    }

    public String getUniqueTabIdentifier() {
        return Preconditions2.defaultIfNull(args.getString(ARG_UNIQUE_TAB_IDENTIFIER), "");
    }
}
