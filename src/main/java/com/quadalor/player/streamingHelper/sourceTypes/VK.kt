/*
 * Fetches an embed page and reads its per-height mp4 addresses and its HLS address, listing
 * heights from 1080 down to 240 and the HLS model last.
 */
package com.quadalor.player.streamingHelper.sourceTypes

import com.androidnetworking.AndroidNetworking
import com.quadalor.player.streamingHelper.StreamModel

object VK {

    fun fetch(url: String, onComplete: (List<StreamModel>) -> Unit, onError: () -> Unit) {
        fetchModels(AndroidNetworking.get(url).build(), onComplete, onError) { page ->
            // The embed page's player parameters: "url240" … "url1080" and "hls".
            val models = ArrayList<StreamModel>()
            for (height in listOf(1080, 720, 480, 360, 240)) {
                // Each height found adds one model with its address unescaped; absent heights are
                // skipped, and no match at all ends in onError.
                Regex("\"url$height\":\"(.*?)\"").find(page)?.let {
                    models.add(StreamModel("${height}p", "mp4", unescape(it.groupValues[1]), url, ""))
                }
            }
            Regex("\"hls\":\"(.*?)\"").find(page)?.let {
                models.add(StreamModel("auto", "m3u8", unescape(it.groupValues[1]), url, ""))
            }
            models
        }
    }
}
