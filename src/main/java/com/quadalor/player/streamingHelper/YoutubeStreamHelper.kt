/*
 * Fetches a watch page for a video id, pulls the player-response JSON out of its HTML and reads
 * its streamingData.formats array; getlinks turns the formats into models keyed by itag, and
 * getStreamLinks fetches the page again to find the address for one itag. Failing to extract an
 * id, load the page or find the JSON ends in onError.
 */
package com.quadalor.player.streamingHelper

import android.content.Context
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the progressive formats (video and audio in one file) of a YouTube watch page.
 */
object YoutubeStreamHelper {

    /** Lists the formats as (quality label, video id, itag as token). */
    fun getlinks(
        context: Context,
        url: String,
        onSuccess: (MutableList<YoutubeStreamModel>) -> Unit,
        onError: () -> Unit
    ) {
        val vid = videoId(url)
        // No id means no request is made.
        if (vid == null) {
            onError()
            return
        }
        formats(context, vid, { formats ->
            val models = (0 until formats.length()).map { formats.getJSONObject(it) }
                .map { YoutubeStreamModel(it.getString("qualityLabel"), vid, it.getInt("itag").toString()) }
                .toMutableList()
            // An empty formats array counts as failure.
            if (models.isEmpty()) onError() else onSuccess(models)
        }, onError)
    }

    /** The address of the format whose itag is token. */
    fun getStreamLinks(
        context: Context,
        token: String,
        vid: String,
        onSuccess: (String) -> Unit,
        onError: () -> Unit
    ) {
        formats(context, vid, { formats ->
            val format = (0 until formats.length()).map { formats.getJSONObject(it) }
                .firstOrNull { it.getInt("itag").toString() == token && it.has("url") }
            if (format == null) onError() else onSuccess(format.getString("url"))
        }, onError)
    }

    private fun formats(context: Context, vid: String, onFormats: (JSONArray) -> Unit, onError: () -> Unit) {
        AndroidNetworking.initialize(context)
        AndroidNetworking.get("https://www.youtube.com/watch?v=$vid").build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    // The page assigns its player response as JSON; streamingData.formats
                    // holds the progressive formats.
                    val formats = try {
                        // The lazy match stops at the first closing brace followed by a semicolon
                        // and then var or a closing script tag; DOT_MATCHES_ALL lets the JSON span
                        // lines, and a failed match throws through !! into the catch.
                        val json = Regex("ytInitialPlayerResponse\\s*=\\s*(\\{.+?\\})\\s*;\\s*(?:var |</script>)",
                            RegexOption.DOT_MATCHES_ALL).find(response)!!.groupValues[1]
                        JSONObject(json).getJSONObject("streamingData").getJSONArray("formats")
                    } catch (e: Exception) {
                        null
                    }
                    if (formats == null) onError() else onFormats(formats)
                }

                override fun onError(anError: ANError) {
                    onError()
                }
            })
    }

    private fun videoId(url: String): String? =
        Regex("(?:v=|youtu\\.be/|/embed/|/shorts/)([\\w-]{6,})").find(url)?.groupValues?.get(1)
}
