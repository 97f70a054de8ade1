/*
 * Holds four integer resource identifiers, all assigned once in the static initializer.
 */
package unnamed;

public final class ResourceIds41 {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;
    public static final int fourthId;

    static { firstId = 2131427763; secondId = 2131428258; thirdId = 2131429807; fourthId = 2131429809; }
}
