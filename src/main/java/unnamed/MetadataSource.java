/*
 * Header element that also exposes its metadata.
 */
package unnamed;

public interface MetadataSource extends HeaderElement {

    Metadata getMetadata();
}
