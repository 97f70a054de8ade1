/*
 * Null value of the rr90 type. It reads as false, 0.0 and the text "null", has no iterator, and
 * throws IllegalStateException naming any function called on it.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class NullValue implements rr90
{
	@Override
	public final rr90 b()
	{
		return rr90.Y;
	}

	@Override
	public final Boolean d()
	{
		return false;
	}

	@Override
	public final boolean equals(Object other)
	{
		return other instanceof NullValue;
	}

	@Override
	public final Double g()
	{
		return 0d;
	}

	@Override
	public final String h()
	{
		return "null";
	}

	/**
	 * Every NullValue equals every other, so one constant hash keeps equals and hashCode
	 * consistent.
	 */
	@Override
	public final int hashCode()
	{
		return 1;
	}

	@Override
	public final Iterator i()
	{
		return null;
	}

	@Override
	public final rr90 l(String name, Environment2 transformer, List arguments)
	{
		throw new IllegalStateException(String.format("null has no function %s", name));
	}
}
