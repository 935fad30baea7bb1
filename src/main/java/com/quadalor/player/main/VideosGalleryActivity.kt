/*
 * Shows the device's videos newest first and opens the player on the one tapped. onCreate builds
 * an adapter whose click callback starts MainPlayer, then asks for the read permission that fits
 * the OS level. Once the permission is granted, loadGalleryVideos queries MediaStore on an IO
 * coroutine and makes each thumbnail there. It then posts each finished item to the main looper,
 * where it is added to the adapter.
 */
package com.quadalor.player.main

import android.Manifest
import android.content.Intent
import android.media.ThumbnailUtils
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity

import com.quadalor.player.databinding.ActivityVideosGalleryBinding
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideosGalleryActivity : AppCompatActivity() {

    lateinit var binding: ActivityVideosGalleryBinding
    lateinit var galleryAdapter: GalleryAdapter
    private val mainHandler = Handler(Looper.getMainLooper())

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideosGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The tapped item arrives as it, and its absolutePathVideo becomes the "url" extra, with
        // "mp4" as the source.
        galleryAdapter = GalleryAdapter {
            val intent = Intent(this@VideosGalleryActivity, MainPlayer::class.java).apply {
                putExtra("source", "mp4")
                putExtra("url", it.absolutePathVideo)
            }
            startActivity(intent)
        }
        binding.galleryList.adapter = galleryAdapter
        openVideosGallery()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun openVideosGallery() {
        // Android 13 (TIRAMISU) and later need READ_MEDIA_VIDEO, while older releases need
        // READ_EXTERNAL_STORAGE. Both branches then run the same loader.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissions = arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
            runWithPermissions(*permissions) {
                loadGalleryVideos()
            }
        } else {
            val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            runWithPermissions(*permissions) {
                loadGalleryVideos()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun loadGalleryVideos() {
        // The query and thumbnail decoding block, so they run on the IO dispatcher. Any exception
        // thrown here is printed and logged, not rethrown.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return@launch
                val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val projection = arrayOf(
                    MediaStore.Video.VideoColumns.DATA,
                    MediaStore.Video.Media.DATE_ADDED,
                )
                // DATE_ADDED DESC puts the newest videos first, and posts to one looper run in
                // order, so the adapter receives them in that order. A null cursor skips
                // everything.
                contentResolver.query(uri, projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")?.use { cursor ->
                    val dataCol = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)
                    val dateCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
                    // With no videos, the empty flag is shown and the player opens without any
                    // extras. Views change on the main looper only.
                    if(cursor.count == 0) mainHandler.post {
                        binding.emptyFlag.visibility = View.VISIBLE
                        startActivity(Intent(this@VideosGalleryActivity, MainPlayer::class.java))
                    }
                    else
                        mainHandler.post { binding.emptyFlag.visibility = View.GONE }
                    while (cursor.moveToNext()) {
                        val videoPath = cursor.getString(dataCol)
                        val date = cursor.getString(dateCol)
                        // Decoding happens on the IO thread, so only the finished bitmap crosses
                        // to the main thread.
                        val thumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND)

                        // A failure adding one item is printed and does not stop the remaining
                        // rows.
                        mainHandler.post {
                            try {
                                // File(videoPath).name keeps only the last path segment, so
                                // "/sdcard/Movies/clip.mp4" gives "clip.mp4".
                                galleryAdapter.addItem(
                                    FileGallery(
                                        videoPath,
                                        File(videoPath).name,
                                        date,
                                        thumbnail
                                    )
                                )
                            }catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            } catch (error: Exception) {
                error.printStackTrace()
                Log.e("ERROR", error.message ?: "")
            }
        }
    }

    /**
     * The unused View parameter matches what a layout onClick attribute calls. finishAffinity
     * finishes this activity and those below it with the same affinity.
     */
    fun close(view: View) {
        finishAffinity()
    }

}
