/*
 * Maps three boolean declaration flags to one of four inheritance kinds through a stateless
 * companion, which is reached through the static Companion field.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum InheritanceModifier {
    FINAL, SEALED, OPEN, ABSTRACT;

    public static final InheritanceModifierCompanion Companion = new InheritanceModifierCompanion(null);

    public static final class InheritanceModifierCompanion {
        private InheritanceModifierCompanion() {
        }

        public /* synthetic */ InheritanceModifierCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final InheritanceModifier fromFlags(boolean isSealed, boolean isAbstract, boolean isOpen) {
            // Sealed wins over abstract, and abstract wins over open. For example, (false, true,
            // true) yields ABSTRACT, and all false yields FINAL.
            return isSealed ? InheritanceModifier.SEALED : isAbstract ? InheritanceModifier.ABSTRACT : isOpen ? InheritanceModifier.OPEN : InheritanceModifier.FINAL;
        }
    }
}
