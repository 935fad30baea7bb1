// Stand-in for FlexLayout (com.github.mmin18.widget), which no registry here serves: a plain
// RelativeLayout container for software_update_layout.
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FlexLayout extends RelativeLayout {
  public FlexLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
