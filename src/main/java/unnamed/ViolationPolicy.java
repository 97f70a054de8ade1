/*
 * Three policy levels, each carrying a lowercase label string, with helpers that test for IGNORE
 * or WARN. The Companion declares no members; its public constructor taking a
 * DefaultConstructorMarker only delegates to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ViolationPolicy {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    public static final PolicyCompanion Companion = new PolicyCompanion(null);

    private final String label;

    private ViolationPolicy(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isIgnore() {
        return this == IGNORE;
    }

    public final boolean isWarn() {
        return this == WARN;
    }

    public static final class PolicyCompanion {
        private PolicyCompanion() {
        }

        public PolicyCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
