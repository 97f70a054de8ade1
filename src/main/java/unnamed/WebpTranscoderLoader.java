package unnamed;

import com.facebook.imagepipeline.nativecode.WebpTranscoderImpl;

/** A class that loads and instantiate a webp transcoder implementation. */
public class WebpTranscoderLoader {
  private static StreamTransformer instance;
  public static boolean available;

  static {
    // Catching Throwable also covers linkage and instantiation errors. Then available is false and
    // getInstance returns null.
    try {
      instance = (StreamTransformer) WebpTranscoderImpl.class.newInstance();
      available = true;
    } catch (Throwable t) {
      available = false;
    }
  }

  public static StreamTransformer getInstance() {
    return instance;
  }

}
