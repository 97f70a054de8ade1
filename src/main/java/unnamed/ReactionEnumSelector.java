/*
 * Enum converter over every ReactionKind value, given ReactionKind.NONE as its second argument.
 */
package unnamed;

public class ReactionEnumSelector extends EnumConverter<ReactionKind> {
    public ReactionEnumSelector() {
        super(ReactionKind.values(), ReactionKind.NONE);
    }
}
