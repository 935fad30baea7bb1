package com.galtevel.player.widget;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quadalor.player.R;
import com.galtevel.player.model.Menu;

import java.util.List;

/**
 * A row of menu entries; choosing one reports onSelect with its index.
 */
public class MenuListView extends ListRowView {
    private List<Menu> menus;

    public MenuListView(Context context) {
        super(context, true);
    }

    /** A sub-menu (settings) is drawn on a lighter background than the main menu. */
    public void setMenus(List<Menu> menus, boolean isSubMenu) {
        this.menus = menus;
        if (isSubMenu) {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sub_menu_background));
        }
        setCount(menus.size());
    }

    public void setMenuListener(MenuListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createItem(int index) {
        return new MenuItem(getContext());
    }

    @Override
    protected void bindItem(View item, int index) {
        MenuItem menuItem = (MenuItem) item;
        menuItem.setData(menus.get(index));
        menuItem.setState(item.hasFocus() ? 2 : index == selection ? 1 : 0);
    }

    public interface MenuListener extends ItemListener {
    }
}
