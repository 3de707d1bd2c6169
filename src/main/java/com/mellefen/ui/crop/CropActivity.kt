/*
 * Subclasses the uCrop library's crop screen without adding or overriding anything.
 */
package com.mellefen.ui.crop

import com.yalantis.ucrop.UCropActivity

class CropActivity : UCropActivity()
