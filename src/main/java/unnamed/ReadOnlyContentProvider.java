package unnamed;

import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.util.Locale;

/**
 * Convenience class for creating a read-only ContentProvider.
 * <code>
 *     public class MyProvider extends ReadOnlyContentProvider {
 *         ...
 *         &#64;Override
 *         protected void checkUri(Uri uri) {
 *             if (isAllowed(uri)) {
 *                 // allowed
 *             } else {
 *                 throw new SecurityException("sorry about that");
 *             }
 *         }
 *         ...
 *     }
 * </code>
 *
 * Override checkUri(Uri) to limit access to known authorities and to throw exceptions for remotely accessible authorities
 * containing URIs that should not be shared.
 */
public abstract class ReadOnlyContentProvider extends BaseContentProvider {

    /**
     * Only the mode "r" is accepted, in any letter case. Locale.ENGLISH keeps lowercasing
     * independent of the device locale. Any other mode, such as "w" or "rw", throws before
     * checkUri runs, and a null mode throws NullPointerException.
     */
    private void checkReadMode(Uri uri, String mode) {
        if (!(mode.toLowerCase(Locale.ENGLISH).equals("r"))) {
            throw new UnsupportedOperationException("Unsupported operation");
        }
        checkUri(uri);
    }

    /**
     * final, so a subclass cannot skip the URI check for type lookups.
     */
    @Override
    public final String getType(Uri uri) {
        checkUri(uri);
        return super.getType(uri);
    }

    /**
     * Must throw to deny access. Returning normally allows the request.
     */
    protected abstract void checkUri(Uri uri);

    /**
     * Not final. A subclass overriding this must keep calling checkReadMode or lose the read-only
     * and URI checks. The same applies to the other non-final openAssetFile and openFile
     * overloads.
     */
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        checkReadMode(uri, mode);
        return super.openAssetFile(uri, mode);
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode, CancellationSignal signal) throws FileNotFoundException {
        checkReadMode(uri, mode);
        return super.openAssetFile(uri, mode, signal);
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        checkReadMode(uri, mode);
        return super.openFile(uri, mode);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode, CancellationSignal signal) throws FileNotFoundException {
        checkReadMode(uri, mode);
        return super.openFile(uri, mode, signal);
    }

    /**
     * Only the URI is checked. Projection, selection, arguments and sort order are passed to the
     * superclass unchanged.
     */
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        checkUri(uri);
        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }

}
