/*
 * A list item that holds a title and subtitle fixed in the constructor, with no setters; getType
 * always returns Type.Banner.
 */
package unnamed;

public class BannerItem implements ListItem<String> {
    private final String title;
    private final String subtitle;

    public BannerItem(String title, String subtitle){
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public Type getType() {
        return Type.Banner;
    }
}
