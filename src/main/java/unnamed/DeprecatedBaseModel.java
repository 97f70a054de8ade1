/*
 * Deprecated subclass of BaseModel that adds no fields or behavior.
 */
package unnamed;

@Deprecated
public class DeprecatedBaseModel extends BaseModel {
}
