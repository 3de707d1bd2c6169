/*
 * Callback for playing success and error sounds.
 */
package com.mellefen.ui.base

interface SoundCallback {

    fun playSuccessSound()
    fun playErrorSound()
}
