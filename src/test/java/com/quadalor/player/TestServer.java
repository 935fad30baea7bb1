package com.quadalor.player;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.galtevel.player.api.ApiClient;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import stubserver.StubServer;

/**
 * The stub server on a free 127.0.0.1 port, with the app's settings pointed at it.
 */
public class TestServer extends ExternalResource {
  public StubServer server;

  @Override protected void before() throws IOException {
    server = new StubServer(0);
    System.setProperty(ApiClient.SERVER_PROPERTY, server.address());
    System.setProperty(AndroidNetworking.REDIRECT_PROPERTY, server.address());
  }

  @Override protected void after() {
    server.stop();
    System.clearProperty(ApiClient.SERVER_PROPERTY);
    System.clearProperty(AndroidNetworking.REDIRECT_PROPERTY);
  }

  /**
   * Runs the main looper in steps of 100 ms of its clock until done holds, for 30 s of real time
   * at most: on a slow machine the first class loads of a test take seconds.
   */
  public static void waitFor(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 30000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    assertTrue("timed out", done.getAsBoolean());
  }
}
