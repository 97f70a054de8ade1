package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class RoomsStrings {

    public static final int employee_only_description = R.string.employee_only_description;

    private RoomsStrings() {
    }
}
