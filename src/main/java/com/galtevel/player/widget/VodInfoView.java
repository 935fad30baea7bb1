/*
 * Detail panel for a VodChannel showing its logo, title, date, actors and description. setData
 * fills the views and loads the logo through Glide. A click on the logo calls the registered
 * ActionListener's onPlay.
 */
package com.galtevel.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quadalor.player.R;
import com.galtevel.player.model.VodChannel;

public class VodInfoView extends FrameLayout {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_actors)
    TextView tvActors;
    /**
     * Optional; clicks on the logo do nothing while it is null.
     */
    private ActionListener actionListener;

    public VodInfoView(Context context) {
        this(context, null);
    }

    public VodInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.vod_info_layout, this);
        ButterKnife.bind(this);
        // The listener is read at click time, so replacing it with setAction takes effect on the
        // next click.
        ivLogo.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onPlay();
            }
        });
    }

    public void setAction(ActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Text fields are set as given; the logo load is handed to Glide and may finish later.
     */
    public void setData(VodChannel channel) {
        Glide.with(getContext()).load(channel.logo).into(ivLogo);
        tvTitle.setText(channel.name);
        tvDate.setText(channel.date);
        tvActors.setText(channel.actors);
        tvIntroduction.setText(channel.desc);
    }

    /**
     * Single callback, fired when the logo is clicked.
     */
    public interface ActionListener {
        void onPlay();
    }
}
