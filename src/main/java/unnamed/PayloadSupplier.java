/*
 * Supplies a scribe association as its payload.
 */
package unnamed;

public interface PayloadSupplier {

    ScribeAssociation2 getPayload();
}
