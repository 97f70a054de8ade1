/*
 * String function type; FORWARD and REVERSE delegate to StringTransforms methods.
 */
package unnamed;

public interface StringTransformer {
    StringTransformer FORWARD = StringTransforms::forward;
    StringTransformer REVERSE = StringTransforms::reverse;

    String transform(String input);
}
