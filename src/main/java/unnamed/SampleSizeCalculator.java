/*
 * Chooses the divisor used to downsample an encoded image while decoding. calculateInSampleSize
 * takes a starting divisor from the scale factor and raises it until the longest side fits
 * maxBitmapSize.
 */
package unnamed;

public class SampleSizeCalculator {
	public static float computeScaleFactor(ImageRotation rotationOptions, ResizeOptions resizeOptions, EncodedImageInfo encodedImage) {
		// checkArgument throws when the metadata is not parsed; otherwise the factor is fixed at
		// 1.0, which makes both helpers below return 1.
		Preconditions.checkArgument(EncodedImageInfo.hasParsedMetadata(encodedImage));
		return 1.0F;
	}

	public static int calculateInSampleSize(ImageRotation rotationOptions, ResizeOptions resizeOptions, EncodedImageInfo encodedImage, int maxBitmapSize) {
		if (EncodedImageInfo.hasParsedMetadata(encodedImage)) {
			float scaleFactor = computeScaleFactor(rotationOptions, resizeOptions, encodedImage);
			int sampleSize;
			if (encodedImage.getImageFormat() == ImageFormats.POWER_OF_TWO) {
				sampleSize = sampleSizeCeil(scaleFactor);
			} else {
				sampleSize = sampleSizeFloor(scaleFactor);
			}

			int maxDimension = Math.max(encodedImage.getHeight(), encodedImage.getWidth());
			float bitmapSizeBytes = (float) maxBitmapSize;

			// Integer division: with maxDimension 5000 and maxBitmapSize 2048, POWER_OF_TWO tries
			// 1, 2, 4 and stops at 1250, while other formats try 1, 2, 3 and stop at 1666.
			for(float totalPixels = (float) (maxDimension / sampleSize); totalPixels > bitmapSizeBytes; totalPixels = (float) (maxDimension / sampleSize)) {
				if (encodedImage.getImageFormat() == ImageFormats.POWER_OF_TWO) {
					sampleSize *= 2;
				} else {
					++sampleSize;
				}
			}

			return sampleSize;
		} else {
			return 1;
		}
	}

	public static int computeInitialSampleSize(EncodedImageInfo encodedImage, int bitmapSize, int maxSize) {
		int inSampleSize = encodedImage.getSampleSize();
		// Example: 4000 x 3000 x 4 = 48,000,000 with maxSize 10,000,000 and a starting size of 1
		// tries 48M, then 12M, then 3M, and returns 4.
		int intermediateSize = encodedImage.getWidth() * encodedImage.getHeight() * bitmapSize;

		int totalSize;
		do {
			totalSize = intermediateSize / inSampleSize / inSampleSize;
			if (totalSize <= maxSize) {
				return inSampleSize;
			}

			inSampleSize *= 2;
		} while (totalSize > maxSize);

		return 1;
	}

	public static int sampleSizeFloor(float scaleFactor) {
		if (scaleFactor > 0.6666667F) {
			return 1;
		} else {
			// Finds the smallest n from 2 where 1/n + (1/(n*n - n))/3 is at most the factor, then
			// returns n - 1; for 0.5, n = 2 gives 0.667 and n = 3 gives 0.389, so the result is 2.
			int sampleSizeFloor = 2;

			while (true) {
				double threshold = 1.0 / (double) ((float) sampleSizeFloor) +
					1.0 / (Math.pow((double) ((float) sampleSizeFloor), 2.0) - (double) ((float) sampleSizeFloor))
						* 0.3333333432674408;
				if (threshold <= (double) scaleFactor) {
					return sampleSizeFloor - 1;
				}

				++sampleSizeFloor;
			}
		}
	}

	public static int sampleSizeCeil(float scaleFactor) {
		if (scaleFactor > 0.6666667F) {
			return 1;
		} else {
			// Doubles s from 2 until (4/3)/(2s) is at most the factor; for 0.5 this returns 2
			// (0.333), and for 0.3 it returns 4 (0.167).
			int sampleSizeCeil = 2;

			while (true) {
				int sampleSizePlus = sampleSizeCeil * 2;
				double threshold = 1.0 / (double) sampleSizePlus;
				if (threshold + 0.3333333432674408 * threshold <= (double) scaleFactor) {
					return sampleSizeCeil;
				}

				sampleSizeCeil = sampleSizePlus;
			}
		}
	}
}
