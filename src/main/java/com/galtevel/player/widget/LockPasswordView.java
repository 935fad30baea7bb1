/*
 * Inflates the password layout into this frame and checks the typed text whenever the OK button is
 * pressed or the field's editor action fires.
 */
package com.galtevel.player.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.quadalor.player.R;
import com.galtevel.player.util.Prefs;

/**
 * Asks for the lock password (Prefs "lock_password", "0000" until set) and calls onEnter only
 * when what is typed matches it.
 */
public class LockPasswordView extends FrameLayout {
    private final EditText etPassword;
    private ActionListener actionListener;

    public LockPasswordView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.lock_password_layout, this);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_ok).setOnClickListener(v -> enter());
        etPassword.setOnEditorActionListener((v, actionId, event) -> {
            enter();
            // Returning true marks the editor action as handled.
            return true;
        });
    }

    private void enter() {
        // The stored password is read on every attempt, so a change to it takes effect at once; on
        // a match the text stays in the field.
        if (etPassword.getText().toString().equals(Prefs.getOrDefault("lock_password", "0000"))) {
            if (actionListener != null) {
                actionListener.onEnter();
            }
        } else {
            // A wrong entry clears the field and shows the error on it, and onEnter is not called.
            etPassword.setText("");
            etPassword.setError(getResources().getString(R.string.wrong_password));
        }
    }

    public void setAction(ActionListener listener) {
        this.actionListener = listener;
    }

    public interface ActionListener {
        void onEnter();
    }
}
