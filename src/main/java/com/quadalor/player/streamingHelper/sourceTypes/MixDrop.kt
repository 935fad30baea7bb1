/*
 * Fetches the /e/ form of a video address, unpacks its packed script when one is found, and reads
 * the address assigned to MDCore.wurl, giving one mp4 model or none.
 */
package com.quadalor.player.streamingHelper.sourceTypes

import com.androidnetworking.AndroidNetworking
import com.quadalor.player.streamingHelper.StreamModel

object MixDrop {
    /**
     * Digit values for the packed numbers: 0–9, lowercase letters 10–35, uppercase 36–61.
     */
    private const val DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"

    fun fetch(url: String, onComplete: (List<StreamModel>) -> Unit, onError: () -> Unit) {
        fetchModels(AndroidNetworking.get(url.replace("/f/", "/e/")).build(), onComplete, onError) { page ->
            val script = unpack(page) ?: page
            val address = Regex("MDCore\\.wurl\\s*=\\s*\"([^\"]+)\"").find(script)?.groupValues?.get(1)
            if (address == null) emptyList()
            else listOf(StreamModel("Normal", "mp4", if (address.startsWith("//")) "https:$address" else address, url, ""))
        }
    }

    /**
     * Unpacks a script packed as eval(function(p,a,c,k,e,d){…}('payload',radix,count,'w0|w1|…'.split('|'),…)):
     * each word of the payload is a number in that radix, standing for that keyword (itself when
     * the keyword is empty).
     */
    fun unpack(page: String): String? {
        val packed = Regex("\\}\\('(.*)',\\s*(\\d+),\\s*(\\d+),\\s*'(.*?)'\\.split\\('\\|'\\)", RegexOption.DOT_MATCHES_ALL)
            .find(page) ?: return null
        val payload = packed.groupValues[1]
        val radix = packed.groupValues[2].toInt()
        val words = packed.groupValues[4].split("|")
        return Regex("\\b\\w+\\b").replace(payload) { token ->
            var index = 0
            for (c in token.value) {
                // Up to radix 36, letters count without case; above it, uppercase follows
                // lowercase, so B is 37 in radix 62.
                val digit = DIGITS.indexOf(if (radix <= 36) c.lowercaseChar() else c)
                // A character outside the radix keeps the whole token unchanged.
                if (digit < 0 || digit >= radix) return@replace token.value
                // In radix 36, token 1a reads 1*36+10 = 46 and is replaced by words[46].
                index = index * radix + digit
            }
            words.getOrNull(index)?.ifEmpty { null } ?: token.value
        }
    }
}
