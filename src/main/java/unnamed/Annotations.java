/*
 * Defines a read-only, iterable group of mp0 entries that can be searched by a vph key, plus a
 * factory that returns one shared empty instance for empty input and a bq0 around the list
 * otherwise. Helpers.findAnnotation scans the entries in order and returns the first whose e()
 * matches the key under qkk.c, or null when none does. Helpers.hasAnnotation only checks
 * findAnnotation for non-null, so an implementation can hand both lookups to Helpers, as EMPTY
 * does for hasAnnotation.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Logic for accessing annotations
 */
public interface Annotations extends Iterable<mp0>, ncl {
    /**
     * Shared access point to the single Factory instance.
     */
    Factory Companion = Factory.INSTANCE;

    boolean isEmpty();

    mp0 findAnnotation(vph fqName);

    boolean hasAnnotation(vph fqName);

    final class Factory {
        static final Factory INSTANCE = new Factory();
        /**
         * Assigned in the static block below; INSTANCE is created first, but its constructor never
         * reads EMPTY, so that order does no harm.
         */
        private static final Annotations EMPTY;

        private Factory() {
        }

        public final Annotations create(List<? extends mp0> annotations) {
            qkk.g(annotations, "annotations");
            // An empty list gets the shared EMPTY rather than a new bq0 wrapping nothing.
            return annotations.isEmpty() ? empty() : new bq0(annotations);
        }

        public final Annotations empty() {
            return EMPTY;
        }

        static {
            EMPTY = new Annotations() {
                @Override
                public boolean hasAnnotation(vph fqName_) {
                    return Helpers.hasAnnotation(this, fqName_);
                }

                @Override
                public mp0 findAnnotation(vph fqName) {
                    qkk.g(fqName, "fqName");
                    // With no entries, every lookup misses, whatever the key.
                    return null;
                }

                @Override
                public boolean isEmpty() {
                    return true;
                }

                @Override
                public Iterator<mp0> iterator() {
                    return mu5.<mp0>k().iterator();
                }

                @Override
                public String toString() {
                    return "EMPTY";
                }
            };
        }
    }

    final class Helpers {
        public static mp0 findAnnotation(Annotations annotations, vph fqName) {
            qkk.g(annotations, "this");
            qkk.g(fqName, "fqName");
            Iterator<mp0> iterator = annotations.iterator();

            Object result;
            // Stops at the first match, so when two entries share a key the earlier one in
            // iteration order wins; running out of entries gives null.
            while (true) {
                if (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (!qkk.c(((mp0) candidate).e(), fqName)) {
                        continue;
                    }

                    result = candidate;
                    break;
                }

                result = null;
                break;
            }

            return (mp0) result;
        }

        public static boolean hasAnnotation(Annotations annotations, vph fqName) {
            qkk.g(annotations, "this");
            qkk.g(fqName, "fqName");
            // Calls findAnnotation on the instance itself, so an override of findAnnotation also
            // changes this answer.
            return annotations.findAnnotation(fqName) != null;
        }
    }
}
