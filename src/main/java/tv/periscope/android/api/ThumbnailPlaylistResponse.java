/*
 * A broadcast id with its thumbnail items; the item list starts empty rather than null.
 */
package tv.periscope.android.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A replay's thumbnail playlist.
 */
public class ThumbnailPlaylistResponse {

    public String broadcastId;

    public List<ThumbnailPlaylistItem> chunks = new ArrayList<>();
}
