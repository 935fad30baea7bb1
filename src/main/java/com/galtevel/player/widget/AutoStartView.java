package com.galtevel.player.widget;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.quadalor.player.R;
import com.galtevel.player.util.Prefs;

/**
 * The auto start setting: a check box whose state is kept (Prefs "auto_start").
 */
public class AutoStartView extends FrameLayout {
    private final CheckBox box;

    public AutoStartView(Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(context, R.color.sub_menu_background));
        setPadding(48, 48, 48, 48);
        box = new CheckBox(context);
        box.setText(R.string.auto_start_box);
        box.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        box.setChecked(isOn());
        box.setOnCheckedChangeListener((v, checked) -> Prefs.put("auto_start", String.valueOf(checked)));
        addView(box);
    }

    public static boolean isOn() {
        return "true".equals(Prefs.get("auto_start"));
    }

    public CheckBox getBox() {
        return box;
    }
}
