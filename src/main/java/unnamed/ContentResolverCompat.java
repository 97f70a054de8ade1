/*
 * Runs a ContentResolver query that can be cancelled. On API 16 and later, the platform
 * cancellation signal is passed to the query, and a platform cancellation is rethrown as the
 * androidx exception. On older versions the signal is checked only once, before a query that
 * cannot be cancelled.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;

public final class ContentResolverCompat {
	public static Cursor query(ContentResolver resolver,
							   Uri uri,
							   String[] projection,
							   String selection,
							   String[] selectionArgs,
							   String sortOrder,
							   androidx.core.os.CancellationSignal cos) {
		if (Build.VERSION.SDK_INT >= 16) {
			try {
				return resolver.query(uri,
							projection,
							selection,
							selectionArgs,
							sortOrder,
							cos != null ? (CancellationSignal) cos.getCancellationSignalObject(): null);
			} catch (Exception ex) {
				// Turns a platform cancellation into the androidx type so callers catch one
				// exception type on every API level. Any other exception is rethrown unchanged.
				if (ex instanceof OperationCanceledException) {
					throw new androidx.core.os.OperationCanceledException();
				}

				throw ex;
			}
		}

		if (cos != null) {
			cos.throwIfCanceled();
		}

		return resolver.query(uri,
							  projection,
							  selection,
							  selectionArgs,
							  sortOrder);
	}

}
