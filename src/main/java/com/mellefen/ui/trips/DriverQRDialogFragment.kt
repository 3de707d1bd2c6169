/*
 * Shows a bottom-sheet dialog that turns the driver_qr navigation argument into a QR code image.
 * When the view is created, a coroutine on the fragment's lifecycle scope shows a progress
 * indicator and renders the code through getQrImage. It then hides the indicator and sets the
 * bitmap. An encoding failure dismisses the dialog, and the binding is assigned in onCreateView
 * before any of this runs.
 */
package com.mellefen.ui.trips

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.mellefen.R
import com.mellefen.databinding.DialogDriverQrBinding
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.ui.base.BaseBottomDialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DriverQRDialogFragment : BaseBottomDialogFragment() {

    private val args: DriverQRDialogFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogDriverQrBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogDriverQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.button.setOnSafeClickListener {
            dialog?.dismiss()
        }

        // lifecycleScope launches on the main dispatcher, so the view updates before and after the
        // suspending call run on the UI thread while only the encoding moves to IO.
        lifecycleScope.launch {
            binding.progressImage.visibility = View.VISIBLE
            try {
                val url = args.driverQr
                val profileId = getQrImage(url)
                binding.progressImage.visibility = View.GONE
                binding.driverId.setImageBitmap(profileId)
            } catch (e: WriterException) {
                e.printStackTrace()
                dialog?.dismiss()
            }
        }
    }

    /**
     * Supplies the bottom-sheet theme overlay that the dialog is built with.
     */
    override fun getTheme(): Int = R.style.ThemeOverlay_App_BottomSheetDialog

    @Throws(WriterException::class)
    suspend fun getQrImage(text: String): Bitmap {
        // 512 by 512 is the size requested from the encoder.
        val width = 512
        val height = 512
        return withContext(Dispatchers.IO) {
            val bitMatrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height)
            // These inner values shadow the requested 512s, so the bitmap is sized from the matrix
            // the encoder returns.
            val width = bitMatrix.width
            val height = bitMatrix.height
            // RGB_565 stores no alpha channel, which a black-and-white code does not need.
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

            for (x in 0 until width) {
                for (y in 0 until height) {
                    // Each set module becomes a black pixel and each unset one a white pixel; for
                    // example, a 512 by 512 matrix takes 262,144 setPixel calls.
                    bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            bmp
        }

    }
}
