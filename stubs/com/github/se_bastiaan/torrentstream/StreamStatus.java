// Stand-in for TorrentStream's download status (com.github.se_bastiaan.torrentstream): the
// stand-in server reports no progress, so it carries nothing.
package com.github.se_bastiaan.torrentstream;

public class StreamStatus {
}
