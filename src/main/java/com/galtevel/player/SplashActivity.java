/*
 * Shows an animated splash, then goes to MainActivity when a stored activation code still
 * authenticates with status "001". It goes to LoginActivity when there is no code, the status
 * differs or the request fails. Both routes wait through runAfterMinDelay, so the splash stays up
 * for at least 2500 ms from startTime.
 */
package com.galtevel.player;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadalor.player.R;
import com.galtevel.player.api.ApiClient;
import com.galtevel.player.model.Authentification;
import com.galtevel.player.util.ApiRequests;
import com.galtevel.player.util.AppLog;
import com.galtevel.player.util.DelayedHandler;
import com.galtevel.player.util.Prefs;
import com.galtevel.player.util.ScreenUtil;

import io.reactivex.functions.Consumer;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends AppCompatActivity {
  @BindView(R.id.splash) GifImageView splash;


  private long startTime;

  private void runAfterMinDelay(Runnable runnable) {
    // Example: a reply at 900 ms schedules the jump 1600 ms later, while a reply at 3000 ms runs
    // it at once.
    if (System.currentTimeMillis() - startTime < 2500) {
      delayedExecutor.runDelayed(runnable, startTime + 2500 - System.currentTimeMillis());
    } else {
      runnable.run();
    }
  }

  public void goToLogin() {
    runAfterMinDelay(new Runnable() {
      @Override public void run() {
        Intent i = new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(i);
        finish();
      }
    });
  }

  public void goToMain() {
    runAfterMinDelay(new Runnable() {
      @Override public void run() {
        Intent i = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(i);
        finish();
      }
    });
  }

  @Override protected void onCreate(Bundle b) {
    super.onCreate(b);
    setContentView(R.layout.splash_layout);
    ButterKnife.bind(this);
    AppLog.debug("screen height %d, screen width %d, screen dpi:%d",
      ScreenUtil.getScreenHeight(), ScreenUtil.getScreenWidth(), getResources().getDisplayMetrics().densityDpi);

    try {
      GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.splash);
      gifDrawable.setSpeed(0.8f);
      splash.setImageDrawable(gifDrawable);
    } catch (IOException e) {
      e.printStackTrace();
    }

    // startTime must be set before any goTo call, including the immediate goToLogin when no code
    // is stored. That call then waits the full 2500 ms.
    startTime = System.currentTimeMillis();
    String code = Prefs.getString("active_code");
    if (!TextUtils.isEmpty(code)) {
      ApiClient
        .authenticate(ApiRequests.buildAuthParams(code))
        .subscribe(new Consumer<Authentification>() {
          @Override public void accept(Authentification it) {
            if ("001".equals(it.authentification.get(0).status)) {
              goToMain();
            } else {
              goToLogin();
            }
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) {
            goToLogin();
          }
        });
    } else {
      goToLogin();
    }
  }


  /**
   * As a field initializer, this exists before onCreate runs, even though it is declared at the
   * end.
   */
  DelayedHandler delayedExecutor = new DelayedHandler();
}
