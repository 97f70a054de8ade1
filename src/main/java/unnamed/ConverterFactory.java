/*
 * Declares one generic factory method that builds a typed LoadCallback from a URI, codec and
 * encoder.
 */
package unnamed;

public interface ConverterFactory {
  <T> LoadCallback<T> createConverter(String uri, Class<T> type, Codec inputStream, Encoder<T, byte[]> jsonStreamParser);
}
