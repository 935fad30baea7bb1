/*
 * Overlay shown while video loads, with a transfer-speed label and a state image for playback or
 * network errors. setSpeed formats a byte count as a per-second rate. showError and
 * showNetworkError make the overlay visible with the matching image, and hideState hides only the
 * image.
 */
package com.galtevel.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadalor.player.R;

import java.util.Locale;

public class VideoLoadingView extends FrameLayout {


    @BindView(R.id.tv_speed)
    TextView tvSpeed;

    @BindView(R.id.video_state)
    ImageView videoState;

    public VideoLoadingView(Context context) {
        this(context, null);
    }

    public VideoLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Uses decimal units (1000, not 1024), and zero or negative bytes or time give "0 B/s". Over
     * 1000 ms, 2500000 bytes give "2.50 MB/s", 1500 give "1.5 KB/s" and 999 give "999 B/s".
     * Locale.US keeps the dot as the decimal separator.
     */
    private static String formatSpeed(long bytes, long elapsedMillis) {
        if (elapsedMillis <= 0) {
            return "0 B/s";
        }
        if (bytes <= 0) {
            return "0 B/s";
        }
        float bytesPerSecond = ((float) bytes) * 1000.f / elapsedMillis;
        if (bytesPerSecond >= 1000 * 1000) {
            return String.format(Locale.US, "%.2f MB/s", bytesPerSecond / 1000 / 1000);
        } else if (bytesPerSecond >= 1000) {
            return String.format(Locale.US, "%.1f KB/s", bytesPerSecond / 1000);
        } else {
            return String.format(Locale.US, "%d B/s", (long) bytesPerSecond);
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.video_loading_layout, this);
        ButterKnife.bind(this);

    }

    /**
     * Leaves the overlay and the speed label as they are.
     */
    public void hideState() {
        if (videoState.getVisibility() == View.VISIBLE) {
            videoState.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches set the same image, so the state image ends up visible either way.
     */
    public void showError() {
        setVisibility(View.VISIBLE);
        if (videoState.getVisibility() == View.GONE) {
            videoState.setImageResource(R.drawable.video_error_bg);
            videoState.setVisibility(View.VISIBLE);
        } else {
            videoState.setImageResource(R.drawable.video_error_bg);
        }
    }

    public void showNetworkError() {
        setVisibility(View.VISIBLE);
        if (videoState.getVisibility() == View.GONE) {
            videoState.setImageResource(R.drawable.network_error_bg);
            videoState.setVisibility(View.VISIBLE);
        } else {
            videoState.setImageResource(R.drawable.network_error_bg);
        }
    }

    /**
     * Elapsed time is fixed at 1000 ms, so bytes is shown as an amount per second.
     */
    public void setSpeed(long bytes) {
        tvSpeed.setText(formatSpeed(bytes, 1000));
        tvSpeed.setVisibility(View.VISIBLE);
    }
}
