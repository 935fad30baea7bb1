package com.galtevel.player.widget;

/**
 * A column of the TV menu. Rows are views.
 */
public interface MenuRow {
    /** Moves the focus onto the row's selected item, or its first. */
    void getFocus();

    /** Takes the focus back from the row on its right. */
    void focusBack();

    /** The focus leaves the row. */
    void onLeave();

    /** Redraws the items, after their data changed. */
    void refresh();
}
