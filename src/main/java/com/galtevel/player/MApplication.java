/*
 * Builds ExoPlayer data source factories that share one user agent string and report transfers to
 * the caller's bandwidth meter. The user agent is made in onCreate from the app name.
 */
package com.galtevel.player;

import androidx.multidex.MultiDexApplication;

import com.quadalor.player.R;
import com.galtevel.player.core.AppInitializer;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

/**
 * Application that provides the data source factories used for playback.
 */
public class MApplication extends MultiDexApplication{

  protected String userAgent;

  public DataSource.Factory createDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
    // The default factory serves local and asset URIs itself and hands http and https URIs to the
    // HTTP factory below. The same meter is passed to both.
    return new DefaultDataSourceFactory(this, bandwidthMeter,
      createHttpDataSourceFactory(bandwidthMeter));
  }

  /** Returns whether extension renderers should be used. */
  public boolean hasExtensions() {
    // Both operands are the same literal, so this returns true on every call.
    return "withExtensions".equals("withExtensions");
  }

  public HttpDataSource.Factory createHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
    return new DefaultHttpDataSource.Factory().setUserAgent(userAgent).setTransferListener(bandwidthMeter);
  }

  @Override public void onCreate() {
    super.onCreate();
    AppInitializer.init(this);
    // userAgent is null until this line runs, so any factory built before then gets a null user
    // agent.
    userAgent = Util.getUserAgent(this, getResources().getString(R.string.app_name));
  }
}
