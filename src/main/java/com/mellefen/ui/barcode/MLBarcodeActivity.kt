/*
 * Hosts the barcode scanning screen, inflating its layout with view binding and setting up its
 * toolbar. The companion holds the log tag and the scan type values that the scanning fragment
 * reads. It also holds the intent extra keys: SCAN_TYPE, read from the launching intent, and
 * RESULT_SCAN_CODE, used for the returned result.
 */
package com.mellefen.ui.barcode

import android.os.Bundle
import android.view.View
import com.mellefen.databinding.ActivityBarcodeBinding
import com.mellefen.extension.setUpToolbar
import com.mellefen.ui.base.BaseActivity

class MLBarcodeActivity : BaseActivity() {

    private lateinit var activityBarcodeBinding: ActivityBarcodeBinding

    companion object {
        const val TAG = "MLBarcodeActivity"
        const val SCAN_TYPE = "SCAN_TYPE"
        /**
         * Only 1 and 2 select a specific toolbar title in BarcodeFragment; any other value gets a
         * generic "Scan" title.
         */
        const val SCAN_TYPE_BARCODE = 1
        const val SCAN_TYPE_QR = 2
        const val RESULT_SCAN_CODE = "scan_code"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBarcodeBinding = ActivityBarcodeBinding.inflate(layoutInflater)
        val view: View = activityBarcodeBinding.root
        setContentView(view)

        activityBarcodeBinding.toolbar.apply {
            this@MLBarcodeActivity.setUpToolbar(this)
        }
    }
}
