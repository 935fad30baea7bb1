/*
 * Builds a dialog with two check boxes, favourite and lock, started from the given states; each
 * toggle calls the listener's matching method with the new state, and with no listener set a
 * toggle only changes the box.
 */
package com.galtevel.player.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.quadalor.player.R;

/**
 * Marks a channel, film or series favourite or locked; each change is reported at once.
 */
public class FavoriteLockDialog extends Dialog {
    private ChangeListener listener;

    public FavoriteLockDialog(Context context, boolean isFavorite, boolean isLock) {
        super(context, R.style.DialogTheme);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 48, 48, 48);
        content.addView(box(R.id.cb_favorite, R.string.favourite_channel, isFavorite, false));
        content.addView(box(R.id.cb_lock, R.string.lock_channel, isLock, true));
        setContentView(content);
    }

    /**
     * The initial state is set before the change listener is attached, so building the boxes
     * reports nothing.
     */
    private CheckBox box(int id, int text, boolean checked, boolean isLockBox) {
        CheckBox box = new CheckBox(getContext());
        box.setId(id);
        box.setText(text);
        box.setChecked(checked);
        box.setOnCheckedChangeListener((v, isChecked) -> {
            // The listener is read when a box is toggled, so setListener can be called after the
            // dialog is built.
            if (listener != null && isLockBox) {
                listener.onLockChanged(isChecked);
            } else if (listener != null) {
                listener.onFavoriteChanged(isChecked);
            }
        });
        return box;
    }

    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    public interface ChangeListener {
        void onFavoriteChanged(boolean isFavorite);

        void onLockChanged(boolean isLock);
    }
}
