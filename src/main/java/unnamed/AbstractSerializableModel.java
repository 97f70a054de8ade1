/*
 * Abstract base joining the DataModel contract with Java serialization support.
 */
package unnamed;

import java.io.Serializable;

abstract class AbstractSerializableModel implements DataModel, Serializable {
}
