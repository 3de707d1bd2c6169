package com.mellefen.extension

import android.media.AudioAttributes
import android.media.SoundPool

object AudioExtension {
    fun getSoundPool(): SoundPool = SoundPool.Builder().run {

        val audioAttributes = AudioAttributes.Builder().run {
            setUsage(AudioAttributes.USAGE_GAME)
            setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            build()
        }

        setMaxStreams(2)
        setAudioAttributes(audioAttributes)
        build()
    }
}
