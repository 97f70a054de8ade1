package unnamed;

import android.util.Log;

/**
 * A log class that wraps Android Log calls, checks loggability against a component tag and prepends an optional prefix to messages.
 */
public final class TaggedLogger2
{
	private final String tag;
	private final String prefix;
	
	public TaggedLogger2(String tag)
	{
		this(tag, null);
	}

	public TaggedLogger2(String tag, String prefix) {
		ArgumentChecks.checkNotNull(tag, "log tag cannot be null");
		// Android's Log.isLoggable throws for tags longer than 23 characters on older API levels.
		// The check here rejects such a tag at construction instead.
		ArgumentChecks.checkArgument(tag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23);
		this.tag = tag;
		// An empty prefix is stored as null, so withPrefix skips the concatenation.
		if (prefix != null && prefix.length() > 0) {
			this.prefix = prefix;
		}else{
			this.prefix = null;
		}
	}

	private final String withPrefix(String str)
	{
		return (prefix == null? str : prefix.concat(str));
	}

	/**
	 * Return true if the caller is running at least at the specifed log level.
	 */
	public boolean isLoggable(int level)
	{
		return Log.isLoggable(tag, level);
	}
	
	public void debug(String methodSignature, String message)
	{
		// Loggability is decided by the component tag, but the line is written under
		// methodSignature as its tag.
		if (isLoggable(Log.DEBUG))
		{
			Log.d(methodSignature, withPrefix(message));
		}
	}

	public void error(String methodSignature, String message)
	{
		if (isLoggable(Log.ERROR))
		{
			Log.e(methodSignature, withPrefix(message));
		}
	}

	public void errorWithCause(String methodSignature, String message, Throwable throwable)
	{
		if (isLoggable(Log.ERROR))
		{
			Log.e(methodSignature, withPrefix(message), throwable);
		}
	}
	
	public void verbose(String methodSignature, String message)
	{
		if (isLoggable(Log.VERBOSE))
		{
			Log.v(methodSignature, withPrefix(message));
		}
	}

	public void warn(String methodSignature, String message)
	{
		if (isLoggable(Log.WARN))
		{
			Log.w(methodSignature, withPrefix(message));
		}
	}

}
