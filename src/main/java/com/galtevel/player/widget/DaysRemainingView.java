/*
 * Shows an activation code above a message in a padded vertical panel; setInfo formats the code
 * into the activation_code string resource and shows the message as given.
 */
package com.galtevel.player.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quadalor.player.R;

/**
 * The activation code and the server's message about its remaining days.
 */
public class DaysRemainingView extends LinearLayout {
    private final TextView tvCode;
    private final TextView tvMsg;

    public DaysRemainingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.sub_menu_background));
        // Padding is in raw pixels, so its size on screen depends on the display density.
        setPadding(48, 48, 48, 48);
        tvCode = new TextView(context);
        tvMsg = new TextView(context);
        tvCode.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        tvMsg.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        addView(tvCode);
        addView(tvMsg);
    }

    /**
     * Can be called again at any time, and each call replaces both texts.
     */
    public void setInfo(String code, String msg) {
        tvCode.setText(getResources().getString(R.string.activation_code, code));
        tvMsg.setText(msg);
    }
}
