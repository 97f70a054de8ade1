/*
 * Looks up the provider for a class in a ClassMap built from the injected map and returns its
 * graph, or null when nothing matches.
 */
package unnamed

class FeatureGraphProvider(
    featureGraphMap: Map<Class<out HasObjectGraphs>, Provider4<FeatureGraph>>
) : FeatureGraphSource {

    private val graphCache = ClassMap<HasObjectGraphs, Provider4<FeatureGraph>>(featureGraphMap)

    override fun getFeatureGraph(hasObjectGraphsClass: Class<out HasObjectGraphs>): FeatureGraph? {
        return graphCache.valueFor(hasObjectGraphsClass)?.get()
    }
}
