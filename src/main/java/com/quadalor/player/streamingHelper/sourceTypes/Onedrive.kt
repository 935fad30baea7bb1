package com.quadalor.player.streamingHelper.sourceTypes

import android.util.Base64
import com.quadalor.player.streamingHelper.StreamModel

object Onedrive {

    /** The share link's download form through the shares API ("u!" + the link in base64url), with no request. */
    fun fetch(url: String, onComplete: (List<StreamModel>) -> Unit, onError: () -> Unit) {
        if (!url.startsWith("https://1drv.ms/") && !url.startsWith("https://onedrive.live.com/")) {
            onError()
            return
        }
        val encoded = Base64.encodeToString(url.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val direct = "https://api.onedrive.com/v1.0/shares/u!$encoded/root/content"
        onComplete(listOf(StreamModel("Normal", "mp4", direct, url, "")))
    }
}
