/*
 * Supplies the InAppMessagePresenterConfiguration from dr50.a(), and Dagger's provides check
 * throws if that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class TimelineStateProvider2 implements Provider3<InAppMessagePresenterConfiguration>
{
	public static InAppMessagePresenterConfiguration provide()
	{
		return Preconditions.checkNotNullFromProvides(dr50.a());
	}
}
