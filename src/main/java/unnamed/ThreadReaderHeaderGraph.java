/*
 * Joins the thread reader header object graph with HeaderObjectGraph in one interface that adds no
 * members.
 */
package unnamed;

import com.twitter.longform.threadreader.implementation.di.ThreadReaderHeaderObjectGraph;

public interface ThreadReaderHeaderGraph extends ThreadReaderHeaderObjectGraph,
        HeaderObjectGraph {
}
