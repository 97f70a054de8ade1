/*
 * Marks a handle type that adds no members to Closeable's single close method.
 */
package unnamed

import java.io.Closeable

interface ClosableHandle : Closeable
