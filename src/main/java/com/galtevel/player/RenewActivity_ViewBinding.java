/*
 * Assigns RenewActivity's renewText from the required renew_text view, and fails if that view is
 * absent or is not a TextView. unbind nulls the field and the target, and a second unbind throws.
 */
package com.galtevel.player;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadalor.player.R;

public class RenewActivity_ViewBinding implements Unbinder {
    private RenewActivity target;


    public RenewActivity_ViewBinding(RenewActivity target, View source) {
        this.target = target;

        target.renewText = Utils.findRequiredViewAsType(source, R.id.renew_text, "field 'renewText'", TextView.class);
    }

    @Override
    public void unbind() {
        RenewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.renewText = null;
    }
}
