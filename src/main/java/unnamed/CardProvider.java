package unnamed;

public final class CardProvider implements Provider3<AuService>
{
	public static AuService provide()
	{
		// Static access, so callers need no provider instance to get the service.
		return ProviderUtils.d(cro.b());
	}
}
