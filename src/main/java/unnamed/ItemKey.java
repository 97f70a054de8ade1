/*
 * Key object wrapping one string, built through the nested KeyBuilder and compared by that string
 * alone.
 */
package unnamed;

public class ItemKey
{
    public final String key;
    
    public ItemKey(final KeyBuilder keyBuilder) {
        this.key = KeyBuilder.getKey(keyBuilder);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final ItemKey itemKey = (ItemKey)o;
        final String key = this.key;
        final String otherKey = itemKey.key;
        // Null-safe comparison: two keys with null strings are equal, and a null never equals a
        // non-null string.
        return key != null ? key.equals(otherKey) : otherKey == null;
    }
    
    @Override
    public int hashCode() {
        return ObjectUtils.hashCode(this.key);
    }
    
    public static final class KeyBuilder extends Builder<ItemKey>
    {
        private String key;
        
        /**
         * Lets ItemKey's constructor read the builder's private field; the string is copied once,
         * so later setKey calls do not change keys already built.
         */
        static String getKey(final KeyBuilder keyBuilder) {
            return keyBuilder.key;
        }
        
        @Override
        protected ItemKey createInstance() {
            return new ItemKey(this);
        }
        
        public KeyBuilder setKey(final String key) {
            this.key = key;
            return this;
        }
    }
}
