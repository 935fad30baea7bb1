/*
 * Lists packages through ListRowView with select-on-focus on, so moving the focus or tapping
 * reports onSelect, while Enter or a tap also reports onOpen through the overridden onClicked.
 */
package com.galtevel.player.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galtevel.player.model.Package;

import java.util.List;

/**
 * A row of packages: selecting one reports onSelect, Enter or a tap onOpen.
 */
public class PackageListView extends ListRowView {
    private List<Package> packages;

    public PackageListView(Context context) {
        super(context, true);
    }

    public void setPackage(List<Package> packages) {
        this.packages = packages;
        setCount(packages.size());
    }

    public void setOnAction(PackageListener listener) {
        this.listener = listener;
    }

    /** The selected package's name, "" when none is selected. */
    public String getSelectionName() {
        return selection < 0 ? "" : packages.get(selection).getName();
    }

    public String getSelectionType() {
        return selection < 0 ? "" : packages.get(selection).type;
    }

    @Override
    protected void bindItem(View item, int index) {
        // The name gets a leading mark when favourite, a trailing mark when locked and another
        // trailing mark when its type is "2"; style then colours it by focus and selection.
        Package pack = packages.get(index);
        ((TextView) item).setText((pack.isFavorite ? "\u2605 " : "") + pack.name + (pack.isLock ? " \uD83D\uDD12" : "")
                + ("2".equals(pack.type) ? "  \u203A" : ""));
        style((TextView) item, index);
    }

    @Override
    protected void onClicked(int index) {
        // This replaces the base onClicked, which reports nothing for rows that select on focus.
        if (listener != null) {
            ((PackageListener) listener).onOpen(index);
        }
    }

    public interface PackageListener extends ItemListener {
        void onOpen(int index);
    }
}
