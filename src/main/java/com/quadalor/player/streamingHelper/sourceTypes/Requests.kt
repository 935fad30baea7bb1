package com.quadalor.player.streamingHelper.sourceTypes

import com.androidnetworking.common.ANRequest
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.quadalor.player.streamingHelper.StreamModel

/**
 * Sends the request and turns its answer into models with parse. A failed request, a parse
 * error or no model at all ends in onError.
 */
internal fun fetchModels(
    request: ANRequest,
    onComplete: (List<StreamModel>) -> Unit,
    onError: () -> Unit,
    parse: (String) -> List<StreamModel>
) {
    request.getAsString(object : StringRequestListener {
        override fun onResponse(response: String) {
            val models = try {
                parse(response)
            } catch (e: Exception) {
                emptyList()
            }
            if (models.isEmpty()) onError() else onComplete(models)
        }

        override fun onError(anError: ANError) {
            onError()
        }
    })
}

/** "m3u8" for an HLS address, else "mp4". */
internal fun extensionOf(address: String): String =
    if (address.substringBefore("?").endsWith(".m3u8")) "m3u8" else "mp4"

/** Undoes the escaping of an address written inside a JSON string in a page. */
internal fun unescape(address: String): String =
    address.replace("\\/", "/").replace("\\u0025", "%").replace("\\u0026", "&").replace("&amp;", "&")
