/*
 * Collects (uri, flag) entries in a hash set, so adding an equal entry twice keeps only one, and
 * compares two collections by their entry sets. Entry equality and hashing use both the uri and
 * the flag.
 */
package unnamed;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

public final class UriEntrySet {
    private final Set<Entry> entries = new HashSet<>();

    public void addEntry(Uri uri, boolean isFlagged) {
        Entry entry = new Entry(uri, isFlagged);

        // The same uri with different flags counts twice: adding (u, true), (u, true) and (u,
        // false) leaves a count of 2.
        entries.add(entry);
    }

    public Set<Entry> getEntries() {
        // Returns the live set, so changes made through it alter this object's count, equality and
        // hash.
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UriEntrySet.class != o.getClass()) {
            return false;
        }

        UriEntrySet that = (UriEntrySet) o;

        return this.entries.equals(that.entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    public static final class Entry {
        private final Uri uri;
        private final boolean flagged;

        Entry(Uri uri, boolean isFlagged) {
            this.uri = uri;
            this.flagged = isFlagged;
        }

        public Uri getUri() {
            return uri;
        }

        public boolean isFlagged() {
            return flagged;
        }
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || Entry.class != o.getClass()) {
                return false;
            }

            Entry entry = (Entry) o;

            return (this.flagged != entry.flagged || !this.uri.equals(entry.uri)) ? false : true;
        }

        @Override
        public int hashCode() {
            int hash = uri.hashCode();

            // Adds 1 for a flagged entry and 0 otherwise, so the flagged and unflagged entries for
            // one uri get different hashes.
            hash = 31 * hash + (flagged ? 1 : 0);
            return hash;
        }
    }
}
