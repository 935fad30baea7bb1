/*
 * Asks the page's host for a video's files with a POST to its /api/source/ path, then makes a
 * model of each listed file, with its label as quality and its type as format.
 */
package com.quadalor.player.streamingHelper.sourceTypes

import com.androidnetworking.AndroidNetworking
import com.quadalor.player.streamingHelper.StreamModel
import org.json.JSONObject
import java.net.URI

object Fembed {

    fun fetch(url: String, onComplete: (List<StreamModel>) -> Unit, onError: () -> Unit) {
        val uri = URI(url)
        // The id is the last path segment with trailing slashes dropped, so /v/abc123/ gives
        // abc123.
        val id = uri.path.trimEnd('/').substringAfterLast("/")
        fetchModels(AndroidNetworking.post("https://${uri.host}/api/source/$id").build(), onComplete, onError) { response ->
            // {"success":true,"data":[{"file","label","type"}]}; a failure has a message as data.
            val json = JSONObject(response)
            val models = ArrayList<StreamModel>()
            // An unsuccessful answer yields no models, which fetchModels reports through onError.
            if (json.optBoolean("success")) {
                val data = json.getJSONArray("data")
                for (i in 0 until data.length()) {
                    val file = data.getJSONObject(i)
                    models.add(StreamModel(file.getString("label"), file.getString("type"), file.getString("file"), url, ""))
                }
            }
            models
        }
    }
}
