/*
 * Serves image requests whose URI uses the data scheme by decoding the bytes inline and wrapping
 * them as encoded image data. fetch turns the request URI into a string. decodeDataUri splits that
 * string at the first comma, and isBase64 reads the part before it to choose between base64 and
 * percent decoding.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * A fetcher for URIs in the data scheme.
 */
public class DataUriFetchProducer extends LocalStreamFetchProducer {

  public DataUriFetchProducer(PooledBufferFactory pooledByteBufferFactory) {
      super(ImmediateExecutors.instance(), pooledByteBufferFactory);
  }

  static byte[] decodeDataUri(String dataUri) {
    // Input shorter than five characters makes substring throw, and input without a comma throws
    // when the header is cut at index -1.
    Checks.checkArgument(dataUri.substring(0, 5).equals("data:"));
    int commaPos = dataUri.indexOf(',');
    String dataString = dataUri.substring(commaPos + 1, dataUri.length());
    // For a header such as "data:image/png;base64" the payload is base64 decoded; otherwise it is
    // percent-decoded and encoded with the platform default charset.
    if (isBase64(dataUri.substring(0, commaPos))) {
      return Base64.decode(dataString, Base64.DEFAULT);
    } else {
      dataString = Uri.decode(dataString);
      Checks.checkNotNull(dataString);
      return dataString.getBytes();
    }
  }

  static boolean isBase64(String dataHeader) {
    if (!dataHeader.contains(";")) {
      return false;
    }
    String[] metadata = dataHeader.split(";");
    // Only the last segment counts: "data:text/plain;charset=utf-8" gives false, and a header with
    // no semicolon is never base64.
    return metadata[metadata.length - 1].equals("base64");
  }

  @Override
  protected EncodedImageData fetch(
      com.facebook.imagepipeline.request.a imageRequest)
      throws IOException {
    byte[] imageBytes = decodeDataUri(imageRequest.s().toString());
    return createImageData(new ByteArrayInputStream(imageBytes), imageBytes.length);
  }

  @Override
  protected String getProducerName() {
    return "DataFetchProducer";
  }
}
