package com.quadalor.player;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android does, under Robolectric, against the stub server: the application,
 * then the activity named by -Dstart (SplashActivity by default), following the activities it
 * opens for -Dseconds (5) of the app's clock, then prints the activity in front and its texts.
 * The device has a D-pad and no touch screen unless -Dtouch=true; the user grants the video
 * permission. -Dsource and -Durl become the extras of MainPlayer ({server} in the url stands for
 * the stub server's address).
 * Run: mvn -q test -Dtest=Start [-Dstart=...]. Surefire leaves it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Rule public TestServer server = new TestServer();

  @Test public void run() throws Exception {
    InstrumentationRegistry.getInstrumentation().setInTouchMode(Boolean.getBoolean("touch"));
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
    Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
      System.getProperty("start", "com.galtevel.player.SplashActivity"));
    if (System.getProperty("url") != null) {
      intent.putExtra("source", System.getProperty("source", "m3u8"))
        .putExtra("url", System.getProperty("url").replace("{server}", server.server.address()));
    }
    Activity front = launch(intent);
    long steps = Long.getLong("seconds", 5) * 10;
    for (long i = 0; i < steps; i++) {
      long end = System.currentTimeMillis() + 30;
      TestServer.waitFor(() -> System.currentTimeMillis() >= end);
      Intent next = shadowOf(front).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        front = launch(next);
      }
    }
    System.out.println("In front: " + front.getClass().getName() + (front.isFinishing() ? " (finishing)" : ""));
    print(front.getWindow().getDecorView(), "  ");
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      System.out.println("Dialog:");
      print(dialog.getWindow().getDecorView(), "  ");
    }
    if (ShadowToast.getTextOfLatestToast() != null) {
      System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
    }
  }

  private static Activity launch(Intent intent) throws ClassNotFoundException {
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    System.out.println("Starting " + type.getName() + " " + (intent.getExtras() == null ? "" : intent.getExtras()));
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  private static void print(View view, String indent) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).length() > 0) {
      System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent);
      }
    }
  }
}
