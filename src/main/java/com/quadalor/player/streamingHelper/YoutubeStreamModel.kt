/*
 * Holds a name, vid and token, all nullable and null by default.
 */
package com.quadalor.player.streamingHelper

class YoutubeStreamModel(
    var name: String? = null,
    var vid: String? = null,
    var token: String? = null
    )
