/*
 * CachedRequest built from a URL string that yields FetchResult4<UrlRequest, ModelFile>.
 */
package unnamed

class UrlRequest(builder: Builder) : CachedRequest<FetchResult4<UrlRequest, ModelFile>>(builder) {

    class Builder(url: String) : CachedRequest.Builder<Builder, FetchResult4<UrlRequest, ModelFile>>(url)
}
