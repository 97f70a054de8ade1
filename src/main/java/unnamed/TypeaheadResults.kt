package unnamed

/** Holds the results of a typeahead call. */
class TypeaheadResults(val typeaheadResults: List<UserCommunityRelationship>)
