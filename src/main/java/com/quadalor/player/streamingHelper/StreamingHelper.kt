/*
 * Turns a page URL into playable streams, chosen by source name. Each instance initializes
 * AndroidNetworking in init, before find can be called. find passes the URL and both callbacks to
 * the matching source fetcher, which reports a list of StreamModel through onComplete or failure
 * through onError.
 */
package com.quadalor.player.streamingHelper

import android.content.Context

import com.androidnetworking.AndroidNetworking
import com.quadalor.player.streamingHelper.sourceTypes.Dailymotion
import com.quadalor.player.streamingHelper.sourceTypes.Dropbox
import com.quadalor.player.streamingHelper.sourceTypes.Facebook
import com.quadalor.player.streamingHelper.sourceTypes.Fembed
import com.quadalor.player.streamingHelper.sourceTypes.MediaShore
import com.quadalor.player.streamingHelper.sourceTypes.MixDrop
import com.quadalor.player.streamingHelper.sourceTypes.OKRU
import com.quadalor.player.streamingHelper.sourceTypes.Onedrive
import com.quadalor.player.streamingHelper.sourceTypes.Twitter
import com.quadalor.player.streamingHelper.sourceTypes.VK
import com.quadalor.player.streamingHelper.sourceTypes.Vimeo
import com.quadalor.player.streamingHelper.sourceTypes.Voesx
import com.quadalor.player.streamingHelper.sourceTypes.Voot
import com.quadalor.player.streamingHelper.sourceTypes.Vudeo

class StreamingHelper(context: Context) {

    /**
     * Every new StreamingHelper calls initialize again with the context it was given.
     */
    init {
        AndroidNetworking.initialize(context)
    }

    /**
     * The download flag reaches only Voesx, and every other source ignores it.
     */
    fun find(source: String,
             url: String,
             download: Boolean,
             onComplete: (List<StreamModel>) -> Unit,
             onError: () -> Unit) {

        // Matching is exact and case-sensitive. "OKru" reaches OKRU, but "OKRU" or "vimeo" fall to
        // else, which calls onError at once without any request.
        when (source) {
            "Vimeo" -> Vimeo.fetch(url, onComplete, onError)
            "MixDrop" -> MixDrop.fetch(url, onComplete, onError)
            "Voesx" -> Voesx.fetch(url, download, onComplete, onError)
            "Facebook" -> Facebook.fetch(url, onComplete, onError)
            "Voot" -> Voot.fetch(url, onComplete, onError)
            "Vudeo" -> Vudeo.fetch(url, onComplete, onError)
            "VK" -> VK.fetch(url, onComplete, onError)
            "OKru" -> OKRU.fetch(url, onComplete, onError)
            "Dailymotion" ->  Dailymotion.fetch(url, onComplete, onError)
            "Fembed" -> Fembed.fetch(url, onComplete, onError)
            "MediaShore" -> MediaShore.fetch(url, onComplete, onError)
            "Twitter" -> Twitter.fetch(url, onComplete, onError)
            "Onedrive" -> Onedrive.fetch(url, onComplete, onError)
            "Dropbox" -> Dropbox.fetch(url, onComplete, onError)
            else -> onError()
        }

    }

}
