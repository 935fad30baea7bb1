/*
 * Fetches a video page and builds mp4 models from the HD and SD addresses in it, HD first;
 * fetchModels sends the request and calls onError when neither is found.
 */
package com.quadalor.player.streamingHelper.sourceTypes

import com.androidnetworking.AndroidNetworking
import com.quadalor.player.streamingHelper.StreamModel

object Facebook {

    fun fetch(url: String, onComplete: (List<StreamModel>) -> Unit, onError: () -> Unit) {
        fetchModels(AndroidNetworking.get(url).build(), onComplete, onError) { page ->
            // The page's video data holds the HD and SD addresses as escaped JSON strings.
            val models = ArrayList<StreamModel>()
            for ((quality, key) in listOf("HD" to "playable_url_quality_hd", "SD" to "playable_url")) {
                // Only the first match of each key counts, and a missing key adds no model.
                Regex("\"$key\":\"(.*?)\"").find(page)?.let {
                    models.add(StreamModel(quality, "mp4", unescape(it.groupValues[1]), url, ""))
                }
            }
            models
        }
    }
}
