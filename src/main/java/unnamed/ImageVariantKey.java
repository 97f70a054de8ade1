package unnamed;

/**
 * Names the variant of an image that a request asks for; two requests of one URL for other
 * variants are other requests.
 */
public final class ImageVariantKey {
    public final String name;

    public ImageVariantKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof ImageVariantKey && name.equals(((ImageVariantKey) o).name));
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
