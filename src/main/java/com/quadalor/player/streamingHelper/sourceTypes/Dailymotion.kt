/*
 * Turns a Dailymotion video URL into stream models by requesting the player metadata for its id
 * and adding one model per file under each quality key.
 */
package com.quadalor.player.streamingHelper.sourceTypes

import com.androidnetworking.AndroidNetworking
import com.quadalor.player.streamingHelper.StreamModel
import org.json.JSONObject

object Dailymotion {

    fun fetch(url: String, onComplete: (List<StreamModel>) -> Unit, onError: () -> Unit) {
        // The id is the last path segment: the query is cut and a trailing slash trimmed, so
        // "/video/x7abc/?a=1" gives "x7abc".
        val id = url.substringBefore("?").trimEnd('/').substringAfterLast("/")
        fetchModels(AndroidNetworking.get("https://www.dailymotion.com/player/metadata/video/$id").build(),
            onComplete, onError) { response ->
            // Each quality key ("auto" for HLS, "720", "380" …) lists its files.
            val qualities = JSONObject(response).getJSONObject("qualities")
            val models = ArrayList<StreamModel>()
            for (quality in qualities.keys()) {
                val files = qualities.getJSONArray(quality)
                for (i in 0 until files.length()) {
                    val file = files.getJSONObject(i)
                    // Only the HLS MIME type becomes m3u8; any other type is labelled mp4.
                    val extension = if (file.getString("type") == "application/x-mpegURL") "m3u8" else "mp4"
                    models.add(StreamModel(quality, extension, file.getString("url"), url, ""))
                }
            }
            models
        }
    }
}
