/*
 * Enumerates four badge kinds, each printing its lowercase label through toString instead of its
 * constant name.
 */
package unnamed;

public enum BadgeType {
    NONE("none"),
    REGULAR("regular"),
    BADGED("badged"),
    MODERATOR("moderator");

    private final String label;

    BadgeType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
