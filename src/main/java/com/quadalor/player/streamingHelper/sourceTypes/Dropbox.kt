/*
 * Rewrites a Dropbox shared link into a direct-download address without any request, returning one
 * mp4 model labelled Normal.
 */
package com.quadalor.player.streamingHelper.sourceTypes

import com.quadalor.player.streamingHelper.StreamModel
import java.net.URI

object Dropbox {

    /** The shared link's direct-download form, with no request. */
    fun fetch(url: String, onComplete: (List<StreamModel>) -> Unit, onError: () -> Unit) {
        try {
            val uri = URI(url)
            if (uri.host == null || !uri.host.endsWith("dropbox.com") || uri.path.isNullOrEmpty()) {
                onError()
                return
            }
            // The path is kept and the query dropped, so "/s/abc/clip.mp4?dl=0" becomes
            // "/s/abc/clip.mp4" on the direct host.
            val direct = "https://dl.dropboxusercontent.com" + uri.rawPath
            onComplete(listOf(StreamModel("Normal", "mp4", direct, url, "")))
        } catch (e: Exception) {
            onError()
        }
    }
}
