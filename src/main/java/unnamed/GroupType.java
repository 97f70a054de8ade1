/*
 * Maps the wire strings "by_invitation" and "community" to enum values; any other string throws
 * IllegalStateException.
 */
package unnamed;

public enum GroupType {
    ByInvitation,
    Community;

    public static GroupType fromValue(String value) {
        switch (value) {
            case "by_invitation":
                return ByInvitation;
            case "community":
                return Community;
            default:
                throw new IllegalStateException("Unexpected value: " + value);
        }

    }
}
