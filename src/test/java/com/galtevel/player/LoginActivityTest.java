/*
 * Robolectric tests of LoginActivity against TestServer: malformed codes are refused before any
 * call, refused or unknown codes and an unreachable server give their toasts, repeated presses and
 * a stopped screen end a pending login, and the reset button clears the stored code.
 */
package com.galtevel.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.galtevel.player.api.ApiClient;
import com.galtevel.player.util.Prefs;
import com.quadalor.player.R;
import com.quadalor.player.TestServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
  @Rule public TestServer server = new TestServer();

  /**
   * JUnit makes a new instance per test, so each test starts from its own freshly set-up activity.
   */
  private final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

  private void enter(String code) {
    // Forgetting earlier toasts lets the checks that follow see only what this press showed;
    // idling the main looper then runs the work the click posted.
    ShadowToast.reset();
    ((EditText) login.findViewById(R.id.et_code)).setText(code);
    login.findViewById(R.id.btn_login).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private String toastAfterLoading() {
    TestServer.waitFor(() -> login.findViewById(R.id.pb).getVisibility() == View.GONE);
    return ShadowToast.getTextOfLatestToast();
  }

  @Test public void inputsThatAreNoCodeAreRefusedBeforeAnyCall() {
    // An empty code gets no toast at all.
    enter("");
    assertNull(ShadowToast.getTextOfLatestToast());
    enter("17a4");
    assertEquals("Please enter numbers!", ShadowToast.getTextOfLatestToast());
    // Seven digits, but not starting with 17.
    enter("1234567");
    assertEquals("Not a valid code!Enter a code with start of '17'", ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, login.findViewById(R.id.pb).getVisibility());
  }

  @Test public void codesTheServerRefusesOrDoesNotKnowGiveCodeError() {
    enter("1700000001");
    assertEquals(login.getString(R.string.code_error), toastAfterLoading());
    enter("1799999999");
    assertEquals(login.getString(R.string.code_error), toastAfterLoading());
    // The refused codes are not stored, and no next activity is started.
    assertEquals("", Prefs.getString("active_code"));
    assertNull(shadowOf(login).getNextStartedActivity());
  }

  @Test public void unreachableServerGivesCheckNetwork() {
    // Stopping the test server must lead to check_network rather than code_error.
    server.server.stop();
    enter("1700000001");
    assertEquals(login.getString(R.string.check_network), toastAfterLoading());
  }

  @Test public void aPendingLoginEndsWhenTheScreenStopsAndOnlyTheLastPressIsAnswered() throws IOException {
    enter("1700000001");
    enter("1700000001");
    // A fixed 500 ms wait gives a second answer time to arrive; the two presses must still yield a
    // single toast.
    long end = System.currentTimeMillis() + 500;
    TestServer.waitFor(() -> System.currentTimeMillis() > end);
    assertEquals(1, ShadowToast.shownToastCount());

    // Port 0 lets the system choose a free port; nothing is ever read or written on this socket,
    // so a login sent there gets no answer and stays pending.
    try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
      System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:" + silent.getLocalPort() + "/");
      ActivityController<LoginActivity> away = Robolectric.buildActivity(LoginActivity.class).setup();
      ((EditText) away.get().findViewById(R.id.et_code)).setText("1700000001");
      away.get().findViewById(R.id.btn_login).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(View.VISIBLE, away.get().findViewById(R.id.pb).getVisibility());
      // Leaving and returning to the screen must end the pending login and hide pb, although no
      // answer came.
      away.pause().stop().restart().start().resume();
      assertEquals(View.GONE, away.get().findViewById(R.id.pb).getVisibility());
    }
  }

  @Test public void resetClearsTheCode() {
    Prefs.putString("active_code", "1700000001");
    // Built after the code is saved, so its field comes prefilled from Prefs.
    LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
    EditText code = again.findViewById(R.id.et_code);
    assertEquals("1700000001", code.getText().toString());
    again.findViewById(R.id.btn_reset).performClick();
    assertEquals("", code.getText().toString());
    assertEquals("", Prefs.getString("active_code"));
    assertFalse(again.isFinishing());
  }
}
