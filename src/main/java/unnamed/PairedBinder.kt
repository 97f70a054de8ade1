/*
 * Combines a property reference over T and V with a property descriptor, and adds no members of
 * its own.
 */
package unnamed

interface PairedBinder<T, V> : PropertyReference<T, V>, PropertyDescriptor
