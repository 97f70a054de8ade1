package unnamed;

/**
 * Resource id constants.
 */
public final class StringIds {

	/**
	 * Resource ids for two strings; the values must match the compiled resources.
	 */
	public static final int primaryLabel=2132017661;
	
	public static final int secondaryLabel=2132017663;

	/** The drafts screen's title. */
	public static final int draftsTitle = R.string.draftsTitle;
}
