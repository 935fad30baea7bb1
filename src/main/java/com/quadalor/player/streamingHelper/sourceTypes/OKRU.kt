/*
 * Fetches a video's embed page, reads the player options from its data-options attribute and lists
 * one mp4 model per named quality, then an HLS model when a manifest address is present.
 */
package com.quadalor.player.streamingHelper.sourceTypes

import com.androidnetworking.AndroidNetworking
import com.quadalor.player.streamingHelper.StreamModel
import org.json.JSONObject

object OKRU {

    fun fetch(url: String, onComplete: (List<StreamModel>) -> Unit, onError: () -> Unit) {
        // Addresses containing /video/ are fetched in their /videoembed/ form.
        fetchModels(AndroidNetworking.get(url.replace("/video/", "/videoembed/")).build(), onComplete, onError) { page ->
            // data-options holds HTML-escaped JSON; its flashvars.metadata is a JSON string
            // with the "videos" list (name, url) and the HLS manifest.
            val options = Regex("data-options=\"([^\"]+)\"").find(page)!!.groupValues[1]
                .replace("&quot;", "\"").replace("&amp;", "&")
            // The metadata value is a string holding JSON, hence the second parse; a missing
            // attribute or key throws, and fetchModels turns that into onError.
            val metadata = JSONObject(JSONObject(options).getJSONObject("flashvars").getString("metadata"))
            val models = ArrayList<StreamModel>()
            val videos = metadata.getJSONArray("videos")
            for (i in 0 until videos.length()) {
                val video = videos.getJSONObject(i)
                models.add(StreamModel(video.getString("name"), "mp4", video.getString("url"), url, ""))
            }
            if (metadata.has("hlsManifestUrl")) {
                models.add(StreamModel("auto", "m3u8", metadata.getString("hlsManifestUrl"), url, ""))
            }
            models
        }
    }
}
