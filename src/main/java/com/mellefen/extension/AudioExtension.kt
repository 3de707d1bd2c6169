/*
 * Sound and vibration feedback helpers: build a SoundPool, load the success or error sound into it
 * to get an id, then play by that id. The vibrator is fetched in an API-dependent way and gives a
 * short or a longer one-shot pulse. Loading runs in the background, so playing an id before its
 * load completes may give no sound.
 */
package com.mellefen.extension

import android.media.AudioAttributes
import android.media.SoundPool
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.mellefen.R

object AudioExtension {
    fun getSoundPool(): SoundPool = SoundPool.Builder().run {

        val audioAttributes = AudioAttributes.Builder().run {
            setUsage(AudioAttributes.USAGE_GAME)
            setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            build()
        }

        // At most two sounds can play at once.
        setMaxStreams(2)
        setAudioAttributes(audioAttributes)
        build()
    }
}

/**
 * API 31 and up get the default vibrator from VibratorManager; older versions use the vibrator
 * service directly.
 */
val Context.vibratorService: Vibrator
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

/**
 * 120 ms pulse; on API 26 and up any running vibration is cancelled first, and every exception is
 * swallowed.
 */
fun Vibrator.playDefaultVibrate() {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrateEffect = VibrationEffect.createOneShot(120, VibrationEffect.DEFAULT_AMPLITUDE)
            cancel()
            vibrate(vibrateEffect)
        } else {
            @Suppress("DEPRECATION")
            vibrate(
                120, AudioAttributes.Builder().build()
            )
        }
    } catch (ignored: Exception) {
    }
}

/**
 * Same as playDefaultVibrate but lasts 300 ms, so errors feel longer.
 */
fun Vibrator.playErrorVibrate() {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrateEffect = VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE)
            cancel()
            vibrate(vibrateEffect)
        } else {
            @Suppress("DEPRECATION")
            vibrate(
                300, AudioAttributes.Builder().build()
            )
        }
    } catch (ignored: Exception) {
    }
}

fun Context.loadSuccessSound(soundPool: SoundPool): Int = soundPool.load(this, R.raw.beep_8, 1)

fun Context.loadErrorSound(soundPool: SoundPool): Int = soundPool.load(this, R.raw.beep_error, 1)

/**
 * Full volume on both channels, priority 0, no loop, normal rate; returns the stream id, or 0 if
 * playback fails.
 */
fun SoundPool.playSound(soundId: Int): Int = play(soundId, 1.0f, 1.0f, 0, 0, 1.0f)
