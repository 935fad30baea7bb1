/*
 * Checks StreamingHelper.find and YoutubeStreamHelper against the test server. For each source
 * name, a page address resolves to stream models (quality, extension, URL) that point at the
 * server's media files. Share links are rewritten locally. Unrouted names, unknown ids and
 * malformed pages reach the error callback. The callbacks are Kotlin lambdas returning Unit; their
 * results go into AtomicReferences, which are awaited by stepping the main looper.
 */
package com.quadalor.player.streamingHelper;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.quadalor.player.TestServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreamingHelperTest {
  @Rule public TestServer server = new TestServer();

  /**
   * Set by the error callback, so success and failure compare with a single assertEquals.
   */
  private static final List<String> ERROR = List.of("onError");

  /** What find reports: "quality extension url" per model, or ERROR. Every referer is the page. */
  private List<String> find(String source, String url, boolean download) {
    // Null means no callback has reported yet, which is what waitFor polls on.
    AtomicReference<List<String>> result = new AtomicReference<>();
    new StreamingHelper(RuntimeEnvironment.getApplication()).find(source, url, download, models -> {
      List<String> found = new ArrayList<>();
      for (StreamModel m : models) {
        // Every returned model must carry the page URL as its referer.
        assertEquals(url, m.getReferer());
        // For example, "720p mp4 " followed by the server address and
        // media/vid/1280x720/90000001.mp4.
        found.add(m.getQuality() + " " + m.getExtension() + " " + m.getUrl());
      }
      result.set(found);
      return Unit.INSTANCE;
    }, () -> {
      result.set(ERROR);
      return Unit.INSTANCE;
    });
    TestServer.waitFor(() -> result.get() != null);
    return result.get();
  }

  private String media(String path) {
    return server.server.address() + "media/" + path;
  }

  /**
   * Quality labels are compared exactly as each source spells them, including Standerd and a bare
   * 720. The order of the list is part of the expected result.
   */
  @Test public void eachSourceYieldsTheCataloguesQualitiesInOrder() {
    String hd = "mp4 " + media("vid/1280x720/90000001.mp4");
    String sd = "mp4 " + media("vid/640x360/90000001.mp4");
    String hls = "m3u8 " + media("90000001.m3u8");
    assertEquals(List.of("720p " + hd, "360p " + sd), find("Vimeo", "https://vimeo.com/90000001", false));
    assertEquals(List.of("Normal " + hls), find("Voesx", "https://voe.sx/e/90000001", false));
    assertEquals(List.of("Standerd " + hls), find("Voot", "https://www.voot.com/shows/space/90000001/one", false));
    assertEquals(List.of("Normal " + hd), find("Vudeo", "https://vudeo.net/embed-90000001.html", false));
    assertEquals(List.of("720 " + hd, "360 " + sd, "auto " + hls), find("Dailymotion", "https://www.dailymotion.com/video/90000001", false));
    assertEquals(List.of("HD " + hd, "SD " + sd), find("Facebook", "https://www.facebook.com/watch/?v=90000001", false));
    assertEquals(List.of("720p " + hd, "360p " + sd), find("Fembed", "https://www.fembed.com/v/90000001", false));
    assertEquals(List.of("720p " + hd, "360p " + sd), find("MediaShore", "https://mediashore.org/v/90000001", false));
    assertEquals(List.of("Normal " + hd), find("MixDrop", "https://mixdrop.co/f/90000001", false));
    assertEquals(List.of("720p " + hd, "360p " + sd, "auto " + hls), find("OKru", "https://ok.ru/video/90000001", false));
    assertEquals(List.of("720p " + hd, "360p " + sd, "auto " + hls), find("Twitter", "https://twitter.com/stub/status/90000001", false));
    assertEquals(List.of("720p " + hd, "360p " + sd, "auto " + hls), find("VK", "https://vk.com/video_ext.php?oid=-1&id=90000001", false));
  }

  /**
   * These two sources rewrite the address without any request, so their results do not depend on
   * the server.
   */
  @Test public void shareLinksTurnIntoTheirDownloadFormWithoutARequest() {
    assertEquals(List.of("Normal mp4 https://dl.dropboxusercontent.com/s/90000001/clip.mp4"),
      find("Dropbox", "https://www.dropbox.com/s/90000001/clip.mp4?dl=0", false));
    String link = "https://1drv.ms/v/s!90000001";
    // The OneDrive form takes the share link in URL-safe Base64 without padding or line breaks and
    // places it after u! in the shares path.
    String encoded = Base64.encodeToString(link.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    assertEquals(List.of("Normal mp4 https://api.onedrive.com/v1.0/shares/u!" + encoded + "/root/content"),
      find("Onedrive", link, false));
  }

  /**
   * With download set to true, this source returns the mp4 file instead of the HLS playlist it
   * returns for false.
   */
  @Test public void voesxDownloadFlagPicksTheMp4Link() {
    assertEquals(List.of("Normal mp4 " + media("vid/1280x720/90000001.mp4")), find("Voesx", "https://voe.sx/e/90000001", true));
  }

  @Test public void unroutedNamesUnknownIdsAndPagesWithoutTheDataEndInOnError() {
    // Source names are matched case-sensitively: okru is not routed, while OKru is.
    assertEquals(ERROR, find("okru", "https://ok.ru/video/90000001", false));
    assertEquals(ERROR, find("Vimeo", "https://vimeo.com/12345", false));
    assertEquals(ERROR, find("Dailymotion", "https://www.dailymotion.com/video/12345", false));
    assertEquals(ERROR, find("Fembed", "https://www.fembed.com/v/12345", false));
    assertEquals(ERROR, find("MixDrop", "https://mixdrop.co/f/12345", false));
    assertEquals(ERROR, find("OKru", "https://ok.ru/video/12345", false));
    assertEquals(ERROR, find("VK", "https://vk.com/video_ext.php?oid=-1&id=12345", false));
    assertEquals(ERROR, find("Twitter", "https://twitter.com/stub/status/12345", false));
    // A Dropbox-style path on another host ends in onError instead of being rewritten.
    assertEquals(ERROR, find("Dropbox", "https://example.com/s/1/clip.mp4", false));
    assertEquals(ERROR, find("Voot", "https://www.voot.com/shows/90000001", false));
  }

  @Test public void youtubeQualitiesResolveToTheChosenFormatsAddress() {
    AtomicReference<List<YoutubeStreamModel>> links = new AtomicReference<>();
    YoutubeStreamHelper.INSTANCE.getlinks(RuntimeEnvironment.getApplication(), "https://www.youtube.com/watch?v=90000001",
      models -> {
        links.set(models);
        return Unit.INSTANCE;
      }, () -> Unit.INSTANCE);
    TestServer.waitFor(() -> links.get() != null);
    // Each model gives its name, video id and a format token, and describe() ends each entry with
    // a bar.
    assertEquals("720p 90000001 22|360p 90000001 18|", describe(links.get()));
    AtomicReference<String> address = new AtomicReference<>();
    // Resolving token 18 for this id gives the 640x360 file on the server.
    YoutubeStreamHelper.INSTANCE.getStreamLinks(RuntimeEnvironment.getApplication(), "18", "90000001", url -> {
      address.set(url);
      return Unit.INSTANCE;
    }, () -> {
      address.set("error");
      return Unit.INSTANCE;
    });
    TestServer.waitFor(() -> address.get() != null);
    assertEquals(media("vid/640x360/90000001.mp4"), address.get());
    AtomicReference<String> unknown = new AtomicReference<>();
    // An id the server does not know reaches the error callback; if it never does, waitFor fails
    // the test.
    YoutubeStreamHelper.INSTANCE.getlinks(RuntimeEnvironment.getApplication(), "https://youtu.be/1234567",
      models -> Unit.INSTANCE, () -> {
        unknown.set("error");
        return Unit.INSTANCE;
      });
    TestServer.waitFor(() -> unknown.get() != null);
  }

  private static String describe(List<YoutubeStreamModel> models) {
    StringBuilder text = new StringBuilder();
    for (YoutubeStreamModel m : models) {
      text.append(m.getName()).append(' ').append(m.getVid()).append(' ').append(m.getToken()).append('|');
    }
    return text.toString();
  }
}
