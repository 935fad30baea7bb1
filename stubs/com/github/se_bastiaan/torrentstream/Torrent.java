// Stand-in for TorrentStream's Torrent (com.github.se_bastiaan.torrentstream), which no registry
// here serves; no torrent engine is either, so it only names the link being streamed.
package com.github.se_bastiaan.torrentstream;

public class Torrent {
  private final String link;

  public Torrent(String link) {
    this.link = link;
  }

  @Override public String toString() {
    return link;
  }
}
