/*
 * Writes a collection to a Parcel as its size followed by each item, using -1 for a null
 * collection. Reading it back fills a new collection from createCollection. Subclasses supply only
 * the collection type and how one item is read and written.
 */
package unnamed;

import android.os.Parcel;

import java.util.Collection;

public abstract class ParcelableCollectionSerializer<T, C extends Collection<T>> implements ParcelSerializer<Collection<T>, C>
{
    @Override
    public C deserialize(final Parcel parcel) {
        final int size = parcel.readInt();
        // A size of -1 marks a null collection
        if (size == -1) {
            return null;
        }
        final C collection = this.createCollection();
        // Reads exactly size items, so a size of 0 gives an empty collection rather than null.
        for (int i = 0; i < size; ++i) {
            collection.add(this.readItem(parcel));
        }
        return collection;
    }
    
    @Override
    public void serialize(final Collection<T> collection, final Parcel parcel) {
        if (collection == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(collection.size());
        // Items are written in iteration order; readItem must take exactly what writeItem puts, or
        // every later item is misread.
        for (final T item : collection) {
            this.writeItem(item, parcel);
        }
    }
    
    public abstract C createCollection();
    
    public abstract T readItem(final Parcel p0);
    
    public abstract void writeItem(final T p0, final Parcel p1);
}
