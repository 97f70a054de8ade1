/*
 * Turns a response into a view binder by parsing it, then passing the result through Provisions.
 */
package unnamed;

public final class ResponseMapper implements Provider3<ViewBinder7<?, ?>> {

  public static ViewBinder7<?, ?> mapResponse(ResponseModule.Response response) {
    return Provisions.wrapProvisionOrThrowStateException(ResponseParser.parse(response));
  }
}
