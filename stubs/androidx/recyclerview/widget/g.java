// Stand-in for AndroidX recyclerview (androidx.recyclerview:recyclerview): DiffUtil under its short name; f is its ItemCallback, whose short-named members are the ones called.
package androidx.recyclerview.widget;

public class g {
    public abstract static class f<T> {
        public boolean areContentsTheSame(T oldItem, T newItem) {
            throw new UnsupportedOperationException(getClass().getName() + " gives no areContentsTheSame");
        }

        public boolean areItemsTheSame(T oldItem, T newItem) {
            throw new UnsupportedOperationException(getClass().getName() + " gives no areItemsTheSame");
        }

        /** areContentsTheSame */
        public boolean a(T oldItem, T newItem) {
            return areContentsTheSame(oldItem, newItem);
        }

        /** areItemsTheSame */
        public boolean b(T oldItem, T newItem) {
            return areItemsTheSame(oldItem, newItem);
        }
    }
}
