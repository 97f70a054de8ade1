package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;

/**
 * Crea bitmaps decodificando una imagen vacía con el decodificador. Si el decodificador devuelve un bitmap
 * inmutable, a partir de entonces esta instancia usa Bitmap.createBitmap.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MutableBitmapDecoder extends BitmapPool2 {

    private static final String TAG = "a3j";

    private final EmptyImageGenerator pool;
    private final BitmapDecoder2 decoder;
    private final ImageRefFactory bitmapPool;
    /**
     * Once set to true it is never reset, so every later call on this instance skips the decoder.
     */
    private boolean useFallback;

    public MutableBitmapDecoder(EmptyImageGenerator pool, BitmapDecoder2 decoder, ImageRefFactory bitmapPool) {
        this.pool = pool;
        this.decoder = decoder;
        this.bitmapPool = bitmapPool;
    }

    /**
     * Fallback path that never uses the decoder; the new bitmap is wrapped by bitmapPool together
     * with BitmapRecycler.getInstance().
     */
    private CloseableReference<Bitmap> createMutableBitmap(int width, int height, Bitmap.Config config) {
        return bitmapPool.create(Bitmap.createBitmap(width, height, config), BitmapRecycler.getInstance());
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    public CloseableReference<Bitmap> createBitmap(int width, int height, Bitmap.Config config) {

        // Width and height are cast to short for the generator, so values above 32767 do not reach
        // it unchanged.
        if (!useFallback) {
            // Generamos un buffer con una imagen vacía del tamaño pedido
            CloseableReference<PooledByteBuffer> imageRef = pool.generate((short) width, (short) height);

            try {
                // Envolvemos el buffer como imagen codificada
                EncodedImageInfo encodedImage = new EncodedImageInfo(imageRef);

                // The generated buffer is tagged as JPEG so the decoder reads it as that format.
                encodedImage.setImageFormat(ImageFormats.JPEG);

                try {
                    // Decodificamos la imagen con la configuración pedida
                    CloseableReference<Bitmap> bitmapRef = decoder.decodeSampled(encodedImage, config, null, imageRef.get().size());

                    // Si el decodificador devuelve un bitmap inmutable, se libera y en adelante
                    // esta instancia crea los bitmaps con Bitmap.createBitmap
                    if (!bitmapRef.get().isMutable()) {
                        // The immutable bitmap is closed before switching, so only the fallback
                        // bitmap is returned.
                        CloseableReference.closeSafely(bitmapRef);
                        useFallback = true;
                        LogUtils.warn(TAG, "Immutable bitmap returned by decoder");
                        return createMutableBitmap(width, height, config);
                    }

                    // eraseColor(0) is fully transparent, so with alpha enabled every pixel starts
                    // transparent.
                    bitmapRef.get().setHasAlpha(true);
                    bitmapRef.get().eraseColor(0);

                    return bitmapRef;

                } finally {
                    // Both finally blocks run on every path, including the fallback return and a
                    // throwing decode. The encoded image closes first, then the buffer.
                    EncodedImageInfo.closeQuietly(encodedImage);
                }
            } finally {
                imageRef.close();
            }
        } else {
            return createMutableBitmap(width, height, config);
        }
    }
}
