/*
 * A full-screen, landscape-locked video player activity. An intent carrying a source tag and a URL
 * goes to prepareSource, which routes it to a builder for HLS, DASH, progressive, torrent, YouTube
 * or web-scraped input. Every successful route ends in initializePlayer, either directly or
 * through a quality picker. initializePlayer releases any earlier ExoPlayer, builds a new one with
 * adaptive track selection and preference-chosen renderers, and rewires the on-screen speed,
 * resize, volume, brightness and track controls. Fields shared across these paths carry the HTTP
 * headers, DRM settings, brightness scale and the isBackPressed flag that onPause consults.
 * Torrent input runs through a local streaming server whose ready URL is fed back in as a single
 * mp4 entry, and onDestroy stops that server.
 */
package com.quadalor.player.main

import abak.tr.com.boxedverticalseekbar.BoxedVertical
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.provider.Settings.SettingNotFoundException
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.quadalor.player.R
import com.quadalor.player.databinding.MainPlayerBinding
import com.quadalor.player.streamingHelper.StreamModel
import com.quadalor.player.streamingHelper.StreamingHelper
import com.quadalor.player.streamingHelper.YoutubeStreamHelper
import com.quadalor.player.streamingHelper.YoutubeStreamModel
import com.quadalor.player.utils.MediaHelper
import com.quadalor.player.utils.TinyDB
import com.github.se_bastiaan.torrentstream.StreamStatus
import com.github.se_bastiaan.torrentstream.Torrent
import com.github.se_bastiaan.torrentstream.TorrentOptions
import com.github.se_bastiaan.torrentstreamserver.TorrentServerListener
import com.github.se_bastiaan.torrentstreamserver.TorrentStreamNotInitializedException
import com.github.se_bastiaan.torrentstreamserver.TorrentStreamServer
import com.github.vkay94.dtpv.DoubleTapPlayerView
import com.github.vkay94.dtpv.youtube.YouTubeOverlay
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import me.rosuh.filepicker.config.FilePickerManager
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.UUID

class MainPlayer : AppCompatActivity() {
    /**
     * Headers passed to each HTTP data source factory built in this class. multiQualityPlayer adds
     * Referer and Cookie entries and never removes them, so they stay in the map for later picks.
     */
    var defaultRequestProperties: HashMap<String, String> = HashMap()
    private var simpleExoPlayer: ExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var playerView: DoubleTapPlayerView? = null
    /**
     * Filled in onCreate with the WebView default user agent, and sent by every HTTP factory built
     * here.
     */
    var userAgent: String = ""
    /**
     * prepareSource maps this to a DRM scheme. Only the exact strings CLEARKEY, PLAYREADY and
     * WIDEVINE select a scheme; anything else, including the empty default, yields C.UUID_NIL.
     */
    var drmUuid: String = ""
    /**
     * License server URI placed into the DRM configuration of DASH and HLS items built by
     * prepareSource; it is empty by default.
     */
    var drmLicenseUri: String = ""
    var source: String = ""
    var url: String = ""
    /**
     * The activity itself, used wherever a Context is needed, such as the default data source
     * factory and the AlertDialog builders.
     */
    var context: Context = this
    private var torrentStreamServer: TorrentStreamServer? = null
    private var torrentServerListener: TorrentServerListener? = null
    lateinit var binding: MainPlayerBinding
    /**
     * Set just before the activity closes on purpose. onPause checks it and skips pausePlayer,
     * since the player has already been released on those paths.
     */
    var isBackPressed = false
    var progressDialog: ProgressDialog? = null
    /**
     * Becomes true the first time any player reaches STATE_READY and is never reset afterwards.
     * The settings button opens the track dialog only once this is true.
     */
    var contentLoaded: Boolean = false
    /**
     * Divisor and slider maximum for window brightness. initWakeLock sets it from the reflected
     * PowerManager value, falling back to 255.
     */
    var maxBrightness = 0
    /**
     * Partial wake lock acquired in initWakeLock and released in onStop.
     */
    var wakeLock: PowerManager.WakeLock? = null
    var tinyDB: TinyDB? = null
    var youtubeOverlay: YouTubeOverlay? = null

    /**
     * The call order matters. requestWindowFeature must run before content is set, so
     * initWindowFlags comes before setContentView. initWakeLock also fills maxBrightness, which
     * initializeControls later reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindowFlags()
        initWakeLock()
        binding = DataBindingUtil.setContentView(this, R.layout.main_player)
        initProgressDialog()
        tinyDB = TinyDB(this)
        userAgent = WebSettings.getDefaultUserAgent(context)
        playerView = binding.playerView
        youtubeOverlay = binding.ytOverlay
        // Playback starts only when both extras are present; otherwise the layout shows with no
        // player. A null extra becomes the string "null" through toString, which matches no tag,
        // so prepareSource closes the player.
        if (intent.hasExtra("source") && intent.hasExtra("url")) {
            source = intent.extras?.getString("source").toString()
            url = intent.extras?.getString("url").toString()
            prepareSource(source, url)
        }
    }


    /**
     * Handles a new request delivered to this running activity. The new source and URL take the
     * same prepareSource route, and routes that reach initializePlayer release the current player
     * before building another.
     */
    override fun onNewIntent(
        intent: Intent?,
    ) {
        if (intent == null) {
            finish()
        }
        if (intent?.hasExtra("source")!! && intent.hasExtra("url")) {
            source = intent.extras?.getString("source").toString()
            url = intent.extras?.getString("url").toString()
            prepareSource(source, url)
        }
        super.onNewIntent(intent)
    }

    //Start PrepareSources
    private fun prepareSource(source: String, url: String) {
        Log.d("test", "$source $url")
        // A fresh factory is built on each call. Connect and read timeouts are both 8 * 1000 =
        // 8000 ms, redirects may switch between http and https, and a POST is kept across 302
        // redirects.
        val httpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
            .setKeepPostFor302Redirects(true)
            .setAllowCrossProtocolRedirects(true).setConnectTimeoutMs(8 * 1000).setReadTimeoutMs(8 * 1000)
            .setDefaultRequestProperties(defaultRequestProperties)
        // DefaultDataSource wraps the HTTP factory so that local file and content URIs can be read
        // as well. This covers the picked file path passed in from onActivityResult.
        val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
        // This match is case-sensitive, unlike the source tags below. For example, "widevine" in
        // lower case falls through to UUID_NIL.
        val drmUUID = when (drmUuid) {
            "CLEARKEY" -> C.CLEARKEY_UUID
            "PLAYREADY" -> C.PLAYREADY_UUID
            "WIDEVINE" -> C.WIDEVINE_UUID
            "" -> C.UUID_NIL
            else -> C.UUID_NIL
        }

        when {
            // Tags are compared case-insensitively, top to bottom, so "M3U8" still selects HLS.
            // mp4 and mkv share the progressive builder. Web names are checked last and
            // case-sensitively, and any other tag closes the player.
            source.equals("m3u8",
                true) -> prepareHlsSource(url,
                dataSourceFactory,
                drmUUID)
            source.equals("dash",
                true) -> prepareDashSource(url,
                dataSourceFactory,
                drmUUID)
            source.equals("mp4", true) -> prepareProgressiveSource(url, dataSourceFactory)
            source.equals("mkv",
                true) -> prepareProgressiveSource(url,
                dataSourceFactory)
            source.equals("Youtube", true) -> prepareYoutubeSource(url)
            source.equals("Torrent", true) -> prepareTorrentSource(url)
            isWebSource(source) -> prepareWebSource(source, url)
            else -> finishPlayer()
        }
    }

    // is Web sources
    //Boolean for (finding separate version for web video players)
    private fun isWebSource(source: String): Boolean {
        // An exact, case-sensitive match against a fixed list of twenty-one names. A listed name
        // written in a different case is not found, so prepareSource falls through to
        // finishPlayer.
        val video = listOf(
            "Dailymotion",
            "DoodStream",
            "Dropbox",
            "Fembed",
            "Facebook",
            "GogoAnime",
            "GoogleDrive",
            "MediaShore",
            "MixDrop",
            "Onedrive",
            "OKru",
            "StreamTape",
            "Twitter",
            "Voesx",
            "VK",
            "Voot",
            "Vudeo",
            "Vimeo",
            "YoutubeLive",
            "Yandex",
            "Zoro"
        )
        return video.contains(source)
    }

    // Start Web Sources
    private fun prepareWebSource(source: String, url: String) {

        // StreamingHelper turns the page URL into stream entries. On success the entries go to
        // multiQualityDialog; on failure the player closes.
        val helpers = StreamingHelper(this)
        helpers.find(source, url, false,
            { multiQualityDialog(it) }
        ) {
            finishPlayer()
        }

    }

    // Start Torrent Source
    private fun prepareTorrentSource(url: String) {
        // The dialog stays up until the server reports either a URL or an error.
        progressDialog?.show()
        // Torrent data is saved under the app's private files directory and removed once the
        // stream stops.
        val options = TorrentOptions.Builder().saveLocation(filesDir).removeFilesAfterStop(true).build()
        // The server host is the device's Wi-Fi address when one is known, otherwise loopback
        // 127.0.0.1. getIpAddress returns null when the Wi-Fi address reads as 0.
        val ipAddress = try {
            val ipAddress = getIpAddress(this)
            if (ipAddress != null) {
                ipAddress.hostAddress!!
            } else {
                "127.0.0.1"
            }
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            "127.0.0.1"
        }

        //init torrent engine
        torrentStreamServer = TorrentStreamServer.getInstance()
        // Options, host and the fixed port 8080 are set before startTorrentStream. The listener is
        // added before startStream, so the stream's callbacks reach it.
        torrentStreamServer?.setTorrentOptions(options)
        torrentStreamServer?.setServerHost(ipAddress)
        torrentStreamServer?.setServerPort(8080)
        torrentStreamServer?.startTorrentStream()
        torrentStreamServer?.addListener(object : TorrentServerListener {
            override fun onStreamStopped() {
            }

            // The local server URL is wrapped as one mp4 StreamModel. multiQualityDialog therefore
            // plays it at once, without showing a picker.
            override fun onServerReady(url: String) {
                progressDialog?.dismiss()
                val streamList = ArrayList<StreamModel>()
                streamList.add(StreamModel("Normal", "mp4", url, "", ""))
                multiQualityDialog(streamList)
            }

            // Any stream error dismisses the waiting dialog and closes the player.
            override fun onStreamError(torrent: Torrent, e: Exception) {
                progressDialog?.dismiss()
                finishPlayer()
            }

            override fun onStreamStarted(torrent: Torrent) {
            }

            override fun onStreamReady(torrent: Torrent) {
            }

            override fun onStreamProgress(torrent: Torrent, status: StreamStatus) {
            }

            override fun onStreamPrepared(torrent: Torrent) {
            }

        }.also { torrentServerListener = it })
        // Both an I/O failure and an engine that was not initialized end the same way: the dialog
        // is dismissed and the player closes.
        try {
            //Start Engine
            torrentStreamServer?.startStream(url)
        } catch (e: IOException) {
            e.printStackTrace()
            progressDialog?.dismiss()
            finishPlayer()
        } catch (e: TorrentStreamNotInitializedException) {
            e.printStackTrace()
            progressDialog?.dismiss()
            finishPlayer()
        }
    }

    /**
     * Reads the Wi-Fi IPv4 address; a value of 0 means there is none and is returned as null.
     * Otherwise convertIpAddress produces four bytes, and InetAddress.getByAddress only throws for
     * an array of illegal length.
     */
    @Throws(UnknownHostException::class)
    private fun getIpAddress(mainPlayer: MainPlayer): InetAddress? {
        val wifiManager =
            context.applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        val ipAddress = wifiManager.connectionInfo.ipAddress

        if (ipAddress == 0) {
            return null
        }

        return InetAddress.getByAddress(convertIpAddress(ipAddress))
    }

    // Youtube Part
    private fun prepareYoutubeSource(url: String) {
        // YoutubeStreamHelper fetches the available quality entries and hands them to
        // ytMultipleQualityDialog. On failure the activity is marked as leaving, any player is
        // released and the activity closes.
        YoutubeStreamHelper.getlinks(this, url,
            { ytMultipleQualityDialog(this, it) }
        ) {
            isBackPressed = true
            releasePlayer()
            finish()
        }
    }

    /**
     * Shows a non-cancelable picker of quality names. The chosen entry's token and video id are
     * resolved to a playable link only after the user picks.
     */
    private fun ytMultipleQualityDialog(context: Context, args: MutableList<YoutubeStreamModel>) {
        progressDialog?.dismiss()
        val sourceList = arrayOfNulls<CharSequence>(args.size)
        val videoIdList = arrayOfNulls<CharSequence>(args.size)
        val tokenList = arrayOfNulls<CharSequence>(args.size)
        // The list is reversed in place before the three arrays are filled, so names, ids and
        // tokens share indices in the reversed order. For example, entries [a, b, c] show as c, b,
        // a, and picking index 0 uses c's token.
        args.reverse()
        for (i in args.indices) {
            sourceList[i] = args[i].name
            videoIdList[i] = args[i].vid
            tokenList[i] = args[i].token
        }
        AlertDialog.Builder(context).setTitle("Quality!").setCancelable(false)
            .setItems(sourceList) { _: DialogInterface?, which: Int ->
                val token = tokenList[which]
                val videoID = videoIdList[which]
                // The chosen link always plays as progressive mp4 with a fresh HTTP factory. A
                // failed lookup closes the player.
                YoutubeStreamHelper.getStreamLinks(context, token as String, videoID as String, {
                    val httpDataSourceFactory =
                        DefaultHttpDataSource.Factory().setUserAgent(userAgent)
                            .setKeepPostFor302Redirects(true).setAllowCrossProtocolRedirects(true)
                            .setConnectTimeoutMs(8 * 1000)
                            .setReadTimeoutMs(8 * 1000)
                            .setDefaultRequestProperties(defaultRequestProperties)
                    val mediaItem =
                        MediaItem.Builder().setMimeType("application/mp4").setUri(it).build()
                    val mediasource = ProgressiveMediaSource.Factory(httpDataSourceFactory)
                        .createMediaSource(mediaItem)
                    initializePlayer(mediasource)
                }) { finishPlayer() }
            }

            .setPositiveButton("Close") { _: DialogInterface?, _: Int ->
                isBackPressed = true
                releasePlayer()
                finish()
            }.show()
    }


    //Mp4 And Mkv Part
    private fun prepareProgressiveSource(url: String, dataSourceFactory: DataSource.Factory) {

        // The mp4 MIME type is used for both the mp4 and mkv tags on this route, and no DRM
        // configuration is set.
        val mediaItem = MediaItem.Builder().setMimeType("application/mp4").setUri(url).build()
        val mediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        initializePlayer(mediaSource)
    }

    // Dash part
    private fun prepareDashSource(
        url: String,
        dataSourceFactory: DataSource.Factory,
        drmUUID: UUID,
    ) {
        // The item carries the DASH MIME type plus a DRM configuration built from drmUUID and
        // drmLicenseUri, and the resulting source goes to initializePlayer.
        val mediaItem = MediaItem.Builder().setMimeType("application/dash+xml").setUri(url)
            .setDrmConfiguration(MediaItem.DrmConfiguration.Builder(drmUUID)
                .setLicenseUri(drmLicenseUri).build()).build()
        val mediaSource =
            DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        initializePlayer(mediaSource)
    }

    // m3u8 Part
    private fun prepareHlsSource(
        url: String,
        dataSourceFactory: DataSource.Factory,
        drmUUID: UUID,
    ) {
        val mediaItem =
            MediaItem.Builder().setMimeType("application/x-mpegURL").setUri(url)
                .setDrmConfiguration(MediaItem.DrmConfiguration.Builder(drmUUID)
                    .setLicenseUri(drmLicenseUri).build()).build()
        // Chunkless preparation lets the HLS source prepare from the playlist without first
        // loading media chunks.
        val mediaSource = HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(true)
            .createMediaSource(mediaItem)
        initializePlayer(mediaSource)
    }


    //************************************(DataSource Files Part ) and Finish
    private fun finishPlayer() {
        // The shared exit: hide the progress dialog, mark the activity as leaving so onPause skips
        // pausing, release the player and close.
        progressDialog!!.hide()
        isBackPressed = true
        releasePlayer()
        finish()
    }

    /**
     * Three cases are handled. An empty list only shows a toast and leaves the progress dialog as
     * it is. A single entry plays at once with no picker. Two or more entries show a
     * non-cancelable picker of quality labels.
     */
    private fun multiQualityDialog(streamList: List<StreamModel>) {

        if (streamList.isEmpty()) {
            Toast.makeText(this, "Empty Qualities !", Toast.LENGTH_LONG).show()
        } else if (streamList.size == 1) {
            multiQualityPlayer(streamList[0].extension, streamList[0].url, streamList[0].referer, streamList[0].cookie)
            progressDialog!!.hide()
        } else {
            val mList = arrayOfNulls<CharSequence>(streamList.size)
            for (i in streamList.indices) {
                mList[i] = streamList[i].quality
            }
            // The picker can be left only by choosing an entry or by Close, which releases the
            // player and finishes the activity.
            val builder =
                AlertDialog.Builder(context).setTitle("Quality!").setCancelable(false)
                    .setItems(mList) { _: DialogInterface?, which: Int ->
                        multiQualityPlayer(streamList[which].extension, streamList[which].url,
                            streamList[which].referer,
                            streamList[which].cookie)
                    }
                    .setPositiveButton("Close") { _: DialogInterface?, _: Int ->
                        isBackPressed = true
                        releasePlayer()
                        finish()
                    }
            progressDialog!!.hide()
            builder.show()
        }
    }

    /**
     * An empty referer or cookie leaves any earlier header in the shared map. A non-empty one
     * overwrites its header, and the new HTTP factory is then built from the map.
     */
    private fun multiQualityPlayer(extension: String, url: String, referer: String, cookie: String) {
        Log.d("test", "$extension : $url : $referer")
        if (referer != "") {
            this.defaultRequestProperties["Referer"] = referer
        }

        if (cookie != "") {
            this.defaultRequestProperties["Cookie"] = cookie
        }
        val httpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
            .setKeepPostFor302Redirects(true).setAllowCrossProtocolRedirects(true)
            .setConnectTimeoutMs(8 * 1000).setReadTimeoutMs(8 * 1000)
            .setDefaultRequestProperties(defaultRequestProperties)
        // Extension matching is case-insensitive. Unlike prepareSource, mkv gets the Matroska MIME
        // type here, and no DRM is applied. An extension that matches none of the five branches
        // does nothing.
        when {
            extension.equals("m3u8", true) -> {
                val mediaItem =
                    MediaItem.Builder().setMimeType("application/x-mpegURL").setUri(url).build()
                val mediaSource = HlsMediaSource.Factory(httpDataSourceFactory)
                    .setAllowChunklessPreparation(true).createMediaSource(mediaItem)
                initializePlayer(mediaSource)
            }
            extension.equals("dash", true) -> {
                val mediaItem =
                    MediaItem.Builder().setMimeType("application/dash+xml").setUri(url).build()
                val mediaSource = DashMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaItem)
                initializePlayer(mediaSource)
            }
            extension.equals("mp4", true) -> {
                val mediaItem = MediaItem.Builder().setMimeType("application/mp4").setUri(url).build()
                val mediaSource =
                    ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaItem)
                initializePlayer(mediaSource)
            }
            extension.equals("mkv", true) -> {
                val mediaItem = MediaItem.Builder().setMimeType("application/x-matroska").setUri(url).build()
                val mediaSource =
                    ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaItem)
                initializePlayer(mediaSource)
            }
            extension.equals("Embed", true) -> {
                this.finishPlayer()
                finish()
                this.intent.putExtra("url", url)
                this.context.startActivity(intent)
            }
        }
    }

    //initialize player
    @Suppress("DEPRECATION")
    internal fun initializePlayer(mediaSource: MediaSource) {
        // A player of an earlier source is released before the new one is built.
        releasePlayer()
        // a factory to create an AdaptiveVideoTrackSelection
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        // Two flags read from the "SharedPreferences" file decide the renderers; both default to
        // false when unset.
        val preference = getSharedPreferences("SharedPreferences", MODE_PRIVATE)
        trackSelector = DefaultTrackSelector(this, trackSelectionFactory)
        val extension = preference.getBoolean("enable_extentions", false)
        val softDecoder = preference.getBoolean("enable_software_extentions", false)
        val renderersFactory = MediaHelper.buildRenderersFactory(this, extension, softDecoder)
        // Seek forward and back each move 10000 ms, that is 10 s.
        simpleExoPlayer = ExoPlayer.Builder(this).setRenderersFactory(renderersFactory)
            .setTrackSelector(trackSelector!!).setSeekForwardIncrementMs(10000).setSeekBackIncrementMs(10000).build()
        // The track dialog opens once the content is loaded.
        simpleExoPlayer?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) contentLoaded = true
            }
        })
        // The double-tap overlay and the player view are bound to the new player before the
        // controls are wired and the media is prepared.
        youtubeOverlay?.player(simpleExoPlayer!!)
        playerView!!.player = simpleExoPlayer
        playerView!!.keepScreenOn = true
        initializeControls(playerView!!)
        // setMediaSource, then prepare, then playWhenReady = true: playback starts as soon as the
        // source is ready.
        simpleExoPlayer?.setMediaSource(mediaSource)
        simpleExoPlayer?.prepare()
        simpleExoPlayer?.playWhenReady = true
    }


    // initialize Controls(Actions on Controllers)
    private fun initializeControls(playerView: DoubleTapPlayerView) {
        //player Speed
        val playerSpeed = findViewById<ImageView>(R.id.playerSpeed)
        // Labels and speeds share indices. The selection starts at index 1, which is 1.0x, and
        // resets to that value on every new player because these arrays are local to each call.
        val playerSpeedInfo = arrayOf("0.5x", "1.0x", "1.5x", "2.0x")
        val selectedGroup = intArrayOf(1)
        // One-element arrays let the dialog lambdas change the indices. tempSelectedGroup holds
        // the radio choice until Ok, so Cancel keeps the previous speed and selection.
        val tempSelectedGroup = intArrayOf(selectedGroup[0])
        val playerSpeedGroup = floatArrayOf(0.5f, 1f, 1.5f, 2f)
        playerSpeed.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Select Player Speed")
            builder.setSingleChoiceItems(playerSpeedInfo, selectedGroup[0]) { _, which ->
                tempSelectedGroup[0] = which
            }.setPositiveButton("Ok") { dialog, _ ->
                val param = PlaybackParameters(playerSpeedGroup[tempSelectedGroup[0]])
                // The speed is applied to whichever player is current when Ok is tapped.
                simpleExoPlayer!!.playbackParameters = param
                selectedGroup[0] = tempSelectedGroup[0]
                dialog.dismiss()
            }.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            val dialog = builder.create()
            dialog.show()
        }
        //back Button


        val backButton = findViewById<ImageView>(R.id.back_btn_img)
        backButton.setOnClickListener {
            onBackPressed()
        }
        //full Screen
        val fullScreen = findViewById<ImageView>(R.id.img_full_scr)
        fullScreen.setOnClickListener {
            // Toggles between ZOOM and FIT, and any other mode goes to FIT. The button icon
            // changes together with the mode.
            when (playerView.resizeMode) {
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> {
                    playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    fullScreen.setImageDrawable(getDrawable(R.drawable.ic_baseline_fullscreen_24))
                }
                AspectRatioFrameLayout.RESIZE_MODE_FIT -> {
                    playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    fullScreen.setImageDrawable(getDrawable(R.drawable.ic_baseline_fullscreen_exit_24))
                }
                else -> {
                    playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    fullScreen.setImageDrawable(getDrawable(R.drawable.ic_baseline_fullscreen_24))
                }
            }
        }

        //Volume

        val showVolume = findViewById<ImageView>(R.id.img_Volume)
        val verticalVolume = findViewById<BoxedVertical>(R.id.volume)
        val volumeLayout = findViewById<ConstraintLayout>(R.id.volumeLayout)

        // Toggles only between VISIBLE and GONE; a layout that is INVISIBLE is left unchanged.
        showVolume.setOnClickListener {
            if (volumeLayout.visibility == View.VISIBLE) {
                volumeLayout.visibility = View.GONE
            } else if (volumeLayout.visibility == View.GONE) {
                volumeLayout.visibility = View.VISIBLE
            }
        }
        // The slider spans 0 to the music stream's maximum and starts at the current level. Each
        // change sets the system music volume directly with flags 0, so no system volume UI is
        // shown.
        val audioManager = this.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        verticalVolume.setMax(maxVolume)
        verticalVolume.value = currentVolume
        verticalVolume.setOnBoxedPointsChangeListener(object : BoxedVertical.OnValuesChangeListener {
            override fun onPointsChanged(boxedPoints: BoxedVertical, points: Int) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, boxedPoints.value, 0)
            }

            override fun onStartTrackingTouch(boxedPoints: BoxedVertical) {

            }

            override fun onStopTrackingTouch(boxedPoints: BoxedVertical) {
            }

        })

        //Brightness
        val showBrightness = findViewById<ImageView>(R.id.img_Brightness)
        val verticalBrightness = findViewById<BoxedVertical>(R.id.brightness)
        val brightnessLayout = findViewById<ConstraintLayout>(R.id.brightnessLayout)
        showBrightness.setOnClickListener {
            if (brightnessLayout.visibility == View.VISIBLE) {
                brightnessLayout.visibility = View.GONE
            } else if (brightnessLayout.visibility == View.GONE) {
                brightnessLayout.visibility = View.VISIBLE
            }
        }


        // The slider maximum is maxBrightness, and the starting value is the system brightness
        // setting, applied to this window only. For example, a system value of 128 with a maximum
        // of 255 gives 128 / 255 ≈ 0.50.
        verticalBrightness.setMax(maxBrightness)

        verticalBrightness.value = getBrightness(this)
        setBrightness(this, getBrightness(this))
        verticalBrightness.setOnBoxedPointsChangeListener(object : BoxedVertical.OnValuesChangeListener {
            override fun onPointsChanged(boxedPoints: BoxedVertical, points: Int) {
                setBrightness(this@MainPlayer, boxedPoints.value)
            }

            override fun onStartTrackingTouch(boxedPoints: BoxedVertical) {
            }

            override fun onStopTrackingTouch(boxedPoints: BoxedVertical) {
            }

        })

        val settings = findViewById<ImageView>(R.id.img_settings)
        settings.setOnClickListener {
            // The track dialog needs a player that has reached READY at least once; until then a
            // toast is shown instead.
            if (contentLoaded) {
                val dialog = TrackSelectionDialog.createForPlayer(simpleExoPlayer!!) { }
                dialog.show(supportFragmentManager, null)
            } else {
                Toast.makeText(this, "Please Wait! Content Not Loaded.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Overrides only this window's brightness, as value / maxBrightness. For example, 255 of 255
     * gives 1.0 and 0 gives 0.0.
     */
    fun setBrightness(context: Context, myBrightness: Int) {
        val layoutParams = window.attributes
        layoutParams.screenBrightness = myBrightness.toFloat() / this.maxBrightness
        window.attributes = layoutParams
    }

    /**
     * Reads the system brightness setting. If the setting is missing, the result stays 0, which
     * setBrightness turns into 0.0.
     */
    private fun getBrightness(context: Context): Int {
        var brightness = 0
        try {
            val contentResolver: ContentResolver = context.contentResolver
            brightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: SettingNotFoundException) {
            //
        }
        return brightness
    }


    //progress Dialog
    private fun initProgressDialog() {
        // The dialog is non-cancelable, so only the code's own dismiss or hide calls close it.
        progressDialog = ProgressDialog(this)
        progressDialog!!.setMessage("Please Wait!")
        progressDialog!!.setCancelable(false)
    }

    //Wake Lock
    private fun initWakeLock() {
        // A partial wake lock with an 18000000 ms timeout, which is five hours. After the timeout
        // it is released automatically even if onStop never runs.
        val pm = getSystemService(POWER_SERVICE) as PowerManager
        this.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Player:No Sleep")
        wakeLock?.acquire(18000000L)
        // Set here because initializeControls and setBrightness both divide by maxBrightness.
        maxBrightness = getMaxBrightness(this, 255)
    }

    //Window Flags
    private fun initWindowFlags() {
        this.window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // On API 28 and newer, the layout may extend into display cutouts along the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            this.window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        // FLAG_SECURE keeps this window out of screenshots and screen recordings and shows it
        // blank in the recent-apps view.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        val decorView = window.decorView
        // Hides the navigation and status bars and dims the remaining system UI.
        decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
        // Locks the screen to landscape, on either side, following the sensor.
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

    }

    /**
     * Scans PowerManager's declared fields for BRIGHTNESS_ON and reads it on this instance. If the
     * field is absent, is not an Int, or cannot be accessed, defaultValue is returned;
     * initWakeLock passes 255.
     */
    @Suppress("DEPRECATION")
    private fun getMaxBrightness(context: Context, defaultValue: Int): Int {
        var maxBrightness = defaultValue
        val powerManager = context.getSystemService(POWER_SERVICE) as? PowerManager
        powerManager?.let {
            // Reads the hidden BRIGHTNESS_ON field through reflection
            val fields = powerManager.javaClass.declaredFields
            for (field in fields) {
                if (field.name == "BRIGHTNESS_ON") {
                    field.isAccessible = true
                    try {
                        maxBrightness = field.get(powerManager) as? Int ?: maxBrightness
                    } catch (e: IllegalAccessException) {
                        // Do nothing
                    }
                    break
                }
            }
        }
        return maxBrightness
    }

    //************************************(Pause/StartPlayer/ReleasePlayer)
    private fun pausePlayer() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer?.playWhenReady = tinyDB!!.getBoolean("auto_play")
            simpleExoPlayer?.playbackState
            simpleExoPlayer?.pause()
        }
    }

    private fun startPlayer() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer?.playWhenReady = tinyDB!!.getBoolean("auto_play")
            simpleExoPlayer?.playbackState
        }
    }

    /**
     * Stops and releases the current player, then drops the reference. A null player makes this a
     * no-op, so calling it twice does no further work.
     */
    private fun releasePlayer() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer?.stop()
            simpleExoPlayer?.release()
            simpleExoPlayer?.clearVideoSurface()
            simpleExoPlayer = null
        }
    }


    //************************************(home/Back/Stop/OnFinish..........)
    override fun onBackPressed() {
        // Marks the activity as leaving and releases the player, so the onPause that follows does
        // not act on it.
        super.onBackPressed()
        isBackPressed = true
        releasePlayer()
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Pauses only while the activity is not leaving; on the leaving paths the player has
        // already been released.
        if (!isBackPressed) {
            pausePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        // Any Throwable from release is swallowed, so a lock that is no longer held does not crash
        // onStop.
        wakeLock?.apply {
            try {
                release()
            } catch (ignored: Throwable) {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the torrent stream and detaches the listener saved in prepareTorrentSource. Both
        // calls are skipped when no torrent was started.
        torrentStreamServer?.stopTorrentStream()
        torrentServerListener?.let { torrentStreamServer?.removeListener(it) }
    }

    // Converts the little-endian int address from WifiManager into bytes
    private fun convertIpAddress(ip: Int): ByteArray {
        // The lowest byte comes first. For example, 0x6401A8C0 gives the bytes C0 A8 01 64, that
        // is 192.168.1.100.
        return byteArrayOf(
            (ip and 0xff).toByte(),
            (ip shr 8 and 0xff).toByte(),
            (ip shr 16 and 0xff).toByte(),
            (ip shr 24 and 0xff).toByte()
        )
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10401 is handled. On RESULT_OK, the first picked path, if not blank,
        // plays through the mp4 progressive route, and DefaultDataSource reads the local file. Any
        // other result code shows a toast.
        if (requestCode == 10401) {
            if (resultCode == Activity.RESULT_OK) {
                val docPaths = FilePickerManager.obtainData(true)
                if (docPaths.isNotEmpty() && docPaths[0].isNotBlank()) {
                    prepareSource("mp4", docPaths[0])

                }
            } else (Toast.makeText(this, "没有选择图片", Toast.LENGTH_SHORT).show())
        }
    }


}
