/*
 * Carries one encoded image, backed either by its own clone of a pooled byte buffer reference or
 * by a supplier of file input streams, never both. Getters for format, width, height, rotation,
 * orientation and color space call ensureDimensionsKnown, which parses while width or height is
 * still negative. parseMetadata detects the format first, then reads dimensions with one of two
 * readers, then reads orientation. copy() shares the supplier or clones the buffer and then copies
 * the metadata. close() releases only the buffer reference.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.util.Pair;

import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.imageutils.HeifExifUtil;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds encoded image data, backed either by a pooled buffer reference or by a stream supplier,
 * together with metadata parsed from it on demand.
 */
public class EncodedImageInfo implements Closeable {

  /**
   * When false, parseOnce parses again on every call; when true, each instance parses at most once
   * and the parsed flag records it.
   */
  private static boolean parseLazily;

  private final CloseableReference<PooledByteBuffer> pooledBuffer;
  private final Supplier<FileInputStream> streamSupplier;
  private DecodeOptions decodeOptions;
  private ImageType imageFormat = ImageType.UNKNOWN;
  /**
   * -1 means not yet known; parseMetadata fills rotation only while it is still -1, so a value set
   * earlier is kept.
   */
  private int rotationAngle = -1;
  private int exifOrientation = 0;
  /**
   * Width and height stay -1 until parsed or set, and either one being negative makes the metadata
   * getters parse.
   */
  private int width = -1;
  private int height = -1;
  private int sampleSize = 1;
  /**
   * Stays -1 unless the stream constructor supplies it; getSize falls back to it when no live
   * buffer is held.
   */
  private int streamSize = -1;
  private ColorSpace colorSpace;
  private boolean parsed;

  public static boolean isValid(EncodedImageInfo encodedImage) {
    return encodedImage != null && encodedImage.hasBackingData();
  }

  public static void closeQuietly(EncodedImageInfo image) {
    if (image != null) {
      image.close();
    }
  }

  public EncodedImageInfo(Supplier<FileInputStream> inputStreamSupplier) {
    tss.g(inputStreamSupplier);
    this.pooledBuffer = null;
    this.streamSupplier = inputStreamSupplier;
  }

  public EncodedImageInfo(
      Supplier<FileInputStream> inputStreamSupplier, int streamSize) {
    this(inputStreamSupplier);
    this.streamSize = streamSize;
  }

  /**
   * Keeps its own clone of the reference, so the caller still owns and must close the reference it
   * passed in.
   */
  public EncodedImageInfo(CloseableReference<PooledByteBuffer> pooledByteBufferRef) {
    tss.b(CloseableReference.isValid(pooledByteBufferRef));
    this.pooledBuffer = pooledByteBufferRef.clone();
    this.streamSupplier = null;
  }

  public static EncodedImageInfo copyOrNull(EncodedImageInfo encodedImageInfo) {
    return (encodedImageInfo != null) ? encodedImageInfo.copy() : null;
  }

  /**
   * A stream-backed copy shares the same supplier. A buffer-backed copy gets a fresh clone,
   * because the constructor clones again and the temporary clone is closed in the finally block.
   * The result is null when the buffer reference is no longer valid.
   */
  public EncodedImageInfo copy() {
    Supplier<FileInputStream> requestSource =
        this.streamSupplier;
    EncodedImageInfo eii = null;
    if (requestSource != null) {
      eii = new EncodedImageInfo(requestSource, streamSize);
    } else {
      CloseableReference<PooledByteBuffer> pooledByteBufferRef =
          CloseableReference.cloneOrNull(this.pooledBuffer);
      try {
        if (pooledByteBufferRef != null) {
          eii = new EncodedImageInfo(pooledByteBufferRef);
        }
      } finally {
        CloseableReference.closeSafely(pooledByteBufferRef);
      }
    }
    if (eii != null) {
      // This uses the source's getters, so copying may make the source parse its metadata first.
      eii.copyMetadataFrom(this);
    }
    return eii;
  }

  /**
   * Reads up to headerSizeToGet bytes from the start of the buffer and writes each one as two
   * uppercase hex digits, so bytes 0x0A 0x1B give "0A1B". A stream-backed image yields an empty
   * string.
   */
  public String getHexHeader(int headerSizeToGet) {
    CloseableReference<PooledByteBuffer> ref = getPooledBufferRef();
    if (ref == null) {
      return "";
    }
    // The request is clamped to getSize, so a short buffer is read only up to its length.
    int headerSize = Math.min(getSize(), headerSizeToGet);
    byte[] headerBytes = new byte[headerSize];
    try {
      PooledByteBuffer byteBuffer = ref.get();
      if (byteBuffer == null) {
        return "";
      }
      byteBuffer.read(0, headerBytes, 0, headerSize);
    } finally {
      // The clone from getPooledBufferRef is closed here on both paths, including the early empty
      // return.
      ref.close();
    }
    StringBuilder sb = new StringBuilder(headerSize * 2);
    for (int i = 0; i < headerSize; i++) {
      sb.append(String.format("%02X", headerBytes[i]));
    }
    return sb.toString();
  }

  /**
   * Forces the {@link EncodedImageInfo} to access the {@link InputStream} and parse important
   * metadata. These will then be cached and available from getters. When parsing only once is
   * enabled, calls after the first one do nothing.
   */
  public void parseOnce() {
    // With lazy parsing off, every call parses again and parsed is never set.
    if (!parseLazily) {
      parseMetadata();
      return;
    }
    if (parsed) {
      return;
    }
    parseMetadata();
    // This is set only after parseMetadata returns, so if it throws, the flag stays false and the
    // next call tries again.
    parsed = true;
  }

  protected boolean isParsed() {
    return this.parsed;
  }

  /**
   * True only once rotation, width and height are all non-negative, so an image still holding the
   * initial -1 values gives false. The argument must be non-null.
   */
  public static boolean hasParsedMetadata(final EncodedImageInfo encodedImage) {
    return encodedImage.rotationAngle >= 0
        && encodedImage.width >= 0
        && encodedImage.height >= 0;
  }

  private void parseMetadata() {
    // the format has to go first since the rest of the parsing depends on it.
    final ImageType imageFormat = ImageTypeDetector.detect(getInputStream());
    this.imageFormat = imageFormat;
    final Pair<Integer, Integer> dimensions;
    // Formats for which readsSizeDirectly holds use SizeReader. The others go through
    // MetadataReader, which also sets the color space. Each reader takes a new stream from
    // getInputStream.
    if (KnownImageTypes.readsSizeDirectly(imageFormat)) {
      dimensions = readDimensions();
    } else {
      dimensions = readHeaderFromStream().getDimensions();
    }

    // JPEG orientation is read only when dimensions were found, HEIF orientation is always read,
    // and any other format gets rotation 0. In every case a rotation that is already set (not -1)
    // is left alone.
    if (imageFormat == KnownImageTypes.JPEG && this.rotationAngle == -1) {
      if (dimensions != null) {
        this.exifOrientation = ExifOrientation.readOrientation(getInputStream());
        this.rotationAngle = ExifOrientation.toRotationAngle(this.exifOrientation);
      }
    } else if (imageFormat == KnownImageTypes.HEIF && this.rotationAngle == -1) {
      final int orientation = HeifExifUtil.a(getInputStream());
      this.exifOrientation = orientation;
      this.rotationAngle = ExifOrientation.toRotationAngle(orientation);
    } else if (this.rotationAngle == -1) {
      this.rotationAngle = 0;
    }
  }

  /**
   * Determines if the JPEG data ends with an EOI marker right before the given position.
   *
   * @param position length of the data to check
   * @return true if it has one, or if the check does not apply
   */
  public boolean hasJpegEoi(int position) {
    // Formats other than JPEG and stream-backed images are not checked, and count as having the
    // marker.
    if (this.imageFormat != KnownImageTypes.JPEG && this.imageFormat != KnownImageTypes.JPEG_BASED) {
      return true;
    }
    if (streamSupplier != null) {
      return true;
    }
    tss.g(pooledBuffer);
    // The two bytes just before position are compared as signed bytes, so -1 and -39 stand for
    // 0xFF and 0xD9. position must be at least 2 and within the buffer.
    PooledByteBuffer buffer = pooledBuffer.get();
    // 0xFF 0xD9 marks the end of JPEG data
    return buffer.read(position - 2) == -1
        && buffer.read(position - 1) == -39;
  }

  /**
   * Stores width and height only when MetadataReader finds dimensions, always takes its color
   * space, and closes its stream in every case, ignoring failures to close.
   */
  private ImageMetadata readHeaderFromStream() {
    InputStream is = null;
    try {
      is = getInputStream();
      final ImageMetadata dimensionsInfo = MetadataReader.read(is);
      this.colorSpace = dimensionsInfo.getColorSpace();
      final Pair<Integer, Integer> dimensions = dimensionsInfo.getDimensions();
      if (dimensions != null) {
        this.width = dimensions.first;
        this.height = dimensions.second;
      }
      return dimensionsInfo;
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
        }
      }
    }
  }

  /**
   * Unlike readHeaderFromStream, this leaves colorSpace unchanged.
   */
  private Pair<Integer, Integer> readDimensions() {
    final Pair<Integer, Integer> dimensions = SizeReader.readSize(getInputStream());
    if (dimensions != null) {
      this.width = dimensions.first;
      this.height = dimensions.second;
    }
    return dimensions;
  }

  /** @return true if the {@link EncodedImageInfo} is valid. */
  public synchronized boolean hasBackingData() {
    // A buffer-backed image stops being valid after close(); a stream-backed one stays valid,
    // because the supplier is kept.
    return CloseableReference.isValid(pooledBuffer) || this.streamSupplier != null;
  }

  public CloseableReference<PooledByteBuffer> getPooledBufferRef() {
    return CloseableReference.cloneOrNull(this.pooledBuffer);
  }

  /** @return an {@link InputStream} for use or null */
  public InputStream getInputStream() {
    // Each call returns a new stream, either from the supplier or over the shared buffer. The
    // temporary clone is closed as soon as the stream is built, and the stream then reads the
    // buffer held by this object's own reference.
    if (streamSupplier != null) {
      return this.streamSupplier.get();
    }
    CloseableReference<PooledByteBuffer> ref = CloseableReference.cloneOrNull(this.pooledBuffer);
    if (ref != null) {
      try {
        return new PooledBufferInputStream((PooledByteBuffer) ref.get());
      } finally {
        CloseableReference.closeSafely(ref);
      }
    }

    return null;
  }

  /** @return an {@link InputStream} for use */
  public InputStream getNonNullInputStream() {
    return tss.g(getInputStream());
  }

  public void setDecodeOptions(DecodeOptions decodeOptions) {
    this.decodeOptions = decodeOptions;
  }

  public DecodeOptions getDecodeOptions() {
    return this.decodeOptions;
  }

  /**
   * Reading rotation still triggers a parse while width or height is unknown, even if rotation
   * itself was set.
   */
  public int getRotationAngle() {
    ensureDimensionsKnown();
    return rotationAngle;
  }

  public void setRotationAngle(int rotationAngle) {
    this.rotationAngle = rotationAngle;
  }

  public int getExifOrientation() {
    ensureDimensionsKnown();
    return exifOrientation;
  }

  public void setExifOrientation(int exifOrientation) {
    this.exifOrientation = exifOrientation;
  }

  public int getWidth() {
    ensureDimensionsKnown();
    return width;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public int getHeight() {
    ensureDimensionsKnown();
    return height;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public ImageType getImageFormat() {
    ensureDimensionsKnown();
    return imageFormat;
  }

  public void setImageFormat(ImageType imageFormat) {
    this.imageFormat = imageFormat;
  }

  public int getSampleSize() {
    return sampleSize;
  }

  public void setSampleSize(int sampleSize) {
    this.sampleSize = sampleSize;
  }

  /**
   * Returns the buffer's size while a live buffer is held; otherwise the stream size, which is -1
   * if never given.
   */
  public int getSize() {
    if (this.pooledBuffer != null && this.pooledBuffer.get() != null) {
      return this.pooledBuffer.get().size();
    }
    return streamSize;
  }

  public ColorSpace getColorSpace() {
    ensureDimensionsKnown();
    return colorSpace;
  }

  @Override
  public void close() {
    // Only the buffer reference is released; the stream supplier is left in place.
    CloseableReference.closeSafely(this.pooledBuffer);
  }

  /**
   * The check looks only at width and height. A parse that finds no dimensions leaves them at -1,
   * so every later getter call parses again.
   */
  private void ensureDimensionsKnown() {
    if (height < 0 || width < 0) {
      parseOnce();
    }
  }

  public void copyMetadataFrom(EncodedImageInfo encodedImageInfo) {
    // The getter calls may make the source parse first. streamSize takes the source's current
    // getSize, which is its buffer size when it holds a buffer.
    this.imageFormat = encodedImageInfo.getImageFormat();
    this.width = encodedImageInfo.getWidth();
    this.height = encodedImageInfo.getHeight();
    this.rotationAngle = encodedImageInfo.getRotationAngle();
    this.exifOrientation = encodedImageInfo.getExifOrientation();
    this.sampleSize = encodedImageInfo.getSampleSize();
    this.streamSize = encodedImageInfo.getSize();
    this.decodeOptions = encodedImageInfo.getDecodeOptions();
    this.colorSpace = encodedImageInfo.getColorSpace();
    this.parsed = encodedImageInfo.isParsed();
  }
}
