package com.galtevel.player.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quadalor.player.R;

/**
 * A menu row of one focusable view per item. An item is selected when the focus moves onto it
 * or it is tapped; Enter or a tap clicks it; up and down move the focus within the row. Rows
 * that select on focus report onSelect for a selection, the others for a click.
 */
public abstract class ListRowView extends ScrollView implements MenuRow {
    protected final LinearLayout items;
    protected int selection = -1;
    protected ItemListener listener;
    private final boolean selectOnFocus;

    public ListRowView(Context context, boolean selectOnFocus) {
        super(context);
        this.selectOnFocus = selectOnFocus;
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items);
        setBackgroundColor(ContextCompat.getColor(context, R.color.menu_background));
        setLayoutParams(new LinearLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.menu_width), ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the item's data and whether it is selected or focused. */
    protected abstract void bindItem(View item, int index);

    protected void onClicked(int index) {
        if (!selectOnFocus && listener != null) {
            listener.onSelect(index);
        }
    }

    protected void setCount(int count) {
        items.removeAllViews();
        for (int i = 0; i < count; i++) {
            final int index = i;
            View item = createItem(i);
            item.setFocusable(true);
            item.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    select(index);
                }
                refresh();
            });
            item.setOnClickListener(v -> {
                select(index);
                onClicked(index);
            });
            item.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onLongPress(index);
                }
                return true;
            });
            item.setOnKeyListener((v, keyCode, event) -> {
                int next = keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? index + 1
                        : keyCode == KeyEvent.KEYCODE_DPAD_UP ? index - 1 : -1;
                if (next < 0 || next >= items.getChildCount()) {
                    return keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
                }
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    items.getChildAt(next).requestFocus();
                }
                return true;
            });
            items.addView(item);
        }
        refresh();
    }

    private void select(int index) {
        if (index != selection) {
            selection = index;
            if (selectOnFocus && listener != null) {
                listener.onSelect(index);
            }
        }
    }

    /** A text item in the menu's style; rows of other views override this. */
    protected View createItem(int index) {
        TextView item = new TextView(getContext());
        item.setMinHeight(getResources().getDimensionPixelSize(R.dimen.menu_item_height));
        item.setGravity(android.view.Gravity.CENTER_VERTICAL);
        item.setPadding(32, 0, 32, 0);
        return item;
    }

    /** Colours a text item: focused dark on the light bar, selected in the accent colour. */
    protected void style(TextView item, int index) {
        if (item.hasFocus()) {
            item.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
            item.setBackgroundResource(R.drawable.item_menu_bg_s);
        } else {
            item.setTextColor(ContextCompat.getColor(getContext(),
                    index == selection ? R.color.colorAccent : android.R.color.primary_text_dark));
            item.setBackground(null);
        }
    }

    public void setPosition(int position) {
        selection = position;
        refresh();
    }

    public int getSelection() {
        return selection;
    }

    @Override
    public void getFocus() {
        if (items.getChildCount() > 0) {
            items.getChildAt(Math.max(selection, 0)).requestFocus();
        }
    }

    /** Focus that comes to the row as a whole goes to its selected item, which stays selected. */
    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        View item = items.getChildAt(Math.max(selection, 0));
        return item != null && item.requestFocus();
    }

    @Override
    public void focusBack() {
        getFocus();
    }

    @Override
    public void onLeave() {
        refresh();
    }

    @Override
    public void refresh() {
        for (int i = 0; i < items.getChildCount(); i++) {
            bindItem(items.getChildAt(i), i);
        }
    }

    public interface ItemListener {
        void onSelect(int index);

        void onLongPress(int index);
    }
}
