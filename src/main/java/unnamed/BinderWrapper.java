package unnamed;

import android.os.IBinder;

/**
 *  Wraps an Android {@link IBinder}; equality follows the wrapped binder.
 */
class BinderWrapper implements BinderReference
{
	private final IBinder binder;

	BinderWrapper(IBinder binder)
	{
		this.binder = binder;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o instanceof BinderWrapper)
		{
			// Only another BinderWrapper can be equal. hashCode uses the same binder, so equal
			// wrappers hash alike.
			return ((BinderWrapper) o).binder.equals(binder);
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		return binder.hashCode();
	}
}
