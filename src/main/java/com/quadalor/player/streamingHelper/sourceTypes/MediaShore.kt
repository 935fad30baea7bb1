/*
 * Fetches a player page and makes a model of each source tag that has a src, labelled by its label
 * or size attribute, with the format judged from the address ending.
 */
package com.quadalor.player.streamingHelper.sourceTypes

import com.androidnetworking.AndroidNetworking
import com.quadalor.player.streamingHelper.StreamModel

object MediaShore {

    fun fetch(url: String, onComplete: (List<StreamModel>) -> Unit, onError: () -> Unit) {
        fetchModels(AndroidNetworking.get(url).build(), onComplete, onError) { page ->
            // Each <source src="…" label="…"> of the HTML5 player.
            Regex("<source[^>]*>").findAll(page).mapNotNull { tag ->
                val src = Regex("src=\"([^\"]+)\"").find(tag.value)?.groupValues?.get(1) ?: return@mapNotNull null
                // A tag with neither attribute is labelled Normal.
                val label = Regex("(?:label|size)=\"([^\"]+)\"").find(tag.value)?.groupValues?.get(1) ?: "Normal"
                StreamModel(label, extensionOf(src), unescape(src), url, "")
            }.toList()
        }
    }
}
