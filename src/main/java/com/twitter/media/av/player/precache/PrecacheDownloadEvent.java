/*
 * Event value carrying a count of bytes downloaded during precaching.
 */
package com.twitter.media.av.player.precache;

public class PrecacheDownloadEvent {

  public final long downloadedBytes;

  public PrecacheDownloadEvent(final long downloadedBytes) {
    this.downloadedBytes = downloadedBytes;
  }
}
