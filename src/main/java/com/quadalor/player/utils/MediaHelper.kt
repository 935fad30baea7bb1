package com.quadalor.player.utils

import android.content.Context
import com.google.android.exoplayer2.DefaultRenderersFactory

object MediaHelper {

    /**
     * Renderers whose extension (software decoder) renderers are off, on after the platform's
     * decoders, or preferred to them when softDecoder is set too.
     */
    fun buildRenderersFactory(context: Context, extensions: Boolean, softDecoder: Boolean): DefaultRenderersFactory {
        val mode = when {
            !extensions -> DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF
            softDecoder -> DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
            else -> DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
        }
        return DefaultRenderersFactory(context).setExtensionRendererMode(mode)
    }
}
