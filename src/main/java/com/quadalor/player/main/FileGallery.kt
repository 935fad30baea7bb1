package com.quadalor.player.main

import android.graphics.Bitmap

/**
 * One video of the device: its file path, its file name (shown as folderName), the date it was
 * added and its thumbnail, if one could be made.
 */
class FileGallery(
    var absolutePathVideo: String,
    var folderName: String,
    var date: String?,
    var thumbnail: Bitmap?
)
