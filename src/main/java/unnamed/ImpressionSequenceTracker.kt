package unnamed

/**
 * State machine that accepts a log only when its title names a valid next impression type.
 */
class ImpressionSequenceTracker : ImpressionSequence {
    
    override val name: String = "Impression Sequence"
    
    override var currentState: ImpressionType? = null
    
    
    /*
    * The keys are the impression type (state) and values are the valid next log events.
    */
    private val transitions: Map<ImpressionType, List<ImpressionType>>
    
    constructor() {
        this.transitions = mapOf(
            ImpressionType.IMPRESSION to
                UnifiedCardEventGroups.viewEventTypes,
            ImpressionType.LONG_DWELL_VIEW to
                UnifiedCardEventGroups.displayEventTypes,
            ImpressionType.DISPLAY_SESSION to
                UnifiedCardEventGroups.sessionEventTypes
        )
    }
    
    /**
     * @param log The log event whose title names the impression type
     * @return `true` if the current state has transitioned, `false` otherwise
     */
    override fun applyLog(log: LogEvent): Boolean {
        val impressionType = log.title
        // A sequence must start with IMPRESSION; any other log is ignored while there is no state.
        if (currentState == null) {
            // valueOf throws IllegalArgumentException when the title is not an ImpressionType
            // name.
            if (ImpressionType.valueOf(impressionType) === ImpressionType.IMPRESSION) {
                currentState = ImpressionType.IMPRESSION
                return true
            }
        } else {
            // A state with no entry in transitions has no successors, so it is final.
            val nextStates = getNextStates(currentState!!)
            if (nextStates.any {
                it == ImpressionType.valueOf(
                    impressionType
                )
            }) {
                // The state moves only to a listed successor; any other log leaves it unchanged.
                currentState = ImpressionType.valueOf(impressionType)
                return true
            }
        }
        return false
    }
    
    
    /*
    * Returns the impression types that may follow the given state.
    */
    fun getNextStates(state: ImpressionType): List<ImpressionType> = this.transitions[state] ?: emptyList()
}
