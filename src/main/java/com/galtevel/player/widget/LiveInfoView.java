package com.galtevel.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galtevel.player.util.DelayedHandler;

/**
 * The name of what is playing, shown for a few seconds after it starts.
 */
public class LiveInfoView extends TextView {
    private final DelayedHandler hideTask = new DelayedHandler();

    public LiveInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(String name) {
        setText(name);
        setVisibility(VISIBLE);
        hideTask.post(() -> setVisibility(GONE), 5000);
    }
}
