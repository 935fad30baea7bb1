// Stand-in for TorrentStream's options (com.github.se_bastiaan.torrentstream.TorrentOptions):
// where a torrent engine would save its files; the stand-in saves none.
package com.github.se_bastiaan.torrentstream;

import java.io.File;

public class TorrentOptions {
  File saveLocation;
  boolean removeFilesAfterStop;

  public static class Builder {
    private final TorrentOptions options = new TorrentOptions();

    public Builder saveLocation(File location) {
      options.saveLocation = location;
      return this;
    }

    public Builder removeFilesAfterStop(boolean remove) {
      options.removeFilesAfterStop = remove;
      return this;
    }

    public TorrentOptions build() {
      return options;
    }
  }
}
