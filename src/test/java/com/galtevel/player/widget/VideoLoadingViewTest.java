/*
 * Exercises VideoLoadingView on its own. It covers how the download-speed label is formatted and
 * shown, and how the state image switches between the video-error and network-error drawables and
 * hides again.
 */
package com.galtevel.player.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadalor.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoLoadingViewTest {

  /**
   * These fields are rebuilt for each test method, because JUnit creates a new instance per test,
   * so one test's state does not reach the other.
   */
  private final VideoLoadingView view = new VideoLoadingView(RuntimeEnvironment.getApplication());
  private final TextView speed = view.findViewById(R.id.tv_speed);
  private final ImageView state = view.findViewById(R.id.video_state);

  @Test public void speedIsShownPerSecondInItsUnit() {
    view.setSpeed(0);
    assertEquals("0 B/s", speed.getText().toString());
    assertEquals(View.VISIBLE, speed.getVisibility());
    view.setSpeed(999);
    assertEquals("999 B/s", speed.getText().toString());
    view.setSpeed(1500);
    assertEquals("1.5 KB/s", speed.getText().toString());
    // At 2,500,000 the label reads 2.50 MB/s, so the MB step divides by 1,000,000, not 1,048,576.
    // KB values get one decimal (1500 gives 1.5) and MB values get two.
    view.setSpeed(2_500_000);
    assertEquals("2.50 MB/s", speed.getText().toString());
  }

  @Test public void errorsShowTheirImageUntilHidden() {
    // The view starts hidden, which proves that showError makes the whole view visible, not just
    // the state image.
    view.setVisibility(View.GONE);
    view.showError();
    assertEquals(View.VISIBLE, view.getVisibility());
    assertEquals(View.VISIBLE, state.getVisibility());
    assertEquals(R.drawable.video_error_bg, shadowOf(state.getDrawable()).getCreatedFromResId());
    view.showNetworkError();
    assertEquals(R.drawable.network_error_bg, shadowOf(state.getDrawable()).getCreatedFromResId());
    view.hideState();
    assertEquals(View.GONE, state.getVisibility());
  }
}
