package unnamed;

/**
 * An ad category that a creator allows or blocks on monetized media (the IAB verticals and sub-verticals): its id,
 * which the settings keep in their allowed and blocked sets, and the name that the category list shows.
 */
public final class MonetizationCategory {
    private final int id;
    private final String name;

    public MonetizationCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
