/*
 * Checks the lock-password dialog that TestActivity shows on start. A wrong password leaves it
 * open and the right one closes it. Destroying an activity whose dialog is still open dismisses
 * that dialog.
 */
package com.galtevel.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.quadalor.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

  /** Types into the lock-password dialog and presses OK. */
  public static void typePassword(Dialog dialog, String password) {
    ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
    dialog.findViewById(R.id.btn_ok).performClick();
  }

  @Test public void lockDialogClosesOnlyOnTheRightPassword() {
    Robolectric.buildActivity(TestActivity.class).setup();
    // The dialog is already showing once setup returns, so the latest recorded dialog is this
    // activity's.
    Dialog dialog = ShadowDialog.getLatestDialog();
    typePassword(dialog, "1234");
    assertTrue(dialog.isShowing());
    typePassword(dialog, "0000");
    assertFalse(dialog.isShowing());
    // A second activity is destroyed with its dialog still open. That dialog is now the latest
    // one, so the final check shows that teardown dismisses it.
    ActivityController<TestActivity> left = Robolectric.buildActivity(TestActivity.class).setup();
    left.pause().stop().destroy();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }
}
