/*
 * Shows the tutorial_text string resource in white on the sub-menu background, inside a ScrollView
 * so text longer than the screen can scroll.
 */
package com.galtevel.player.widget;

import android.content.Context;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quadalor.player.R;

/**
 * The use tutorial.
 */
public class DetailView extends ScrollView {
    public DetailView(Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(context, R.color.sub_menu_background));
        TextView text = new TextView(context);
        text.setPadding(48, 48, 48, 48);
        text.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        text.setText(R.string.tutorial_text);
        // A ScrollView takes one direct child, so the padding sits on the text itself.
        addView(text);
    }
}
