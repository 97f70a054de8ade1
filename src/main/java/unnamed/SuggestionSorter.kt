/*
 * Groups suggestions into sections by concrete class, in the order given by a list of section
 * names that eventTypes maps to classes. An optional search action and a default entry come first,
 * then each section's bucket in list order, then the unmatched suggestions in their original
 * order.
 */
package unnamed

object SuggestionSorter {

    private val eventTypes: Map<String, Class<*>>

    init {
        eventTypes = ItemBinderMatchers.builder<String, Class<*>>()
            .put("events", EventsSource::class.java)
            .put("topics", RemoteRealtimeSource::class.java)
            .put("users", UserScopedEntry::class.java)
            .put("channels", ChannelsSource::class.java)
            .build()
    }

    @JvmStatic
    fun sortSuggestions(
        suggestions: List<Suggestion>,
        sectionOrder: List<String>?,
        searchAction: Suggestion?
    ): List<Suggestion> {
        // With no section order, the input comes back as is and searchAction is not added.
        if (MapChecks.isEmpty(sectionOrder)) {
            return suggestions
        }

        // first pass - bucket our suggestions into data structures that we'll use for sorting
        val sectionMap = LinkedHashMap<Class<*>?, ActionList<Suggestion>>()
        // An unknown section name maps to a null key, which no suggestion class matches.
        for (section in sectionOrder!!) {
            sectionMap.put(eventTypes[section], ActionList.create())
        }
        val otherSuggestions = ActionList.create<Suggestion>()

        for (suggestion in suggestions) {
            // Matching uses the exact runtime class, so a subclass of a mapped class ends up in
            // otherSuggestions.
            if (sectionMap.containsKey(suggestion.javaClass)) {
                sectionMap[suggestion.javaClass]!!.add(suggestion)
            } else {
                otherSuggestions.add(suggestion)
            }
        }

        // second pass - extract the buckets in order and add them to our final list
        val resultList = ActionList.create<Suggestion>()

        if (searchAction != null) {
            resultList.add(searchAction)
            resultList.add(SearchDefaults.instance.create())
        }

        for ((_, value) in sectionMap) {
            resultList.addAll(value)
        }

        resultList.addAll(otherSuggestions)
        return resultList.build()
    }
}
