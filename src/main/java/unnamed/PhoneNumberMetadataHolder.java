/*
 * Process-wide singleton for phone-number metadata. It holds one resource loader and one metadata
 * store, plus the main phone-number metadata resource. The constructor builds three registries
 * over that same store and loader: two MetadataRegistries with different key sets and one
 * alternate-formats registry. It also creates the short-number and alternate-formats resources.
 */
package unnamed;

public final class PhoneNumberMetadataHolder {
    public static final PhoneNumberMetadataHolder INSTANCE = new PhoneNumberMetadataHolder();
    public final ResourceLoader loader = new ResourceLoader();
    public final MetadataStore store = new MetadataStore();
    public final MetadataResource phoneMetadataFile = new MetadataResource("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto");

    public PhoneNumberMetadataHolder() {
        new MetadataRegistry(this.store, this.loader, new RegionMetadataKeys());
        new MetadataResource("/com/google/i18n/phonenumbers/data/ShortNumberMetadataProto");
        new MetadataRegistry(this.store, this.loader, new WrappedMetadataKeys(new NumberMetadataKeys()));
        new MetadataResource("/com/google/i18n/phonenumbers/data/PhoneNumberAlternateFormatsProto");
        new AlternateFormatsRegistry(this.store, this.loader);
    }
}
