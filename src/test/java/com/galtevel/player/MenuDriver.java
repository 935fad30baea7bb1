package com.galtevel.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.galtevel.player.api.ApiClient;
import com.quadalor.player.R;
import com.quadalor.player.TestServer;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives MainActivity and its TV menu the way a remote control does.
 */
public class MenuDriver {
  public final MainActivity activity;

  /** Starts MainActivity on a device without touch screen and waits for the root packages. */
  public MenuDriver() {
    InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    TestServer.waitFor(() -> activity.mMenuView.getChildCount() >= 2);
  }

  public void waitForRows(int count) {
    TestServer.waitFor(() -> activity.mMenuView.getChildCount() == count);
  }

  /** The item views of a menu row. */
  public ViewGroup row(int index) {
    return (ViewGroup) ((ViewGroup) activity.mMenuView.getChildAt(index)).getChildAt(0);
  }

  public String text(ViewGroup row, int item) {
    View view = row.getChildAt(item);
    TextView text = view instanceof TextView ? (TextView) view : view.findViewById(R.id.tv_menu);
    return text.getText().toString();
  }

  /** Clicks the item of that row whose text contains name. */
  public void click(int row, String name) {
    ViewGroup items = row(row);
    for (int i = 0; i < items.getChildCount(); i++) {
      if (text(items, i).contains(name)) {
        items.getChildAt(i).performClick();
        return;
      }
    }
    throw new AssertionError(name + " is not in row " + row);
  }

  public void menu(int item) {
    row(0).getChildAt(item).requestFocus();
  }

  /** A remote's key, handed to the window in front as the framework does, its focus moves included. */
  public void key(int keyCode) {
    shadowOf(Looper.getMainLooper()).idle();
    List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
    ViewRootImpl front = windows.get(windows.size() - 1).getViewRootImpl();
    front.windowFocusChanged(true);
    front.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    front.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Types the lock password on the remote and presses OK: the lock dialog closes and the next one opens. */
  public void unlockByRemote() {
    Dialog lock = dialog();
    for (char digit : "0000".toCharArray()) key(KeyEvent.KEYCODE_0 + digit - '0');
    key(KeyEvent.KEYCODE_ENTER);
    assertFalse(lock.isShowing());
    TestServer.waitFor(() -> dialog() != lock);
  }

  /** The address the player was last given. */
  public String playing() {
    return activity.mVideoView.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
  }

  public void assertPlaying(String stream) {
    TestServer.waitFor(() -> activity.mVideoView.getPlayer().getCurrentMediaItem() != null);
    assertEquals(System.getProperty(ApiClient.SERVER_PROPERTY) + "streams/" + stream, playing());
  }

  public static Dialog dialog() {
    return ShadowDialog.getLatestDialog();
  }
}
