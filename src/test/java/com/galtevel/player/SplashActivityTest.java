/*
 * Checks that SplashActivity hands over to LoginActivity and finishes in two cases: when Prefs
 * holds no saved code, and when the test server refuses the saved code.
 */
package com.galtevel.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galtevel.player.util.Prefs;
import com.quadalor.player.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
  @Rule public TestServer server = new TestServer();

  /**
   * Used by both tests. It steps the main looper until the splash has started some activity, then
   * checks that it is the login screen. The peek leaves the intent queued, so
   * getNextStartedActivity can still read it.
   */
  private void assertEndsInLogin() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    TestServer.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
    assertEquals(LoginActivity.class.getName(),
      shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test public void withoutSavedCodeOpensLogin() {
    assertEndsInLogin();
  }

  @Test public void savedCodeThatTheServerRefusesOpensLogin() {
    Prefs.putString("active_code", "1700000001");
    assertEndsInLogin();
  }
}
