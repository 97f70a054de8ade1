/*
 * Typed-input type whose nested Data exposes a timeline item's title, creation time, id, position
 * and type.
 */
package unnamed;

public interface TimelineEntry3 extends TypedInput {

    interface Data extends TypedInput.Item {

        String getTitle();

        long getCreatedAt();

        long getId();

        int getPosition();

        int getType();
    }
}
