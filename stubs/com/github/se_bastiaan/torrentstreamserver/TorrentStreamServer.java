// Stand-in for TorrentStreamServer (com.github.se_bastiaan.torrentstreamserver), which no
// registry here serves, and no torrent engine either: startStream serves the content that an
// http or file link names over HTTP on the host and port given and reports onServerReady with
// that address; a link it cannot open (a magnet link) reports onStreamError.
package com.github.se_bastiaan.torrentstreamserver;

import android.os.Handler;
import android.os.Looper;

import com.github.se_bastiaan.torrentstream.Torrent;
import com.github.se_bastiaan.torrentstream.TorrentOptions;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class TorrentStreamServer {
  private static TorrentStreamServer instance;
  private final Handler main = new Handler(Looper.getMainLooper());
  private final List<TorrentServerListener> listeners = new ArrayList<>();
  private TorrentOptions options;
  private String host = "127.0.0.1";
  private int port = 8080;
  private boolean started;
  private HttpServer server;

  public static synchronized TorrentStreamServer getInstance() {
    if (instance == null) {
      instance = new TorrentStreamServer();
    }
    return instance;
  }

  public void setTorrentOptions(TorrentOptions options) {
    this.options = options;
  }

  public void setServerHost(String host) {
    this.host = host;
  }

  public void setServerPort(int port) {
    this.port = port;
  }

  public void startTorrentStream() {
    started = true;
  }

  public void addListener(TorrentServerListener listener) {
    listeners.add(listener);
  }

  public void removeListener(TorrentServerListener listener) {
    listeners.remove(listener);
  }

  public void startStream(final String link) throws IOException, TorrentStreamNotInitializedException {
    if (!started) {
      throw new TorrentStreamNotInitializedException();
    }
    final Torrent torrent = new Torrent(link);
    // Unlike the library, which downloads a magnet or torrent link with its engine, a link here
    // that is not http, https, file or an existing file only gets onStreamError.
    if (!link.startsWith("http://") && !link.startsWith("https://") && !link.startsWith("file:")
        && !new File(link).isFile()) {
      final Exception e = new IOException("no torrent engine here for " + link);
      main.post(() -> {
        for (TorrentServerListener l : new ArrayList<>(listeners)) l.onStreamError(torrent, e);
      });
      return;
    }
    stopServer();
    server = HttpServer.create(new InetSocketAddress(host, port), 0);
    // The library serves the torrent's video as it downloads, but here /video streams the link's
    // own content in one piece, and no call here makes onStreamPrepared, onStreamStarted,
    // onStreamReady or onStreamProgress.
    server.createContext("/video", exchange -> {
      InputStream in;
      try {
        in = open(link);
      } catch (IOException e) {
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
        return;
      }
      try (InputStream body = in; OutputStream out = exchange.getResponseBody()) {
        exchange.sendResponseHeaders(200, 0);
        body.transferTo(out);
      }
    });
    server.start();
    final String url = "http://" + host + ":" + server.getAddress().getPort() + "/video";
    main.post(() -> {
      for (TorrentServerListener l : new ArrayList<>(listeners)) l.onServerReady(url);
    });
  }

  private static InputStream open(String link) throws IOException {
    return link.startsWith("/") ? new FileInputStream(link) : new URL(link).openStream();
  }

  private void stopServer() {
    if (server != null) {
      server.stop(0);
      server = null;
    }
  }

  public void stopTorrentStream() {
    stopServer();
    started = false;
    for (TorrentServerListener l : new ArrayList<>(listeners)) l.onStreamStopped();
  }
}
