/*
 * Declares a contract for objects that expose a list of Java annotations.
 */
package unnamed

import java.lang.annotation.Annotation

interface Annotated2 {
    val annotations: List<Annotation>
}
