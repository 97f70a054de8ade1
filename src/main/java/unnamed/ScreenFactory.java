/*
 * Builds Screen objects from the given args, tagging each with a fixed name.
 */
package unnamed;

public final class ScreenFactory {

    public static Screen createConversation(ScreenArgs args) {
        return new Screen(args, "conversation");
    }

    public static Screen createHome(ScreenArgs args) {
        return new Screen(args, "home");
    }
}
