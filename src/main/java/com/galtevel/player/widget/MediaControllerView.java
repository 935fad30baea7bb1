/*
 * Playback control bar for an ExoPlayer with a seek bar, play/pause and step buttons, and
 * elapsed/total time labels. After setMediaPlayer, refreshProgress redraws the bar, icon and
 * labels through refreshTask every 500 ms until the view is detached. Buttons, D-pad keys and
 * seekByFraction all move a shared seekPosition target. setSeekPosition clamps that target and
 * shows it at once, then leaves the real seekTo to seekTask 550 ms later. Dragging the bar instead
 * seeks on every change.
 */
package com.galtevel.player.widget;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadalor.player.R;
import com.galtevel.player.util.AppLog;
import com.galtevel.player.util.ClickGuard;
import com.galtevel.player.util.DelayedHandler;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class MediaControllerView extends FrameLayout {
    /**
     * Null until setMediaPlayer. Each method that reads it checks it first, except
     * setSeekPosition, whose callers do the check.
     */
    SimpleExoPlayer player;

    @BindView(R.id.sb)
    SeekBar sb;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_previous)
    ImageView ivPrevious;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.tv_total)
    TextView tvTotal;


    DelayedHandler refreshTask = new DelayedHandler();
    DelayedHandler seekTask = new DelayedHandler();
    /**
     * Press count shared by fastForward and rewind. It picks the step size and resets to 0
     * whenever ClickGuard.isAllowed(550) is false.
     */
    private int keyRepeatCount = 0;
    /**
     * Target in ms that steps add to, since the player's own position lags behind the deferred
     * seek. It is read back from the bar, so it stays within 0..max.
     */
    private int seekPosition = 0;

    public MediaControllerView(Context context) {
        this(context, null);
    }

    public MediaControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * seek to position
     *
     * @param position position in ms
     */
    private void setSeekPosition(final int position) {
        // The 600 ms refresh falls due after the 550 ms seek queued below.
        refreshTask.post(() -> {
            refreshProgress();
        }, 600);

        // Clamps to 0..duration: duration 120000 and position 130000 give 120000. Progress set
        // from code reaches the listener with fromUser false, so no extra seek fires from there.
        if (position < 0) {
            sb.setProgress(0);
        } else if (position > player.getDuration()) {
            sb.setProgress((int) player.getDuration());
        } else {
            sb.setProgress(position);
        }
        seekPosition = sb.getProgress();
        this.tvCurrent.setText(formatTime(seekPosition));
        // Reads the bar when the task runs, not when it is queued, so the newest shown position is
        // the one sought.
        seekTask.post(() -> {
            player.seekTo(sb.getProgress());
        }, 550);
    }

    /**
     * 7 gives "07" and 12 gives "12".
     */
    private String padTwoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.media_controller_layout, this);
        ButterKnife.bind(this);
        ivNext.setOnClickListener(v -> fastForward());
        ivPrevious.setOnClickListener(v -> rewind());
        ivPlay.setOnClickListener(v -> togglePlayPause());
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek at once. The refreshProgress call also restarts the loop
                // that was cancelled at touch start.
                if (fromUser) {
                    if (player != null) {
                        player.seekTo(progress);
                        refreshProgress();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Keeps the refresh loop from pulling the thumb back to the playback position in
                // the middle of a drag.
                refreshTask.cancel();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        sb.setOnKeyListener((v, keyCode, event) -> {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Steps only on ACTION_DOWN but also consumes the up events, so the SeekBar's
                    // own arrow handling never runs. Other keys return false.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        rewind();
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        fastForward();
                    }
                    return true;
            }
            return false;
        });
    }

    /**
     * While ClickGuard allows, steps widen with the count: presses 1-9 add 5000 ms, 10-29 add
     * 15000, 30-59 add 60000, and later ones add 180000. So 12 counted presses move 9*5000 +
     * 3*15000 = 90000 ms. Otherwise the count resets and the target is the real position plus
     * 5000.
     */
    private void fastForward() {
        if (player != null && player.getDuration() > 0) {
            // repeated presses in quick succession grow the step size
            if (ClickGuard.isAllowed(550)) {
                keyRepeatCount++;
                if (keyRepeatCount < 10) {
                    seekPosition = seekPosition + 5000;
                    setSeekPosition(seekPosition);
                } else if (keyRepeatCount < 30) {
                    seekPosition = seekPosition + 15000;
                    setSeekPosition(seekPosition);
                } else if (keyRepeatCount < 60) {
                    seekPosition = seekPosition + 60000;
                    setSeekPosition(seekPosition);
                } else {
                    seekPosition = seekPosition + 180000;
                    setSeekPosition(seekPosition);
                }
            } else {
                keyRepeatCount = 0;
                seekPosition = (int) (player.getCurrentPosition() + 5000);
                setSeekPosition(seekPosition);
            }
        }
    }

    /**
     * Uses the same thresholds as fastForward but subtracts. setSeekPosition turns negative
     * targets into 0.
     */
    private void rewind() {
        if (player != null && player.getDuration() > 0) {
            // repeated presses in quick succession grow the step size
            if (ClickGuard.isAllowed(550)) {
                keyRepeatCount++;
                if (keyRepeatCount < 10) {
                    seekPosition = seekPosition - 5000;
                    setSeekPosition(seekPosition);
                } else if (keyRepeatCount < 30) {
                    seekPosition = seekPosition - 15000;
                    setSeekPosition(seekPosition);
                } else if (keyRepeatCount < 60) {
                    seekPosition = seekPosition - 60000;
                    setSeekPosition(seekPosition);
                } else {
                    seekPosition = seekPosition - 180000;
                    setSeekPosition(seekPosition);
                }
            } else {
                keyRepeatCount = 0;
                seekPosition = (int) (player.getCurrentPosition() - 5000);
                setSeekPosition(seekPosition);
            }
        }
    }

    /**
     * Max is set before progress so the new position isn't clipped by an older max. Reposts itself
     * every 500 ms even with no player, so the loop ends only when refreshTask is cancelled.
     */
    private void refreshProgress() {
        if (player != null && player.getDuration() > 0) {
            sb.setMax((int) player.getDuration());
            sb.setProgress((int) player.getCurrentPosition());
            if (player.getPlayWhenReady()) {
                ivPlay.setImageDrawable(ContextCompat.getDrawable(getContext(), android.R.drawable.ic_media_pause));
            } else {
                ivPlay.setImageDrawable(ContextCompat.getDrawable(getContext(), android.R.drawable.ic_media_play));
            }

            tvTotal.setText(formatTime(player.getDuration()));
            tvCurrent.setText(formatTime(player.getCurrentPosition()));
        }

        refreshTask.post(() -> refreshProgress(), 500);
    }


    /**
     * Drops leftover ms and shows hours only when nonzero: 3725000 gives "01:02:05" and 65000
     * gives "01:05".
     */
    public String formatTime(long timeInMilliseconds) {
        int hours = (int) (timeInMilliseconds / (3600 * 1000));
        int minutes = (int) (timeInMilliseconds - hours * 3600 * 1000) / (60 * 1000);
        int seconds = (int) ((timeInMilliseconds - hours * 3600 * 1000 - minutes * 60 * 1000)) / 1000;

        if (hours > 0) {
            return padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        }
        return padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
    }


    /**
     * Shows the bar only once the duration is positive, and never hides it.
     */
    public void show() {
        if (player != null) {
            AppLog.info("getDuration : " + player.getDuration());
        }
        if (player != null && player.getDuration() > 0) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * The step is fraction times the smaller of 200000 ms and half the duration, with the sign of
     * fraction setting direction. Duration 600000 and 0.1 give 20000; duration 100000 and -0.5
     * give -25000. The step adds to seekPosition while ClickGuard allows, otherwise to the current
     * position.
     */
    public void seekByFraction(float fraction) {
        AppLog.debug("seek " + fraction);

        if (player != null && player.getDuration() > 0) {
            setVisibility(VISIBLE);
            int current = (int) player.getCurrentPosition();
            int step = (int) (Math.min(200000, player.getDuration() / 2) * fraction);
            if (ClickGuard.isAllowed(550)) {
                seekPosition += step;
                setSeekPosition(seekPosition);
            } else {
                seekPosition = current + step;
                setSeekPosition(seekPosition);
            }
        }
    }

    /**
     * The play/pause icon catches up on the next refreshProgress run.
     */
    public void togglePlayPause() {
        if (player != null) {
            if (player.getPlayWhenReady()) {
                player.setPlayWhenReady(false);
            } else {
                player.setPlayWhenReady(true);
            }
        }
    }


    /**
     * Stops the refresh loop once the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        refreshTask.cancel();
    }

    /**
     * Also starts the refresh loop.
     */
    public void setMediaPlayer(SimpleExoPlayer player) {
        this.player = player;
        refreshProgress();
    }
}
