package unnamed;

import com.google.zxing.NotFoundException;

/**
 * Binarizes once, on first use, and caches the matrix. A NotFoundException is not cached, so the
 * next call tries again.
 */
public final class LazyBinaryBitmap {

	private final ImageBinarizer binarizer;
	private BinaryMatrix bitmap;

	@Override
	public String toString() {
		try {
			return getBitmap().toString();
		} catch (com.google.zxing.NotFoundException notfoundexception) {
			// Binarization failure prints as an empty string.
			return "";
		}
	}

	public LazyBinaryBitmap(ImageBinarizer imageBinarizer) {
		if(imageBinarizer == null) {
			throw new IllegalArgumentException("Binarizer must be non-null.");
		} else {
			binarizer = imageBinarizer;
			return;
		}
	}

	public BinaryMatrix getBitmap()
		throws com.google.zxing.NotFoundException {
		if(bitmap == null) {
			bitmap = binarizer.binarize();
		}
		return bitmap;
	}
}
