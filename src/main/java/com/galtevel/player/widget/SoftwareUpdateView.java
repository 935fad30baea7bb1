/*
 * Panel that compares the installed version with one supplied by the server and, when the server's
 * is newer, downloads and installs the APK. bindVersion swaps the checking placeholder for the
 * result panel and hands the fields to showVersionInfo. That method either lists the new release
 * and wires the download button, or shows the installed version with the notes and button hidden.
 * downloadApk drives a progress dialog from ApiClient.download callbacks and installs the file
 * from the same path on completion.
 */
package com.galtevel.player.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadalor.player.R;
import com.galtevel.player.api.ApiClient;
import com.galtevel.player.util.AppUtil;
import com.galtevel.player.model.VersionInfo;
import com.github.mmin18.widget.FlexLayout;

import java.io.File;

public class SoftwareUpdateView extends FrameLayout {
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_release_note)
    TextView tvReleaseNote;
    @BindView(R.id.fl_root)
    FlexLayout flRoot;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.btn_download)
    Button btnDownload;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;

    /**
     * Last percentage drawn, so repeated callbacks with the same value skip setProgress.
     */
    private int lastProgress = -1;

    public SoftwareUpdateView(Context context) {
        this(context, null);
    }

    public SoftwareUpdateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoftwareUpdateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * The user can't cancel the dialog; only onComplete or onError dismiss it.
     */
    private void downloadApk(String url, String versionName) {
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.download_dialog);
        ProgressBar pb = dialog.findViewById(R.id.pb);
        pb.setMax(100);

        // Reset for each download so the first nonzero percent is always drawn.
        lastProgress = -1;

        ApiClient.download(url, AppUtil.getApkPath(getContext(), versionName), new ApiClient.DownloadListener() {
            @Override
            public void onProgress(long current, long total) {
                // Integer percent in long arithmetic: 2500000 of 10000000 gives 25. Zero is never
                // drawn, so the bar stays at its start until 1%.
                int progress = (int) (100 * current / total);
                if (progress > 0 && progress != lastProgress) {
                    lastProgress = progress;
                    pb.setProgress(lastProgress);
                }
            }

            @Override
            public void onComplete() {
                dialog.dismiss();
                // Reads the APK from the same path that was given to ApiClient.download.
                AppUtil.installApk(new File(AppUtil.getApkPath(getContext(), versionName)), getContext());
            }

            @Override
            public void onError(Exception e) {
                dialog.dismiss();
                Toast.makeText(getContext(), R.string.check_network, Toast.LENGTH_SHORT).show();
            }
        });

        dialog.show();

    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.software_update_layout, this);
        ButterKnife.bind(this);
    }


    public void showVersionInfo(int versionCode, final String versionName, String releaseNote, final String url) {
        int appVersionCode = AppUtil.getVersionCode(getContext());
        // Only a strictly higher server code counts as new; an equal code falls to the up-to-date
        // branch.
        if (appVersionCode < versionCode) {
            tvNew.setText(R.string.found_new_version);
            tvVersionName.setText(versionName);
            tvReleaseNote.setText(releaseNote);
            // The listener captures url and versionName, so each click starts a new download with
            // a fresh dialog.
            btnDownload.setOnClickListener(v -> {
                downloadApk(url, versionName);
            });
        } else {
            tvNew.setText(R.string.newest_version);
            tvVersionName.setText(AppUtil.getVersionName(getContext()));
            tvReleaseNote.setVisibility(GONE);
            tvPoint.setVisibility(GONE);
            flBottom.setVisibility(GONE);
        }
    }

    /**
     * Hides the checking row and shows the result panel before filling it.
     */
    public void bindVersion(VersionInfo versionInfo) {
        llCheck.setVisibility(View.GONE);
        flRoot.setVisibility(View.VISIBLE);
        showVersionInfo(versionInfo.versionCode, versionInfo.versionName, versionInfo.releaseNote, versionInfo.url);
    }

    public View getBtn() {
        return btnDownload;
    }
}
