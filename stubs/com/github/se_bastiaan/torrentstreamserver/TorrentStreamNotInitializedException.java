// Stand-in for TorrentStreamServer's exception (com.github.se_bastiaan.torrentstreamserver):
// startStream before startTorrentStream.
package com.github.se_bastiaan.torrentstreamserver;

public class TorrentStreamNotInitializedException extends Exception {
  public TorrentStreamNotInitializedException() {
    super("startTorrentStream was not called");
  }
}
