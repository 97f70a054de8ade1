/*
 * ContentSource of type REALTIME, tagged "remote", that carries a TextItemList; the superclass
 * argument after url is always null.
 */
package unnamed;

public class RemoteRealtimeSource extends ContentSource {

    private final TextItemList items;

    public RemoteRealtimeSource(String sourceId, String title, String subtitle, String iconUrl, String url, TextItemList items) {
        super(Type.REALTIME, sourceId, title, subtitle, iconUrl, url, (String) null, "remote");
        this.items = items;
    }

    public TextItemList getItems() {
        return this.items;
    }
}
