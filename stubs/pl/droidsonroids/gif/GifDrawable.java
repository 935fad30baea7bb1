// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif): the served library
// loads a native library that this host can't load, so this shows the GIF's first frame.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {
  private float speed = 1f;

  public GifDrawable(Resources res, int id) throws IOException {
    super(res, firstFrame(res, id));
  }

  private static Bitmap firstFrame(Resources res, int id) throws IOException {
    try (InputStream in = res.openRawResource(id)) {
      Bitmap bitmap = BitmapFactory.decodeStream(in);
      if (bitmap == null) {
        throw new IOException("not an image: " + res.getResourceName(id));
      }
      return bitmap;
    }
  }

  public void setSpeed(float speed) {
    this.speed = speed;
  }
}
