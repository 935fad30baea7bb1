/*
 * Checks that RenewActivity, with an activation code saved in Prefs, fetches the seller's renewal
 * message from the test server, shows it, and finishes when the D-pad centre key is pressed.
 */
package com.galtevel.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.galtevel.player.util.Prefs;
import com.quadalor.player.R;
import com.quadalor.player.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RenewActivityTest {
  @Rule public TestServer server = new TestServer();

  @Test public void showsTheSellersRenewTextForTheSavedCodeAndClosesOnAKey() {
    Prefs.putString("active_code", "1712345678");
    RenewActivity renew = Robolectric.buildActivity(RenewActivity.class).setup().get();
    TextView text = renew.findViewById(R.id.renew_text);
    // The text arrives asynchronously from the server, so the test steps the main looper until the
    // view is non-empty; asserting straight after setup would see an empty view.
    TestServer.waitFor(() -> text.length() > 0);
    assertEquals("From your seller Harbour Media, your code is waiting for payment, renew here: "
      + "http://renew.example/harbour", text.getText().toString());
    // Only a key-down is sent, so the activity has to finish on the down event and not wait for a
    // key-up.
    renew.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
    assertTrue(renew.isFinishing());
  }
}
