/*
 * Computes the binarizer's black matrix on first request and reuses that same matrix on every
 * later call.
 */
package unnamed;

import com.google.zxing.Binarizer;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;

public final class LazyBinaryBitmap {

	private final Binarizer binarizer;
	private BitMatrix bitmap;

	/**
	 * Returns an empty string instead of throwing when no matrix can be produced.
	 */
	@Override
	public String toString() {
		try {
			return getBitmap().toString();
		} catch (com.google.zxing.NotFoundException notfoundexception) {
			return "";
		}
	}

	public LazyBinaryBitmap(Binarizer imageBinarizer) {
		if(imageBinarizer == null) {
			throw new IllegalArgumentException("Binarizer must be non-null.");
		} else {
			binarizer = imageBinarizer;
			return;
		}
	}

	/**
	 * Nothing is cached when getBlackMatrix throws NotFoundException, so the next call tries
	 * again.
	 */
	public BitMatrix getBitmap()
		throws com.google.zxing.NotFoundException {
		if(bitmap == null) {
			bitmap = binarizer.getBlackMatrix();
		}
		return bitmap;
	}
}
