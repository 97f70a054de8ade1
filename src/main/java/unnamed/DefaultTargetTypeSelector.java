/*
 * Configures an enum selector over every Visibility2 value, with SELF as its default.
 */
package unnamed;

public class DefaultTargetTypeSelector extends EnumTypeSelector<RelationshipState.Visibility2> {
    public DefaultTargetTypeSelector() {
        super(RelationshipState.Visibility2.values(), RelationshipState.Visibility2.SELF);
    }
}
