// Stand-in for BoxedVerticalSeekBar (abak.tr.com.boxedverticalseekbar), which no registry here
// serves: a vertical slider from 0 to max; dragging sets the value and tells the listener.
package abak.tr.com.boxedverticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BoxedVertical extends View {
  private final Paint paint = new Paint();
  private int max = 100;
  private int value;
  private OnValuesChangeListener listener;

  public BoxedVertical(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setMax(int max) {
    this.max = max;
    setValue(value);
  }

  public int getValue() {
    return value;
  }

  public void setValue(int value) {
    this.value = Math.max(0, Math.min(max, value));
    invalidate();
  }

  public void setOnBoxedPointsChangeListener(OnValuesChangeListener listener) {
    this.listener = listener;
  }

  @Override protected void onDraw(Canvas canvas) {
    paint.setColor(Color.DKGRAY);
    canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    paint.setColor(Color.WHITE);
    float top = max == 0 ? getHeight() : getHeight() * (1 - value / (float) max);
    canvas.drawRect(0, top, getWidth(), getHeight(), paint);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled() || getHeight() == 0) {
      return false;
    }
    if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
      listener.onStartTrackingTouch(this);
    }
    setValue(Math.round(max * (1 - event.getY() / getHeight())));
    if (listener != null) {
      listener.onPointsChanged(this, value);
      if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
        listener.onStopTrackingTouch(this);
      }
    }
    return true;
  }

  public interface OnValuesChangeListener {
    void onPointsChanged(BoxedVertical boxedPoints, int points);

    void onStartTrackingTouch(BoxedVertical boxedPoints);

    void onStopTrackingTouch(BoxedVertical boxedPoints);
  }
}
