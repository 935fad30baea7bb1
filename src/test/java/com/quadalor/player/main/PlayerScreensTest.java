/*
 * Drives the player screens under Robolectric against the test server. VideosGalleryActivity lists
 * device videos from a test MediaStore provider and opens MainPlayer on a tap. MainPlayer is
 * checked on how it loads each source kind (direct formats, web pages through a quality dialog,
 * torrent, a picked file) and on its speed, volume and resize controls. The helpers build
 * MainPlayer from a source/url intent, then step the main looper until ExoPlayer has a current
 * media item, whose LocalConfiguration gives the URI and MIME type the tests compare.
 */
package com.quadalor.player.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.quadalor.player.R;
import com.quadalor.player.TestServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import me.rosuh.filepicker.config.FilePickerManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest {
  @Rule public TestServer server = new TestServer();

  /** The device's videos: (path, date added) rows, sorted as the query asks. */
  public static class Videos extends ContentProvider {
    /**
     * The rows are static because Robolectric creates the provider instance itself; gallery()
     * fills them before it registers the provider. The second value in each row must be a Long,
     * because the sort casts it.
     */
    static final List<Object[]> rows = new ArrayList<>();

    @Override public boolean onCreate() {
      return true;
    }

    /**
     * Ignores the uri and the selection and returns every row. Each row is added by position under
     * the caller's projection, so its columns are read as path, then date added. The sort argument
     * must be non-null.
     */
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
      List<Object[]> sorted = new ArrayList<>(rows);
      // Example: with dates 1700000100 and 1700000200 and a DESC sort, Long.compare gives -1, and
      // multiplying by -1 gives 1. The newer row therefore comes first, as the gallery test
      // expects.
      sorted.sort((a, b) -> Long.compare((long) a[1], (long) b[1]) * (sort.endsWith("DESC") ? -1 : 1));
      MatrixCursor cursor = new MatrixCursor(projection);
      for (Object[] row : sorted) cursor.addRow(row);
      return cursor;
    }

    @Override public String getType(Uri uri) {
      return null;
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  /**
   * Resets the shared rows and registers the provider under the MediaStore authority, so video
   * queries reach it. It grants the video-read permission before setup, so the activity finds the
   * permission already granted.
   */
  private VideosGalleryActivity gallery(Object[]... videos) {
    Videos.rows.clear();
    Videos.rows.addAll(List.of(videos));
    Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
    return Robolectric.buildActivity(VideosGalleryActivity.class).setup().get();
  }

  private static Intent intent(String source, String url) {
    return new Intent(RuntimeEnvironment.getApplication(), MainPlayer.class)
      .putExtra("source", source).putExtra("url", url);
  }

  /**
   * Setup runs create, start and resume, so the player has read its source and url extras by the
   * time this returns.
   */
  private static MainPlayer player(String source, String url) {
    return Robolectric.buildActivity(MainPlayer.class, intent(source, url)).setup().get();
  }

  /**
   * Waits until a player is attached and has a current item. For web sources the item appears only
   * after server round trips.
   */
  private static MediaItem.LocalConfiguration playing(MainPlayer player) {
    TestServer.waitFor(() -> player.binding.playerView.getPlayer() != null
      && player.binding.playerView.getPlayer().getCurrentMediaItem() != null);
    return player.binding.playerView.getPlayer().getCurrentMediaItem().localConfiguration;
  }

  /**
   * Builds the URL of a file that the test server serves under its media path.
   */
  private String media(String path) {
    return server.server.address() + "media/" + path;
  }

  @Test public void galleryListsTheVideosNewestFirstAndATapOpensThePlayer() {
    VideosGalleryActivity gallery = gallery(new Object[] {"/sdcard/Movies/older.mp4", 1700000100L},
      new Object[] {"/sdcard/Movies/newer.mp4", 1700000200L});
    // The adapter fills after an asynchronous query, so the test waits for both rows before
    // forcing layout.
    TestServer.waitFor(() -> gallery.galleryAdapter.getItemCount() == 2);
    ViewGroup list = gallery.binding.galleryList;
    // The list creates no child views until it is measured and laid out, so a phone-sized pass is
    // forced here.
    list.measure(1080, 1920);
    list.layout(0, 0, 1080, 1920);
    assertEquals(View.GONE, gallery.binding.emptyFlag.getVisibility());
    // Child 1 of each row is its label. The label holds only the file name, and the newer video
    // comes first.
    assertEquals("newer.mp4", ((android.widget.TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getText().toString());
    assertEquals("older.mp4", ((android.widget.TextView) ((ViewGroup) list.getChildAt(1)).getChildAt(1)).getText().toString());
    list.getChildAt(0).performClick();
    Intent intent = shadowOf(gallery).getNextStartedActivity();
    assertEquals(MainPlayer.class.getName(), intent.getComponent().getClassName());
    assertEquals("mp4", intent.getStringExtra("source"));
    assertEquals("/sdcard/Movies/newer.mp4", intent.getStringExtra("url"));
  }

  /**
   * With no rows, the gallery shows the empty flag and still starts another activity, whose intent
   * carries no extras.
   */
  @Test public void galleryWithoutVideosShowsTheEmptyFlag() {
    VideosGalleryActivity gallery = gallery();
    TestServer.waitFor(() -> shadowOf(gallery).peekNextStartedActivity() != null);
    assertEquals(View.VISIBLE, gallery.binding.emptyFlag.getVisibility());
    assertNull(shadowOf(gallery).getNextStartedActivity().getExtras());
  }

  @Test public void directSourcesPlayTheAddressAsTheirFormat() {
    // Each pair is a source and the MIME type that ExoPlayer must receive for it; mkv is passed on
    // as mp4. Every case uses the same HLS address, since only the declared type and the URI are
    // checked.
    String[][] cases = {{"m3u8", "application/x-mpegURL"}, {"dash", "application/dash+xml"},
      {"mp4", "application/mp4"}, {"mkv", "application/mp4"}};
    for (String[] c : cases) {
      MediaItem.LocalConfiguration item = playing(player(c[0], media("90000001.m3u8")));
      assertEquals(c[0], c[1], item.mimeType);
      assertEquals(media("90000001.m3u8"), item.uri.toString());
    }
    // An unsupported source such as flv makes the player finish instead of playing.
    assertTrue(player("flv", media("90000001.m3u8")).isFinishing());

    ActivityController<MainPlayer> controller = Robolectric.buildActivity(MainPlayer.class, intent("m3u8", media("90000001.m3u8"))).setup();
    Player first = controller.get().binding.playerView.getPlayer();
    // A new intent delivered to the running activity replaces playback. The new URL plays, and the
    // player built for the first intent ends in STATE_IDLE.
    controller.newIntent(intent("mp4", media("vid/640x360/90000001.mp4")));
    assertEquals(media("vid/640x360/90000001.mp4"), playing(controller.get()).uri.toString());
    assertEquals(Player.STATE_IDLE, first.getPlaybackState());
  }

  @Test public void webSourceOpensTheQualityDialogAndTheChosenOnePlaysWithItsReferer() {
    MainPlayer player = player("Vimeo", "https://vimeo.com/90000001");
    TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    // Item 1 is the second quality listed. For this id, the server's catalogue makes that the
    // 640x360 file.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    assertEquals(media("vid/640x360/90000001.mp4"), playing(player).uri.toString());
    // The server records the Referer header for each requested path. The player's fetch is
    // asynchronous, so the test waits for the entry before checking that it is the page URL.
    TestServer.waitFor(() -> server.server.referers.containsKey("/media/vid/640x360/90000001.mp4"));
    assertEquals("https://vimeo.com/90000001", server.server.referers.get("/media/vid/640x360/90000001.mp4"));

    // Clears the recorded dialogs, so the next assertNull shows whether a new dialog appeared.
    ShadowAlertDialog.reset();
    // An id with a single quality plays it directly without a dialog, and an unknown id makes the
    // player finish.
    MainPlayer single = player("Vimeo", "https://vimeo.com/90000002");
    assertEquals(media("vid/1280x720/90000002.mp4"), playing(single).uri.toString());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    MainPlayer unknown = player("Vimeo", "https://vimeo.com/12345");
    TestServer.waitFor(unknown::isFinishing);
  }

  @Test public void youtubeQualityChosenInTheDialogPlays() {
    MainPlayer player = player("Youtube", "https://www.youtube.com/watch?v=90000001");
    TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // In the dialog, 360p is the first entry, although getlinks lists 720p first in
    // StreamingHelperTest. Choosing that entry plays the 640x360 file.
    assertEquals("360p", dialog.getListView().getAdapter().getItem(0).toString());
    shadowOf(dialog).clickOnItem(0);
    assertEquals(media("vid/640x360/90000001.mp4"), playing(player).uri.toString());

    MainPlayer failing = player("Youtube", "https://www.youtube.com/watch?v=90000001");
    // Waits for the second player's own dialog, then stops the server so that resolving the chosen
    // quality fails. That failure must finish the activity.
    TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
    server.server.stop();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    TestServer.waitFor(failing::isFinishing);
  }

  @Test public void torrentPlaysWhatTheStandInServesHere() throws IOException {
    // For both given media URLs, playback goes to the local address on port 8080, not to the URL
    // in the intent.
    ActivityController<MainPlayer> closed = Robolectric.buildActivity(MainPlayer.class, intent("Torrent", media("vid/1280x720/90000002.mp4"))).setup();
    assertEquals("http://127.0.0.1:8080/video", playing(closed.get()).uri.toString());
    Player first = closed.get().binding.playerView.getPlayer();
    closed.pause().stop().destroy();
    ActivityController<MainPlayer> next = Robolectric.buildActivity(MainPlayer.class, intent("Torrent", media("vid/640x360/90000002.mp4"))).setup();
    assertEquals("http://127.0.0.1:8080/video", playing(next.get()).uri.toString());
    // Starting the second torrent screen leaves the destroyed first screen's view holding the same
    // player object.
    assertSame(first, closed.get().binding.playerView.getPlayer());
    next.pause().stop().destroy();
    // Holding port 8080 here makes the player finish at once, with its progress dialog not
    // showing.
    try (ServerSocket busy = new ServerSocket(8080, 1, InetAddress.getByName("127.0.0.1"))) {
      MainPlayer player = player("Torrent", media("vid/1280x720/90000002.mp4"));
      assertTrue(player.isFinishing());
      assertFalse(player.getProgressDialog().isShowing());
    }
  }

  @Test public void pickedFileResultPlaysTheFirstPath() {
    // Started without extras, so nothing plays until the picker result arrives.
    MainPlayer player = Robolectric.buildActivity(MainPlayer.class).setup().get();
    FilePickerManager.saveData(List.of("/sdcard/Movies/picked.mp4", "/sdcard/Movies/other.mp4"));
    // The result is delivered with request code 10401. The player reads the picker's saved list,
    // and only the first path plays.
    shadowOf(player).callOnActivityResult(10401, Activity.RESULT_OK, null);
    assertEquals("/sdcard/Movies/picked.mp4", playing(player).uri.toString());
  }

  @Test public void speedDialogOkSetsTheSpeedAndCancelKeepsIt() {
    MainPlayer player = player("m3u8", media("90000001.m3u8"));
    Player exo = player.binding.playerView.getPlayer();
    player.findViewById(R.id.playerSpeed).performClick();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // Item 3 in the speed list gives 2x, applied when OK is pressed. Idling the looper runs any
    // posted work before the speed is read.
    shadowOf(dialog).clickOnItem(3);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2f, exo.getPlaybackParameters().speed, 0f);
    player.findViewById(R.id.playerSpeed).performClick();
    dialog = ShadowAlertDialog.getLatestAlertDialog();
    // Choosing item 0 and then pressing Cancel keeps 2x and closes the dialog.
    shadowOf(dialog).clickOnItem(0);
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2f, exo.getPlaybackParameters().speed, 0f);
    assertFalse(dialog.isShowing());
  }

  @Test public void volumeSliderSetsTheStreamVolumeAndBackCloses() {
    MainPlayer player = player("m3u8", media("90000001.m3u8"));
    View layout = player.findViewById(R.id.volumeLayout);
    player.findViewById(R.id.img_Volume).performClick();
    assertEquals(View.VISIBLE, layout.getVisibility());
    View slider = player.findViewById(R.id.volume);
    // The slider gets a 48x200 size because no layout pass has run. With the BoxedVertical stub's
    // value = round(max * (1 - y / height)), the touch at y=200 gives 0 and the touch at y=0 gives
    // max.
    slider.layout(0, 0, 48, 200);
    slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 200, 0));
    slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 0, 0));
    AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
    // Releasing at the top must set the music stream to its maximum volume.
    assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    // The volume button toggles the slider panel, so a second press hides it.
    player.findViewById(R.id.img_Volume).performClick();
    assertEquals(View.GONE, layout.getVisibility());
    player.findViewById(R.id.back_btn_img).performClick();
    assertTrue(player.isFinishing());
  }

  @Test public void fullScreenButtonTogglesBetweenFitAndZoom() {
    MainPlayer player = player("m3u8", media("90000001.m3u8"));
    View button = player.findViewById(R.id.img_full_scr);
    button.performClick();
    // The first press switches from fit to zoom, and the second switches back to fit.
    assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, player.binding.playerView.getResizeMode());
    button.performClick();
    assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, player.binding.playerView.getResizeMode());
  }
}
