// Stand-in for TorrentStreamServer's listener (com.github.se_bastiaan.torrentstreamserver).
package com.github.se_bastiaan.torrentstreamserver;

import com.github.se_bastiaan.torrentstream.StreamStatus;
import com.github.se_bastiaan.torrentstream.Torrent;

public interface TorrentServerListener {
  void onStreamPrepared(Torrent torrent);

  void onStreamStarted(Torrent torrent);

  void onStreamError(Torrent torrent, Exception e);

  void onStreamReady(Torrent torrent);

  void onStreamProgress(Torrent torrent, StreamStatus status);

  void onStreamStopped();

  void onServerReady(String url);
}
