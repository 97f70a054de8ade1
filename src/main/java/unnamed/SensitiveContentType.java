/*
 * Content types with serial names. fromSerialName scans the values in declaration order and falls
 * back to NONE for any unknown, empty or null name.
 */
package unnamed;

public enum SensitiveContentType {
    NONE(""),
    POTENTIALLY_TOXIC_TWEET("potentiallyToxicTweet");

    private final String serialName;

    SensitiveContentType(String str) {
        this.serialName = str;
    }

    public static SensitiveContentType fromSerialName(String str) {
        for (SensitiveContentType contentType : values()) {
            if (contentType.getSerialName().equals(str)) {
                return contentType;
            }
        }
        return NONE;
    }

    public String getSerialName() {
        return this.serialName;
    }
}
