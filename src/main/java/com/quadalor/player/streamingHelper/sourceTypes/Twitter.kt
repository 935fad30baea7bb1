/*
 * Takes a post's numeric id from its address, asks a syndication endpoint for the post's data and
 * lists the first media item's variants: mp4 files by falling bitrate, then each other variant as
 * an HLS model.
 */
package com.quadalor.player.streamingHelper.sourceTypes

import com.androidnetworking.AndroidNetworking
import com.quadalor.player.streamingHelper.StreamModel
import org.json.JSONObject

object Twitter {

    fun fetch(url: String, onComplete: (List<StreamModel>) -> Unit, onError: () -> Unit) {
        // Matches /status/ and /statuses/; without a numeric id, onError is called and no request
        // is sent.
        val id = Regex("/status(?:es)?/(\\d+)").find(url)?.groupValues?.get(1)
        if (id == null) {
            onError()
            return
        }
        fetchModels(AndroidNetworking.get("https://cdn.syndication.twimg.com/tweet-result?id=$id&token=a").build(),
            onComplete, onError) { response ->
            // The tweet's video variants: mp4 files by bitrate, and the HLS playlist.
            val variants = JSONObject(response).getJSONArray("mediaDetails").getJSONObject(0)
                .getJSONObject("video_info").getJSONArray("variants")
            val files = ArrayList<JSONObject>()
            val models = ArrayList<StreamModel>()
            for (i in 0 until variants.length()) {
                val variant = variants.getJSONObject(i)
                if (variant.getString("content_type") == "video/mp4") files.add(variant)
                else models.add(StreamModel("auto", "m3u8", variant.getString("url"), url, ""))
            }
            files.sortByDescending { it.optLong("bitrate") }
            // Inserting at 0 puts the sorted mp4 models before the HLS ones.
            models.addAll(0, files.map {
                val address = it.getString("url")
                val height = Regex("/\\d+x(\\d+)/").find(address)?.groupValues?.get(1)
                // Quality is the height in a WxH path segment, so /720x1280/ gives 1280p;
                // otherwise a bitrate of 832000 gives 832k.
                StreamModel(if (height != null) "${height}p" else "${it.optLong("bitrate") / 1000}k", "mp4", address, url, "")
            })
            models
        }
    }
}
