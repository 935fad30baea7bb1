/*
 * Robolectric tests that drive MainActivity's menu through MenuDriver against TestServer's
 * catalogue: live channels, series seasons and films chosen in the menu, locked items, restoring
 * the last chosen path, the playback keys, channel up and down, and typed channel numbers.
 * Playback is checked through the stream address handed to the player.
 */
package com.galtevel.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galtevel.player.util.Prefs;
import com.galtevel.player.widget.ListRowView;
import com.quadalor.player.R;
import com.quadalor.player.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Rule public TestServer server = new TestServer();

  /** Opens News, where the live channels are World News, City News and Weather. */
  private MenuDriver news() {
    MenuDriver menu = new MenuDriver();
    menu.click(1, "News");
    menu.waitForRows(3);
    return menu;
  }

  @Test public void liveChannelChosenInTheMenuPlaysAndItsPathIsRestored() {
    MenuDriver menu = new MenuDriver();
    menu.click(1, "Sports");
    menu.waitForRows(3);
    menu.click(2, "Football");
    menu.waitForRows(4);
    menu.click(3, "Football Two");
    menu.assertPlaying("football-two.m3u8");
    // Choosing a channel hides the menu and saves its three-level path in Prefs.
    assertEquals(View.GONE, menu.activity.mMenuView.getVisibility());
    assertEquals("Sports", Prefs.get("parentName"));
    assertEquals("Football", Prefs.get("packageName"));
    assertEquals("Football Two", Prefs.get("channelName"));
    // OK while playing reopens the menu at the playing channel, with focus on its item.
    menu.key(KeyEvent.KEYCODE_DPAD_CENTER);
    assertEquals(View.VISIBLE, menu.activity.mMenuView.getVisibility());
    assertEquals(4, menu.activity.mMenuView.getChildCount());
    assertTrue(menu.row(3).getChildAt(1).hasFocus());

    // A second activity rebuilds the same four rows from the saved names; selections 1, 0 and 1
    // are where Sports, Football and Football Two sit in rows 1 to 3, the last being the item
    // focused above.
    MenuDriver again = new MenuDriver();
    again.waitForRows(4);
    assertEquals(1, ((ListRowView) again.activity.mMenuView.getChildAt(1)).getSelection());
    assertEquals(0, ((ListRowView) again.activity.mMenuView.getChildAt(2)).getSelection());
    assertEquals(1, ((ListRowView) again.activity.mMenuView.getChildAt(3)).getSelection());
  }

  @Test public void seriesSeasonPlaysItsEpisode() {
    MenuDriver menu = new MenuDriver();
    // Focusing a root entry is enough to load its rows; no click is needed.
    menu.menu(1);
    menu.waitForRows(2);
    menu.click(1, "Drama");
    menu.waitForRows(3);
    menu.click(2, "Space Crew");
    TestServer.waitFor(() -> MenuDriver.dialog() != null && MenuDriver.dialog().isShowing());
    ViewGroup seasons = (ViewGroup) MenuDriver.dialog().findViewById(android.R.id.content);
    ViewGroup series = (ViewGroup) seasons.getChildAt(0);
    // The season dialog's layout holds four children, and the one at index 1 plays season one.
    assertEquals(4, series.getChildCount());
    series.getChildAt(1).performClick();
    menu.assertPlaying("space-crew-s01.m3u8");
  }

  @Test public void filmPlaysFromItsInfoDialogAndTheControllerSeeksAndPauses() {
    MenuDriver menu = new MenuDriver();
    menu.menu(2);
    menu.waitForRows(2);
    menu.click(1, "Classics");
    menu.waitForRows(3);
    menu.click(2, "The Long Road");
    Dialog info = MenuDriver.dialog();
    // Clicking the logo in the info dialog closes it and starts the film.
    info.findViewById(R.id.iv_logo).performClick();
    assertFalse(info.isShowing());
    menu.assertPlaying("the-long-road.m3u8");
    SeekBar bar = menu.activity.cv.findViewById(R.id.sb);
    // The seek bar's maximum must reach 600000 ms, ten minutes, before any seek.
    TestServer.waitFor(() -> bar.getMax() == 600000);
    // From the start, one right press must land exactly on 20000 ms, a 20-second step.
    menu.key(KeyEvent.KEYCODE_DPAD_RIGHT);
    assertEquals(View.VISIBLE, menu.activity.cv.getVisibility());
    TestServer.waitFor(() -> menu.activity.mVideoView.getPlayer().getCurrentPosition() == 20000);
    assertEquals(20000, bar.getProgress());
    menu.key(KeyEvent.KEYCODE_DPAD_LEFT);
    // A second step back would reach -20000 ms; the position stops at zero instead, shown as
    // 00:00.
    menu.key(KeyEvent.KEYCODE_DPAD_LEFT);
    assertEquals("00:00", ((TextView) menu.activity.cv.findViewById(R.id.tv_current)).getText().toString());
    menu.key(KeyEvent.KEYCODE_DPAD_RIGHT);
    TestServer.waitFor(() -> menu.activity.mVideoView.getPlayer().getCurrentPosition() == 20000);
    menu.key(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
    assertFalse(menu.activity.mVideoView.getPlayer().getPlayWhenReady());
    menu.activity.cv.findViewById(R.id.iv_play).performClick();
    assertTrue(menu.activity.mVideoView.getPlayer().getPlayWhenReady());
    // OK, Back and OK again must end with the menu on screen.
    menu.key(KeyEvent.KEYCODE_DPAD_CENTER);
    menu.key(KeyEvent.KEYCODE_BACK);
    menu.key(KeyEvent.KEYCODE_DPAD_CENTER);
    assertEquals(View.VISIBLE, menu.activity.mMenuView.getVisibility());
  }

  @Test public void lockedSeriesOpensItsSeasonsOnceThePasswordIsTypedOnTheRemote() {
    MenuDriver menu = new MenuDriver();
    menu.menu(1);
    menu.waitForRows(2);
    menu.click(1, "Harbour Town");
    // Typing 0000 and Enter on the remote closes the lock dialog and waits for the next one, where
    // OK plays season one.
    menu.unlockByRemote();
    menu.key(KeyEvent.KEYCODE_DPAD_CENTER);
    menu.assertPlaying("harbour-town-s01.m3u8");
  }

  @Test public void lockedChannelPlaysOnlyAfterTheRightPassword() {
    MenuDriver menu = new MenuDriver();
    menu.click(1, "Late Night");
    menu.waitForRows(3);
    menu.click(2, "Midnight Movies");
    Dialog lock = MenuDriver.dialog();
    // A wrong password keeps the dialog open and gives the player nothing to play.
    TestActivityTest.typePassword(lock, "1111");
    assertTrue(lock.isShowing());
    assertEquals(null, menu.activity.mVideoView.getPlayer().getCurrentMediaItem());
    TestActivityTest.typePassword(lock, "0000");
    assertFalse(lock.isShowing());
    menu.assertPlaying("midnight-movies.m3u8");
  }

  @Test public void channelUpAndDownWrapAround() {
    MenuDriver menu = news();
    menu.click(2, "World News");
    menu.assertPlaying("world-news.m3u8");
    // Up from the first of the three News channels wraps to the last, Weather, and Down wraps
    // back.
    menu.key(KeyEvent.KEYCODE_DPAD_UP);
    menu.assertPlaying("weather.m3u8");
    menu.key(KeyEvent.KEYCODE_DPAD_DOWN);
    menu.assertPlaying("world-news.m3u8");
  }

  @Test public void typedNumbersPlayThatChannelAndOutOfRangeIsIgnored() {
    MenuDriver menu = news();
    menu.click(2, "World News");
    // With three channels, 4 is out of range: it is shown, then ignored once the number hides, so
    // World News keeps playing.
    menu.key(KeyEvent.KEYCODE_4);
    assertEquals("4", menu.activity.tvNum.getText().toString());
    TestServer.waitFor(() -> menu.activity.tvNum.getVisibility() == View.GONE);
    menu.assertPlaying("world-news.m3u8");
    // 2 picks the second channel, City News.
    menu.key(KeyEvent.KEYCODE_2);
    TestServer.waitFor(() -> menu.activity.tvNum.getVisibility() == View.GONE);
    menu.assertPlaying("city-news.m3u8");
  }
}
