/*
 * Defines a client whose start, service and listener calls are all marked for the UI thread, plus
 * a builder that creates the concrete ProviderClientImpl.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

public abstract class ProviderClient {
	@UiThread
	public abstract void start();

	@UiThread
	public abstract ProviderService getService() throws RemoteException;

	@UiThread
	public abstract void setListener(@NonNull ProviderListener listener);

	@UiThread
	public static Builder builder(@NonNull Context context) {
		return new Builder(context);
	}

	public static final class Builder {
		private final Context context;

		private Builder(Context context) {
			this.context = context;
		}

		@UiThread
		public ProviderClient build() {
			// A null context is accepted by builder() and rejected only here, when build is
			// called.
			if (this.context == null) {
				throw new IllegalArgumentException("Please provide a valid Context.");
			}
			return new ProviderClientImpl(this.context);
		}
	}
}
