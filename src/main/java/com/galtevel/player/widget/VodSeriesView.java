/*
 * setSeries clears the view and adds the series name as a title, then one button per season; the
 * listener is looked up on each click, so setAction may come later.
 */
package com.galtevel.player.widget;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalor.player.R;

/**
 * A series' seasons, numbered from 1; choosing one reports onSelect with its index from 0.
 */
public class VodSeriesView extends LinearLayout {
    private SeriesListener listener;

    public VodSeriesView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(48, 48, 48, 48);
    }

    public void setSeries(String name, int seasons) {
        // Removing the old views first keeps a second call from stacking a new list under the old
        // one; seasons of 0 or less leave only the title.
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(name);
        title.setTextSize(20);
        addView(title);
        for (int i = 0; i < seasons; i++) {
            // Each button captures its own index: with seasons = 3 the buttons read season 1, 2
            // and 3 and report 0, 1 and 2.
            final int season = i;
            Button button = new Button(getContext());
            button.setText(getResources().getString(R.string.season, i + 1));
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelect(season);
                }
            });
            addView(button);
        }
    }

    public void setAction(SeriesListener listener) {
        this.listener = listener;
    }

    public interface SeriesListener {
        void onSelect(int season);
    }
}
