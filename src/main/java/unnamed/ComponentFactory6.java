/*
 * Static factory that passes an IntentArgs2 config straight to IntentArgsComponents.create.
 */
package unnamed;

public final class ComponentFactory6 {

    public static IntentArgsComponent create(IntentArgs2 config) {
        return IntentArgsComponents.create(config);
    }
}
