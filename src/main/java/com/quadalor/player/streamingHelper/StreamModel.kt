/*
 * One resolved stream with its quality, extension, URL, referer and cookie.
 */
package com.quadalor.player.streamingHelper

class StreamModel(
    var quality: String,
    var extension: String,
    var url: String,
    var referer: String,
    var cookie: String) {}
