package unnamed

/**
 * name and value start null; properties is fixed per instance.
 */
class InspectorInfo {
    var name: String? = null
    var value: Any? = null
    val properties = PropertyList()
}
