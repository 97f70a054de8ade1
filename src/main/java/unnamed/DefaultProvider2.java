/*
 * Static accessor that returns ScribeAssociationProvider's association unchanged.
 */
package unnamed;

public final class DefaultProvider2 {

    public static ScribeAssociation2 getDefault() {
        return ScribeAssociationProvider.getAssociation();
    }

}
