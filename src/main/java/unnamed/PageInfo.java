/*
 * Pages are made through TabItemBuilder: its constructor fixes the uri and fragment class, its
 * setters fill in the optional parts and chain, and build copies its current values into a
 * PageInfo whose fields are all final. Since PageInfo's constructor is package-private, code
 * outside the package gets pages only through the builder.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A pager's page: the address that selects it, the fragment class it shows with its arguments,
 * its title and the tag its fragment is kept under.
 */
public class PageInfo {

    public final Uri uri;
    public final Class<? extends Fragment> fragmentClass;
    public final Bundle arguments;
    public final CharSequence title;
    public final String tag;
    /**
     * Stays 0 when setId is never called, just as arguments, title and tag stay null.
     */
    public final int id;

    PageInfo(TabItemBuilder builder) {
        this.uri = builder.uri;
        this.fragmentClass = builder.fragmentClass;
        this.arguments = builder.arguments;
        this.title = builder.title;
        this.tag = builder.tag;
        this.id = builder.id;
    }

    public static class TabItemBuilder {
        private final Uri uri;
        private final Class<? extends Fragment> fragmentClass;
        private Bundle arguments;
        private CharSequence title;
        private String tag;
        private int id;

        public TabItemBuilder(Uri uri, Class<? extends Fragment> fragmentClass) {
            this.uri = uri;
            this.fragmentClass = fragmentClass;
        }

        /**
         * The Bundle itself is kept, not a copy, so changes made to it later show in every page
         * built from it.
         */
        public TabItemBuilder setArguments(Bundle arguments) {
            this.arguments = arguments;
            return this;
        }

        public TabItemBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public TabItemBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public TabItemBuilder setId(int id) {
            this.id = id;
            return this;
        }

        /**
         * Each call makes a new page from the builder's values at that moment, so one builder can
         * turn out several pages that differ by the setter calls made in between.
         */
        public PageInfo build() {
            return new PageInfo(this);
        }
    }
}
