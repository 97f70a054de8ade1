/*
 * Wraps a connectionless Google Play services client so it can stand where an API client is
 * expected. enqueue, execute and getLooper hand off to the wrapped client's k, m and q. The base
 * class receives a message stating that connectionless clients do not support its other methods.
 */
package unnamed;

import android.os.Looper;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class ConnectionlessClientWrapper<O extends com.google.android.gms.common.api.a.d> extends UnsupportedApiClient {
	@NotOnlyInitialized
	private final com.google.android.gms.common.api.b<O> client;

	public ConnectionlessClientWrapper(com.google.android.gms.common.api.b<O> client) {
		super("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
		this.client = client;
	}

	@Override
	public final <A extends com.google.android.gms.common.api.a.b, R extends StatusResultProvider, T extends com.google.android.gms.common.api.internal.b<R, A>> T enqueue(T t) {
		return this.client.k(t);
	}

	@Override
	public final <A extends com.google.android.gms.common.api.a.b, T extends com.google.android.gms.common.api.internal.b<? extends StatusResultProvider, A>> T execute(T t) {
		return this.client.m(t);
	}

	@Override
	public final Looper getLooper() {
		return this.client.q();
	}

	@Override
	public final void detach(com.google.android.gms.common.api.internal.x0 x0Var) {
	}
}
