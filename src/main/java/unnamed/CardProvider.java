/*
 * Supplies an AuService from cro.b(), and Dagger's provides check throws if that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CardProvider implements Provider3<AuService>
{
	public static AuService provide()
	{
		return Preconditions.checkNotNullFromProvides(cro.b());
	}
}
