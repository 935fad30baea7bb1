/*
 * Scrapes a page for either a direct MP4 link or an HLS playlist link and reports it as a
 * single-entry stream list. fetch downloads the page with a desktop browser user agent, and the
 * download flag then selects getMp4 or getHls. Each of these runs a regex over the raw HTML and
 * returns the first quoted value or null. A found link goes to onComplete as one StreamModel,
 * while a missing or empty link and network errors go to onError.
 */
package com.quadalor.player.streamingHelper.sourceTypes

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.quadalor.player.streamingHelper.StreamModel
import java.util.regex.Pattern

object Voesx {

    fun fetch(
        url: String,
        download: Boolean,
        onComplete: (List<StreamModel>) -> Unit,
        onError: () -> Unit
    ) {
        AndroidNetworking.get(url)
            .setUserAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36")
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    val models = ArrayList<StreamModel>()
                    // A true flag yields an "mp4" entry and a false flag an "m3u8" entry, both
                    // labelled "Normal".
                    if (download) {
                        val links = getMp4(response)
                        if (!links.isNullOrEmpty()) {
                            models.add(
                                StreamModel("Normal", "mp4", links, url, "")
                            )
                            onComplete(models)
                            // Returning here stops the onError call below from also firing after a
                            // success.
                            return
                        }
                        onError()
                    } else {
                        val links = getHls(response)
                        if (!links.isNullOrEmpty()) {
                            models.add(
                                StreamModel("Normal", "m3u8", links, url, "")
                            )
                            onComplete(models)
                            return
                        }
                        onError()
                    }
                }

                override fun onError(anError: ANError) {
                    onError()
                }
            })
    }

    fun getHls(code: String): String? {
        // Captures X from the first text of the form hls': 'X'. The lazy group stops at the next
        // single quote, so a link containing one is cut short.
        val REGEX_HLS = Pattern.compile("hls': '(.*?)'", Pattern.MULTILINE)
        val mHLS = REGEX_HLS.matcher(code)
        return if (mHLS.find()) {
            mHLS.group(1)
        } else null

    }

    fun getMp4(code: String): String? {
        val REGEX_MP4 = Pattern.compile("mp4': '(.*?)'", Pattern.MULTILINE)
        val mMp4 = REGEX_MP4.matcher(code)
        return if (mMp4.find()) {
            mMp4.group(1)
        } else null
    }
}
