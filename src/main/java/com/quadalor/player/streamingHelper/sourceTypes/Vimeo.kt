/*
 * Turns a Vimeo page address into a list of progressive MP4 stream entries. fetch builds the
 * player config address from the last path segment of the input and requests it asynchronously. It
 * then walks request.files.progressive, reporting one StreamModel per entry through onComplete,
 * while parse failures and network errors both go to onError.
 */
package com.quadalor.player.streamingHelper.sourceTypes

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.quadalor.player.streamingHelper.StreamModel
import org.json.JSONException
import org.json.JSONObject

object Vimeo {

    fun fetch(url: String, onComplete: (List<StreamModel>) -> Unit, onError: () -> Unit) {
        // The ID is everything after the last slash, so an input ending in "/123" requests
        // ".../video/123/config", and an input with a trailing slash gives an empty ID.
        AndroidNetworking.get("https://player.vimeo.com/video/" + getVideoID(url) + "/config")
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    try {
                        val json = JSONObject(response)
                        val files = json.getJSONObject("request").getJSONObject("files")
                        val progressive = files.getJSONArray("progressive")
                        val models = ArrayList<StreamModel>()
                        for (i in 0 until progressive.length()) {
                            val obj = progressive.getJSONObject(i)
                            val quality = obj.getString("quality")
                            val hyperLink = obj.getString("url")
                            models.add(
                                StreamModel(quality, "mp4", hyperLink, url, "")
                            )
                        }
                        onComplete(models)
                    } catch (e: JSONException) {
                        onError()
                    }
                }

                override fun onError(anError: ANError) {
                    onError()
                }
            })
    }

    /**
     * With no slash in the input, lastIndexOf returns -1, so the whole string becomes the ID.
     */
    private fun getVideoID(url: String): String {
        return url.substring(url.lastIndexOf("/") + 1)
    }
}
