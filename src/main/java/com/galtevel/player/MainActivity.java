package com.galtevel.player;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadalor.player.R;
import com.galtevel.player.model.Channel;
import com.galtevel.player.model.VodChannel;
import com.galtevel.player.util.DelayedHandler;
import com.galtevel.player.widget.LiveInfoView;
import com.galtevel.player.widget.MediaControllerView;
import com.galtevel.player.widget.QHDMenuView;
import com.galtevel.player.widget.VideoLoadingView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/**
 * Plays the channels and films chosen in the TV menu.
 */
public class MainActivity extends AppCompatActivity implements QHDMenuView.ChannelAction {
  @BindView(R.id.loading_view) VideoLoadingView loadingView;
  @BindView(R.id.video_view) PlayerView mVideoView;
  @BindView(R.id.menu_view) QHDMenuView mMenuView;
  @BindView(R.id.info_view) LiveInfoView infoView;
  @BindView(R.id.cv) MediaControllerView cv;
  @BindView(R.id.tv_num) TextView tvNum;

  private SimpleExoPlayer player;
  private DefaultBandwidthMeter bandwidthMeter;
  private DataSource.Factory dataSourceFactory;
  private final DelayedHandler numberTask = new DelayedHandler();
  private final DelayedHandler speedTask = new DelayedHandler();
  private boolean playingFilm;

  @Override protected void onCreate(Bundle b) {
    super.onCreate(b);
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);
    bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
    dataSourceFactory = ((MApplication) getApplication()).createDataSourceFactory(bandwidthMeter);
    player = new SimpleExoPlayer.Builder(this).setBandwidthMeter(bandwidthMeter).build();
    player.addListener(new Player.Listener() {
      @Override public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_BUFFERING) {
          loadingView.hideState();
          loadingView.setVisibility(View.VISIBLE);
          showSpeed();
        } else if (state == Player.STATE_READY) {
          speedTask.cancel();
          loadingView.setVisibility(View.GONE);
          if (playingFilm) cv.show();
        }
      }

      @Override public void onPlayerError(PlaybackException error) {
        speedTask.cancel();
        if (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
          || error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT) {
          loadingView.showNetworkError();
        } else {
          loadingView.showError();
        }
      }
    });
    mVideoView.setPlayer(player);
    cv.setMediaPlayer(player);
    mMenuView.setOnAction(this);
    // Shown once the views are attached, so that the menu can take the focus.
    mMenuView.post(mMenuView::show);
  }

  private void showSpeed() {
    loadingView.setSpeed(bandwidthMeter.getBitrateEstimate() / C.BITS_PER_BYTE);
    speedTask.post(this::showSpeed, 1000);
  }

  private void play(String url) {
    MediaItem item = MediaItem.fromUri(url);
    String path = Uri.parse(url).getPath();
    MediaSource source = path != null && path.endsWith(".m3u8")
      ? new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(item)
      : new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(item);
    player.setMediaSource(source);
    player.prepare();
    player.setPlayWhenReady(true);
  }

  @Override public void onChannelSelected(Channel channel) {
    playingFilm = false;
    cv.setVisibility(View.GONE);
    infoView.show(channel.name);
    play(channel.url);
  }

  @Override public void onVodChannelSelected(VodChannel vodChannel) {
    playingFilm = true;
    infoView.show(vodChannel.name);
    play(vodChannel.url);
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (mMenuView.getVisibility() == View.VISIBLE) {
      return super.onKeyDown(keyCode, event);
    }
    switch (keyCode) {
      case KeyEvent.KEYCODE_ENTER:
      case KeyEvent.KEYCODE_DPAD_CENTER:
      case KeyEvent.KEYCODE_MENU:
        mMenuView.show();
        return true;
      case KeyEvent.KEYCODE_DPAD_UP:
        mMenuView.playPrevious();
        return true;
      case KeyEvent.KEYCODE_DPAD_DOWN:
        mMenuView.playNext();
        return true;
      case KeyEvent.KEYCODE_DPAD_LEFT:
        cv.seekByFraction(-0.1f);
        return true;
      case KeyEvent.KEYCODE_DPAD_RIGHT:
        cv.seekByFraction(0.1f);
        return true;
      case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
        if (!playingFilm) break;
        cv.togglePlayPause();
        return true;
    }
    if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
      tvNum.append(String.valueOf(keyCode - KeyEvent.KEYCODE_0));
      tvNum.setVisibility(View.VISIBLE);
      numberTask.post(() -> {
        mMenuView.playChannelAt(Integer.parseInt(tvNum.getText().toString()));
        tvNum.setText("");
        tvNum.setVisibility(View.GONE);
      }, 2000);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    numberTask.cancel();
    speedTask.cancel();
    player.release();
  }
}
