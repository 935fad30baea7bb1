/*
 * List row showing an icon and a title whose look follows a numeric state. setData stores the icon
 * array and title, and setState picks the state. Both redraw through updateView, which indexes the
 * icon array by state and sets the text colour, text size and background to match.
 */
package com.galtevel.player.widget;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadalor.player.R;
import com.galtevel.player.util.AppLog;
import com.galtevel.player.model.Menu;

public class MenuItem extends FrameLayout {

    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_menu)
    TextView tvMenu;

    /**
     * One drawable per state, so it must hold at least state+1 entries.
     */
    int[] iconIds;
    public int state = 0;
    String title;

    public MenuItem(Context context) {
        super(context);
        init();
    }

    /**
     * Does nothing until setData supplies icons, so an earlier setState only takes effect then.
     * State 1 uses accent text at text_16, and state 2 uses black text at text_18 on
     * item_menu_bg_s. Any other state uses primary_text_dark at text_16. State 1 and other states
     * clear the background.
     */
    private void updateView() {
        if (iconIds != null) {
            tvMenu.setText(title);
            ivMenu.setImageResource(iconIds[state]);
            if (state == 1) {
                tvMenu.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                tvMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_16));
                ViewCompat.setBackground(this, null);
            } else if (state == 2) {
                tvMenu.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
                tvMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_18));
                setBackgroundResource(R.drawable.item_menu_bg_s);
            } else {
                tvMenu.setTextColor(ContextCompat.getColor(getContext(), android.R.color.primary_text_dark));
                tvMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_16));
                ViewCompat.setBackground(this, null);
            }
        }
    }

    public void init() {
        // Uses AbsListView params, full width with a fixed menu_item_height, so the view works as
        // an adapter row.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.menu_item_height)));
        LayoutInflater.from(getContext()).inflate(R.layout.item_menu, this);
        ButterKnife.bind(this);
    }

    public void setData(Menu menu) {
        this.iconIds = menu.iconId;
        this.title = menu.title;
        updateView();
    }

    public void setState(int state) {
        this.state = state;
        updateView();
        // Only non-zero states are logged.
        if(state!=0){
            AppLog.debug("item %s state %d",title,state);
        }
    }
}
