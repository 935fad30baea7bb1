/*
 * Collects an activation code, checks locally that it is all digits and starts with 17, then asks
 * ApiClient to authenticate it. A first result with status "001" stores the code and message in
 * Prefs and replaces this screen with MainActivity; any other result shows a toast. The progress
 * bar also acts as a busy flag: showLoading and hideLoading bracket each request, and onKeyDown
 * swallows keys while the bar is visible. A single Disposable field holds the pending request, so
 * a new login or onStop can cancel it.
 */
package com.galtevel.player;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadalor.player.R;
import com.galtevel.player.api.ApiClient;
import com.galtevel.player.model.Authentification;
import com.galtevel.player.util.ApiRequests;
import com.galtevel.player.util.AppLog;
import com.galtevel.player.util.Prefs;
import com.galtevel.player.util.ScreenUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.EOFException;

public class LoginActivity extends AppCompatActivity {
  @BindView(R.id.et_code) EditText etCode;
  @BindView(R.id.btn_reset) Button btnReset;
  @BindView(R.id.btn_login) Button btnLogin;
  @BindView(R.id.pb) ProgressBar pb;
  private Disposable subscription;

  private void saveActivation(String code, String msg) {
    hideLoading();
    Prefs.putString("active_code", code);
    Prefs.putString("active_msg", msg);
    openMainActivity();
  }
  /**
   * Scans from the last character down and fails on the first non-digit. An empty string never
   * enters the loop, so it returns true. Character.isDigit also accepts non-ASCII Unicode digits.
   */
  public static boolean isNumeric(String str){
    int i=str.length();
    while(--i >=0){
      if(!Character.isDigit(str.charAt(i))){
        return false;
      }
    }
    return true;
  }

  public static boolean startsWithSeventeen(String code){

    // True for an empty string, because length minus one is negative. Otherwise the first two
    // characters must have numeric values 1 and 7: "1704" and "17" pass, "1" and "7" fail the
    // length check, and "18" fails on the second digit.
    return (code.length()-1)<0||(code.length()>1&&Character.getNumericValue(code.charAt(0))==1&&Character.getNumericValue(code.charAt(1))==7);
  }
  private void showError(String msg) {
    hideLoading();
    if (!TextUtils.isEmpty(msg)) {
      Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(this, "Login failed", Toast.LENGTH_SHORT).show();
    }
  }

  private void openMainActivity() {
    startActivity(new Intent(this, MainActivity.class));
    finish();
  }

  private void showLoading() {
    pb.setVisibility(View.VISIBLE);
    btnLogin.setPadding(0, 0, ScreenUtil.dp2px(50.0F), 0);
  }

  private void hideLoading() {
    pb.setVisibility(View.GONE);
    btnLogin.setPadding(0, 0, 0, 0);
  }

  @OnClick(R.id.btn_login) public void login() {
    final String code = etCode.getText().toString();
    // An empty field is ignored silently, so only non-empty input can reach the toasts below.
    if (TextUtils.isEmpty(code)) return;

    if(!isNumeric(code)){
      showError("Please enter numbers!");
      return;
    }

    if(!startsWithSeventeen(code)){
      showError("Not a valid code!Enter a code with start of '17'");
      return;
    }

    showLoading();

    // Disposing the earlier request stops a stale reply from calling saveActivation or showError
    // after a newer attempt.
    if (subscription != null) subscription.dispose();
    subscription = ApiClient.authenticate(ApiRequests.buildAuthParams(code))
      .subscribe(new Consumer<Authentification>() {
        @Override public void accept(Authentification it) {
          if ("001".equals(it.authentification.get(0).status)) {
            saveActivation(code, it.authentification.get(0).msg);
          } else {
            showError(getString(R.string.code_error));
          }
        }
      }, new Consumer<Throwable>() {
        @Override public void accept(Throwable throwable) {
          AppLog.error(throwable, "");

          // An EOFException shows the code error string, as a rejected code does; every other
          // failure shows the network message.
          if (throwable instanceof EOFException) {
            showError(getString(R.string.code_error));
          } else {
            showError(getString(R.string.check_network));
          }
        }
      });
  }

  @OnClick(R.id.btn_reset) public void reset() {
    etCode.setText("");
    Prefs.putString("active_code", "");
  }

  @Override protected void onCreate(Bundle b) {
    super.onCreate(b);
    setContentView(R.layout.activity_login);
    ButterKnife.bind(this);
    String code = Prefs.getString("active_code");
    if (!TextUtils.isEmpty(code)) {
      etCode.setText(code);
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true consumes every key, back included, while a request is in flight.
    if (pb.getVisibility() == View.VISIBLE) return true;
    return super.onKeyDown(keyCode, event);
  }

  @Override protected void onStop() {
    super.onStop();
    // Disposing drops the pending callbacks, so the spinner is hidden here; nothing else would
    // hide it.
    if (subscription != null) {
      subscription.dispose();
      hideLoading();
    }
  }
}
