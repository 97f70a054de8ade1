/*
 * Deferred factory: each call() builds a new InternalFunction named "internal.appMetadata" around
 * an a4 made from the stored e4 and app id.
 */
package unnamed;

import com.google.android.gms.measurement.internal.a4;
import com.google.android.gms.measurement.internal.e4;

import java.util.concurrent.Callable;

public final class AppMetadataCallable implements Callable
{
	public AppMetadataCallable( final e4 measurementContext, final String appId )
	{
		this.measurementContext = measurementContext;
		this.appId = appId;
	}

	@Override
	public final Object call()
	{
		return new InternalFunction( "internal.appMetadata", new a4( this.measurementContext, this.appId ) );
	}

	public final e4 measurementContext;

	public final String appId;
}
