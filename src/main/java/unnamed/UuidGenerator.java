/*
 * Each generate call returns a new version 4 UUID from UUID.randomUUID.
 */
package unnamed;

import java.util.UUID;

/**
 * Generates random UUIDs.
 */
public class UuidGenerator {

    public UUID generate() {
        return UUID.randomUUID();
    }
}
