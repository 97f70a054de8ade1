package unnamed

/** A community member list's kind (members or moderators): [ParticipantRole] under the name some callers give it. */
typealias MembershipType = ParticipantRole
