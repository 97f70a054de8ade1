/*
 * A BehaviorValue holding an optional Collaborators, with no added members.
 */
package unnamed

class CardStateSubject : BehaviorValue<NullableOptional<Collaborators>>()
