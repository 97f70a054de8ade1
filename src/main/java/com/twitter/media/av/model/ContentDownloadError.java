/*
 * Exception describing a failed content download through its status code, URL and response
 * headers. No message is passed to the superclass, so callers read the public fields instead of
 * getMessage.
 */
package com.twitter.media.av.model;

import java.util.Map;

public class ContentDownloadError extends Exception {
  public final int statusCode;
  public final String url;

  public final Map<String, String> responseHeaders;

  public ContentDownloadError(final Map<String, String> responseHeaders,
                              final int statusCode,
                              final String url) {
    this.responseHeaders = responseHeaders;
    this.statusCode = statusCode;
    this.url = url;
  }
}
