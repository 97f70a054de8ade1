package unnamed;

import android.net.Uri;

/**
 * The main screen's tabs: the address that opens each, its fragment tag and its title.
 */
public enum MainActivityTab {
    HOME("home", R.string.main_tab_home),
    EXPLORE("explore", R.string.main_tab_explore),
    COMMUNITIES("communities", R.string.main_tab_communities),
    CONNECT("connect", R.string.main_tab_connect);

    public final String tag;
    public final Uri uri;
    public final int title;

    MainActivityTab(String tag, int title) {
        this.tag = tag;
        this.uri = Uri.parse("twitter://" + tag);
        this.title = title;
    }
}
