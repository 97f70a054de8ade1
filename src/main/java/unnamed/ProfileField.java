/*
 * Enumerates five profile fields, each carrying an ActionStringIds string resource id in
 * stringRes.
 */
package unnamed;

public enum ProfileField {
    LOCATION(ActionStringIds.location),
    URL(ActionStringIds.url),
    BIRTHDATE(ActionStringIds.birthdate),
    JOIN_DATE(ActionStringIds.joinDate),
    CATEGORY(ActionStringIds.category);

    public final int stringRes;

    ProfileField(int stringRes) {
        this.stringRes = stringRes;
    }
}
