/*
 * Opens a dialog holding a LockPasswordView as soon as the activity is created. The dialog closes
 * when the view reports onEnter or when the activity is destroyed.
 */
package com.galtevel.player;

import android.app.Dialog;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.quadalor.player.R;
import com.galtevel.player.util.AppLog;
import com.galtevel.player.widget.LockPasswordView;

public class TestActivity extends AppCompatActivity {
  private Dialog dialog;

  private void showLockDialog() {
    dialog = new Dialog(this, R.style.DialogTheme);
    LockPasswordView lockPasswordView = new LockPasswordView(this);
    dialog.setContentView(lockPasswordView);
    dialog.show();
    lockPasswordView.setAction(new LockPasswordView.ActionListener() {
      @Override public void onEnter() {
        AppLog.debug("on enter");
        dialog.dismiss();
      }
    });
  }

  @Override protected void onCreate(Bundle b) {
    super.onCreate(b);
    setContentView(R.layout.activity_test);
    showLockDialog();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // onCreate has already set dialog by this point. Dismissing it again after onEnter has no
    // effect.
    dialog.dismiss();
  }
}
