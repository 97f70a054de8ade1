/*
 * Gathers the resource ids of the texts that the age gate dialog shows when access is restricted,
 * including a variant that names when the restriction ends, and the texts it shows on a generic
 * error.
 */
package unnamed;

/**
 * The age gate dialog's texts, by resource id.
 */
public final class AgeGateStrings {

    public static final int restrictedTitle = R.string.age_gate_restricted_title;
    public static final int restrictedMessage = R.string.age_gate_restricted_message;
    public static final int restrictedUntilMessage = R.string.age_gate_restricted_until_message;
    public static final int genericErrorTitle = R.string.age_gate_generic_error_title;
    public static final int genericErrorMessage = R.string.age_gate_generic_error_message;

    private AgeGateStrings() {
    }
}
