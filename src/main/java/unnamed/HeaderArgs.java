/*
 * Typed wrapper over a fragment argument Bundle that holds a header image and a scribe page. The
 * nested Builder writes both keys, and its validate step refuses to go on without a scribe page
 * before it creates a HeaderFragment. The image is stored as bytes written with
 * ImageSpec.SERIALIZER and is read back with the same serializer.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class HeaderArgs extends FragmentArgs {
    protected HeaderArgs(Bundle bundle) {
        super(bundle);
    }

    public static HeaderArgs create(Bundle bundle) {
        return new HeaderArgs(bundle);
    }

    ImageSpec getHeaderImage() {
        // The cast expects the byte array written by setHeaderImage under the same key.
        return ByteSerializer.deserialize((byte[]) args.getSerializable("header_image"), ImageSpec.SERIALIZER);
    }

    String getScribePage() {
        return Preconditions2.checkNotNull(args.getString("scribe_page"));
    }

    public static final class Builder extends FragmentArgs.BaseBuilder<HeaderArgs, Builder> {
        public Builder(int bindAttempt) {
            super(bindAttempt);
        }

        @Override
        protected void validate() {
            // Only the scribe page is required. A builder that never calls setHeaderImage still
            // passes validation.
            if (!args.containsKey("scribe_page")) {
                throw new Fragment.InstantiationException("Missing scribe page", null);
            }
        }

        @Override
        protected HeaderFragment createFragment() {
            return new HeaderFragment();
        }

        public Builder setHeaderImage(ImageSpec headerImage) {
            args.putSerializable("header_image", ByteSerializer.serialize(headerImage, ImageSpec.SERIALIZER));
            return this;
        }

        public Builder setScribePage(String scribePage) {
            args.putString("scribe_page", scribePage);
            return this;
        }
    }
}
