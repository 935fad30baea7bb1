/*
 * Robolectric tests of MainActivity's menu lists and settings through MenuDriver: the regular list
 * orders channels by play count, favourites gather marked channels, films and series, and the
 * settings entries cover days remaining, the tutorial, software update, factory reset and auto
 * start at boot. Helpers toggle an item's box through its long-press dialog and read a row's
 * texts.
 */
package com.galtevel.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galtevel.player.util.ApiRequests;
import com.galtevel.player.util.AppUtil;
import com.galtevel.player.util.Prefs;
import com.quadalor.player.R;
import com.quadalor.player.TestServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The menu's regular channels, favourites and settings. */
@RunWith(RobolectricTestRunner.class)
public class MenuListsAndSettingsTest {
  @Rule public TestServer server = new TestServer();

  /**
   * Long-presses the first item whose text contains name, toggles the given box in the dialog that
   * opens, dismisses it and shows the menu again; no match fails the test.
   */
  private static void longPressAndToggle(MenuDriver menu, int row, String name, int box) {
    ViewGroup items = menu.row(row);
    for (int i = 0; i < items.getChildCount(); i++) {
      if (menu.text(items, i).contains(name)) {
        items.getChildAt(i).performLongClick();
        ((CheckBox) MenuDriver.dialog().findViewById(box)).toggle();
        MenuDriver.dialog().dismiss();
        menu.activity.mMenuView.show();
        return;
      }
    }
    throw new AssertionError(name);
  }

  /**
   * Each item's text is followed by a bar, so "A|B|" means exactly the items A and then B.
   */
  private static String texts(MenuDriver menu, int row) {
    StringBuilder texts = new StringBuilder();
    for (int i = 0; i < menu.row(row).getChildCount(); i++) {
      texts.append(menu.text(menu.row(row), i)).append('|');
    }
    return texts.toString();
  }

  @Test public void regularChannelsListTheMostPlayedFirst() {
    MenuDriver menu = new MenuDriver();
    menu.click(1, "News");
    menu.waitForRows(3);
    menu.click(2, "World News");
    menu.click(2, "City News");
    menu.click(2, "City News");
    // Root entry 3 lists the regular channels in its row 1.
    menu.menu(3);
    menu.waitForRows(2);
    // World News was played once and City News twice, so City News comes first.
    assertEquals("City News|World News|", texts(menu, 1));
    menu.click(1, "World News");
    menu.assertPlaying("world-news.m3u8");
  }

  @Test public void favouriteChannelFilmAndSeriesAreListedAndUnmarkingRemovesThem() {
    MenuDriver menu = new MenuDriver();
    menu.click(1, "News");
    menu.waitForRows(3);
    // A channel, a film and a series are marked, each from its own root entry.
    longPressAndToggle(menu, 2, "Weather", R.id.cb_favorite);
    menu.menu(2);
    menu.waitForRows(2);
    menu.click(1, "Nature");
    menu.waitForRows(3);
    longPressAndToggle(menu, 2, "Deep Blue", R.id.cb_favorite);
    menu.menu(1);
    menu.waitForRows(2);
    longPressAndToggle(menu, 1, "Harbour Town", R.id.cb_favorite);
    menu.menu(4);
    menu.waitForRows(2);
    // Favourites at root entry 4 keep the order of marking, each text with the favourite prefix
    // and the locked series with an extra suffix.
    assertEquals("\u2605 Weather|\u2605 Deep Blue|\u2605 Harbour Town \uD83D\uDD12|", texts(menu, 1));
    longPressAndToggle(menu, 1, "Deep Blue", R.id.cb_favorite);
    // Moving the focus away and back reloads the row, which must then drop Deep Blue.
    menu.menu(0);
    menu.menu(4);
    assertEquals("\u2605 Weather|\u2605 Harbour Town \uD83D\uDD12|", texts(menu, 1));
    menu.click(1, "Weather");
    menu.assertPlaying("weather.m3u8");

    // Playing hid the menu, so it is shown again; the locked series still asks for the password
    // from favourites.
    menu.activity.mMenuView.show();
    menu.click(1, "Harbour Town");
    menu.unlockByRemote();
    menu.key(KeyEvent.KEYCODE_DPAD_CENTER);
    menu.assertPlaying("harbour-town-s01.m3u8");
  }

  @Test public void daysRemainingKeepsTheCachedMessageAndTheTutorialShowsItsText() {
    Prefs.put("active_code", "1700000001");
    Prefs.put("active_msg", "12 days remaining");
    MenuDriver menu = settings(1);
    ViewGroup days = (ViewGroup) menu.activity.mMenuView.getChildAt(2);
    // After a fixed 500 ms wait, the code and the cached message must both still be shown.
    long end = System.currentTimeMillis() + 500;
    TestServer.waitFor(() -> System.currentTimeMillis() > end);
    assertEquals("Activation code: 1700000001", ((TextView) days.getChildAt(0)).getText().toString());
    assertEquals("12 days remaining", ((TextView) days.getChildAt(1)).getText().toString());
    // Focusing settings entry 2 replaces row 2 with the tutorial text.
    menu.row(1).getChildAt(2).requestFocus();
    ViewGroup detail = (ViewGroup) menu.activity.mMenuView.getChildAt(2);
    assertEquals(menu.activity.getString(R.string.tutorial_text), ((TextView) detail.getChildAt(0)).getText().toString());
  }

  /**
   * Opens the settings root entry and focuses the entry at index item in its list.
   */
  private MenuDriver settings(int item) {
    MenuDriver menu = new MenuDriver();
    menu.menu(5);
    menu.waitForRows(2);
    menu.row(1).getChildAt(item).requestFocus();
    return menu;
  }

  /** On a TV-sized screen, where the update page has room beside the menu's rows. */
  @Config(qualifiers = "w960dp-h540dp")
  @Test public void softwareUpdateDownloadsANewerVersionAndStartsTheInstaller() throws Exception {
    // Entry 0 is the software update page.
    MenuDriver menu = settings(0);
    TestServer.waitFor(() -> menu.activity.findViewById(R.id.fl_root).getVisibility() == View.VISIBLE);
    assertEquals(menu.activity.getString(R.string.found_new_version),
      ((TextView) menu.activity.findViewById(R.id.tv_new)).getText().toString());
    // Both Left and Up from the download button must return focus to the list's first entry.
    for (int key : new int[] {KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP}) {
      menu.activity.findViewById(R.id.btn_download).requestFocus();
      menu.key(key);
      assertTrue(menu.row(1).getChildAt(0).hasFocus());
    }
    menu.activity.findViewById(R.id.btn_download).performClick();
    Application app = RuntimeEnvironment.getApplication();
    TestServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent install = shadowOf(app).getNextStartedActivity();
    // The installer is started with a view intent for the APK type and a content URI, not a file
    // path.
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
    assertEquals("content", install.getData().getScheme());
    // An APK is a zip archive, so the downloaded file must begin with PK.
    assertTrue(new String(Files.readAllBytes(new File(AppUtil.getApkPath(app, "1.1")).toPath())).startsWith("PK"));

    // With the server stopped, a second download closes its dialog and shows check_network.
    server.server.stop();
    menu.activity.findViewById(R.id.btn_download).performClick();
    Dialog download = MenuDriver.dialog();
    TestServer.waitFor(() -> !download.isShowing());
    assertEquals(app.getString(R.string.check_network), ShadowToast.getTextOfLatestToast());
  }

  @Test public void softwareUpdateOfTheSameVersionSaysItIsTheNewest() {
    Application app = RuntimeEnvironment.getApplication();
    // The test treats an installed versionCode of 2 as the version on offer, so no newer version
    // is found.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
    MenuDriver menu = settings(0);
    TestServer.waitFor(() -> menu.activity.findViewById(R.id.fl_root).getVisibility() == View.VISIBLE);
    assertEquals(app.getString(R.string.newest_version),
      ((TextView) menu.activity.findViewById(R.id.tv_new)).getText().toString());
    assertEquals(View.GONE, menu.activity.findViewById(R.id.fl_bottom).getVisibility());
  }

  @Test public void factoryResetClearsTheLocalStoreAndOpensLogin() {
    Prefs.put("active_code", "1700000001");
    MenuDriver menu = new MenuDriver();
    menu.click(1, "News");
    menu.waitForRows(3);
    menu.click(2, "Weather");
    // Playing Weather puts one channel in the regular list.
    assertEquals(1, ApiRequests.getRegularChannels().size());
    menu.menu(5);
    menu.waitForRows(2);
    // The reset entry, index 3, acts through the confirmation dialog its long press opens.
    menu.row(1).getChildAt(3).performLongClick();
    MenuDriver.dialog().findViewById(R.id.btn_yes).performClick();
    // Confirming empties the regular list, clears the code and the last channel, starts
    // LoginActivity and finishes this activity.
    assertTrue(ApiRequests.getRegularChannels().isEmpty());
    assertEquals("", Prefs.get("active_code"));
    assertEquals("", Prefs.get("channelName"));
    TestServer.waitFor(() -> shadowOf(menu.activity).peekNextStartedActivity() != null);
    assertEquals(LoginActivity.class.getName(), shadowOf(menu.activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(menu.activity.isFinishing());

    // A second activity repeats the reset and then gets Back.
    MenuDriver closed = settings(3);
    closed.row(1).getChildAt(3).performLongClick();
    MenuDriver.dialog().findViewById(R.id.btn_yes).performClick();
    closed.key(KeyEvent.KEYCODE_BACK);
    // After three seconds of idle time, exactly one LoginActivity start must be recorded, so the
    // Back press starts no second one.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    assertEquals(LoginActivity.class.getName(), shadowOf(closed.activity).getNextStartedActivity().getComponent().getClassName());
    assertNull(shadowOf(closed.activity).getNextStartedActivity());
  }

  @Test public void autoStartBoxDecidesWhetherTheBootStartsTheApp() {
    MenuDriver menu = settings(4);
    Application app = RuntimeEnvironment.getApplication();
    // The auto start box is the first child of row 2.
    CheckBox box = (CheckBox) ((ViewGroup) menu.activity.mMenuView.getChildAt(2)).getChildAt(0);
    box.setChecked(true);
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    TestServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
    // With the box checked, a boot broadcast must start SplashActivity.
    assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    box.setChecked(false);
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    shadowOf(android.os.Looper.getMainLooper()).idle();
    // Unchecked, the boot broadcast starts nothing, and the box stays unchecked.
    assertNull(shadowOf(app).getNextStartedActivity());
    assertFalse(box.isChecked());
  }
}
