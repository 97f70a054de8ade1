package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.FileDescriptor;

/**
 * Decodes bitmaps from file descriptors.
 */
public interface BitmapDecoder {

    /**
     * Callback invoked while decoding.
     */
    void setDecodeCallback(DecodeCallback callback);

    /**
     * Listener told of each result as a uri and an error message.
     */
    void setListener(DecodeListener listener);

    /**
     * Create a {@link Bitmap} from the given {@link FileDescriptor}.
     *
     * @param fd
     *              A Java {@link FileDescriptor}.
     * @param outPadding
     *              Rect to receive padding information.
     * @param opts
     *              Decoding options.
     * @return The loaded bitmap.
     */
    Bitmap decodeFileDescriptor(FileDescriptor fd, Rect outPadding, BitmapFactory.Options opts);

    interface DecodeListener {
        /**
         * errorMessage describes the outcome for the given uri.
         */
        void onResult(String uri, String errorMessage);
    }
}
