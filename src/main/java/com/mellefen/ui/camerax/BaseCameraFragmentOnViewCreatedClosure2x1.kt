package com.mellefen.ui.camerax

import com.mellefen.extension.getAppCompatDrawable

/**
 * Callback that updates the flash button icon with the given drawable resource.
 */
internal class BaseCameraFragmentOnViewCreatedClosure2x1(
    private val fragment: BaseCameraFragment
) : (Int) -> Unit {
    override fun invoke(iconRes: Int) {
        val flashButton = fragment.flashButton ?: return
        flashButton.icon = fragment.requireContext().getAppCompatDrawable(iconRes)
    }
}
