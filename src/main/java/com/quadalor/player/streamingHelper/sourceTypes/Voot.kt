/*
 * Resolves a Voot page address to HLS stream entries. fetch takes a media ID from the URL path,
 * and an empty ID calls onError without any request. Otherwise it posts to the media-info endpoint
 * and scans assets.Files, first keeping every entry whose Format is HLS_PremiumHD and, if none
 * match, falling back to the first URL containing ".m3u8". A response without assets, a JSON parse
 * failure or a network error calls onError. A response that has assets but no matching files calls
 * onComplete with an empty list.
 */
package com.quadalor.player.streamingHelper.sourceTypes

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.quadalor.player.streamingHelper.StreamModel
import org.json.JSONException
import org.json.JSONObject
import java.net.URI
import java.net.URISyntaxException

object Voot {

    fun fetch(url: String, onComplete: (List<StreamModel>) -> Unit, onError: () -> Unit) {
        val id = getId(url)
        if (id.length > 0) {
            AndroidNetworking.post("https://wapi.voot.com/ws/ott/getMediaInfo.json?platform=Web&pId=2&mediaId=$id")
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String) {
                        val models = ArrayList<StreamModel>()
                        try {
                            val jObject = JSONObject(response)
                            if (jObject.has("assets")) {
                                val assets = jObject.getJSONObject("assets")
                                val arr = assets.getJSONArray("Files")
                                for (i in 0 until arr.length()) {
                                    // Every HLS_PremiumHD entry is kept, so this pass can return
                                    // more than one model.
                                    if (arr.getJSONObject(i).getString("Format") == "HLS_PremiumHD") {
                                        val hyperLink = arr.getJSONObject(i).getString("URL")
                                        models.add(
                                            StreamModel(
                                                "Standerd",
                                                "m3u8",
                                                hyperLink,
                                                url,
                                                ""
                                            )
                                        )
                                    }
                                }
                                if (models.isEmpty()) {
                                    for (i in 0 until arr.length()) {
                                        val hyperLink = arr.getJSONObject(i).getString("URL")
                                        if (hyperLink.contains(".m3u8")) {
                                            // Once the first .m3u8 URL is added, the next matching
                                            // URL breaks the loop, so the fallback adds at most
                                            // one entry; non-matching URLs in between are skipped.
                                            if (models.isEmpty()) {
                                                models.add(
                                                    StreamModel(
                                                        "Standerd",
                                                        "m3u8",
                                                        hyperLink,
                                                        url,
                                                        ""
                                                    )
                                                )
                                            } else {
                                                break
                                            }
                                        }
                                    }
                                }
                                // Reached even when both passes found nothing, so callers can
                                // receive an empty list here.
                                onComplete(models)
                            } else {
                                onError()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            onError()
                        }
                    }

                    override fun onError(anError: ANError) {
                        onError()
                    }
                })
        } else {
            onError()
        }
    }

    /**
     * An unparsable URL returns an empty string, which makes fetch call onError without sending a
     * request.
     */
    private fun getId(url: String): String {
        try {
            val uri = URI(url)
            // Splitting the absolute path keeps an empty first element for the leading slash. For
            // "/a/b/123/c", index 3 is "123". A path with fewer than three segments after the
            // leading slash gives an empty ID.
            val id = uri.path!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // dropLastWhile removes trailing empty segments, so "/a/b/123/" still yields "123",
            // but "/a/b/" leaves only three elements and falls to the empty default.
            return id.getOrElse(3) { "" }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }

        return ""
    }
}
