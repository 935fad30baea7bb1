/*
 * Scrapes a page's HTML for the first URL in a sources array and reports it as a single MP4 entry.
 * fetch downloads the page and runs the regex on the response. It calls onComplete with one
 * StreamModel when the regex matches, and onError when it does not match or the request fails.
 */
package com.quadalor.player.streamingHelper.sourceTypes

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.quadalor.player.streamingHelper.StreamModel
import java.util.regex.Pattern

object Vudeo {

    fun fetch(url: String, onComplete: (List<StreamModel>) -> Unit, onError: () -> Unit) {
        AndroidNetworking.get(url)
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    val pattern =
                        Pattern.compile("sources: ?\\[\"(.*?)\"", Pattern.MULTILINE)
                    val matcher = pattern.matcher(response)
                    val models = ArrayList<StreamModel>()
                    if (matcher.find()) {
                        val hyperLink = matcher.group(1)!!
                        models.add(
                            StreamModel(
                                "Normal",
                                "mp4",
                                hyperLink,
                                url,
                                ""
                            )
                        )
                        onComplete(models)
                    } else {
                        onError()
                    }

                }

                override fun onError(anError: ANError) {
                    onError()
                }
            })
    }
}
