/*
 * Reads the "viewer" field of a response into ViewerQuery.Data. Any result from selectName other
 * than 0 ends the loop and returns the data built so far.
 */
package unnamed

public object ViewerResponseAdapter : Adapter<ViewerQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("viewer")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerQuery.Data {
    var viewer: ViewerQuery.Viewer? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> viewer = V16_ViewerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> return ViewerQuery.Data(viewer)
      }
    }
  }
}
