package unnamed;

public final class TimelineStateProvider2 implements Provider3<InAppMessagePresenterConfiguration>
{
	/**
	 * Static access, so callers need no provider instance to get the configuration.
	 */
	public static InAppMessagePresenterConfiguration provide()
	{
		return ProviderUtils.d(dr50.a());
	}
}
