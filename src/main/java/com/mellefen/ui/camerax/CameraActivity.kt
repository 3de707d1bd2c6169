/*
 * Hosts the camera screens in a navigation graph and serves as their CameraCallback. It reads the
 * output Uri, lens facing and capture mode from the launching intent or from saved state, converts
 * the Uri to a File, and returns these values when fragments ask. Every capture outcome finishes
 * the activity. A saved image gives RESULT_OK, and an error gives RESULT_CANCELED with a message
 * under EXTRA_ERROR. Volume-down presses are rebroadcast locally as KEY_EVENT_ACTION, and
 * navigation requests go to the NavController obtained in onCreate.
 */
package com.mellefen.ui.camerax

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.net.toFile
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.mellefen.R
import com.mellefen.databinding.ActivityCameraBinding
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.showToast
import com.mellefen.ui.base.BaseActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraActivity : BaseActivity(), CameraCallback {
    private lateinit var activityMainBinding: ActivityCameraBinding
    private lateinit var navController: NavController
    private var photoCaptureMode = PHOTO_MODE_DEFAULT
    private lateinit var inputUri: Uri
    private lateinit var inputFile: File
    /**
     * The value -1 means no lens facing was supplied, and it stays -1 unless the bundle contains
     * LENS_FACING.
     */
    private var lensFacing = -1

    /**
     * On recreation, onCreate has already read savedInstanceState, and this call repeats that read
     * from the same bundle.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        initActivity(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityMainBinding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(activityMainBinding.root)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // A fresh launch reads the caller's intent extras. Without extras there is no output Uri,
        // so the activity finishes and returns before initActivity runs.
        if (savedInstanceState == null) {
            val bundle = intent.extras ?: run {
                finish()
                return
            }
            initActivity(bundle)
        } else {
            initActivity(savedInstanceState)
        }
    }

    /**
     * Fills lensFacing, photoCaptureMode, inputUri and inputFile from the bundle. If the Uri is
     * missing or cannot become a File, it shows a toast and finishes, and the remaining fields are
     * left unassigned.
     */
    private fun initActivity(bundle: Bundle) {
        if (bundle.containsKey(LENS_FACING)) {
            lensFacing = bundle.getInt(LENS_FACING, -1)
        }
        photoCaptureMode = bundle.getInt(KEY_PHOTO_CAPTURE_MODE, PHOTO_MODE_DEFAULT)
        // From API 33 the typed getParcelable overload is used. Older versions read an untyped
        // Parcelable and cast it, which yields null for anything that is not a Uri.
        val outputUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(MediaStore.EXTRA_OUTPUT, Uri::class.java)
        } else {
            bundle.getParcelable<Parcelable>(MediaStore.EXTRA_OUTPUT) as? Uri
        }
        inputUri = outputUri ?: kotlin.run {
            showToast("Path not found")
            finish()
            return
        }
        // toFile accepts only file-scheme Uris, so a content Uri throws and ends up here, which
        // closes the activity.
        inputFile = try {
            inputUri.toFile()
        } catch (e: Exception) {
            showToast("Input file not found")
            finish()
            return
        }
        Log.d(
            "CameraActivity", """inputUri - $inputUri
            |inputFile - $inputFile
        """.trimMargin()
        )
    }

    /**
     * Writes the three values under the same keys that initActivity reads, so a recreated activity
     * restores them without needing the intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(MediaStore.EXTRA_OUTPUT, inputUri)
        outState.putInt(LENS_FACING, lensFacing)
        outState.putInt(KEY_PHOTO_CAPTURE_MODE, photoCaptureMode)
    }

    /**
     * Volume-down is consumed by returning true and is forwarded to listeners of KEY_EVENT_ACTION,
     * with the key code as KEY_EVENT_EXTRA. All other keys get default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                val intent = Intent(KEY_EVENT_ACTION).apply { putExtra(KEY_EVENT_EXTRA, keyCode) }
                LocalBroadcastManager.getInstance(this@CameraActivity).sendBroadcast(intent)
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Used to hide the status and navigation bars in full screen mode
     */
    @Suppress("Deprecation")
    private fun hideSystemUI() {
        // Set the IMMERSIVE flag.
        // Set the content to appear under the system bars so that the content
        // doesn't resize when the system bars hide and show.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController = WindowInsetsControllerCompat(
            window,
            activityMainBinding.navHostFragment
        )
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        // Swiping from a screen edge shows the bars only temporarily instead of restoring them
        // permanently.
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    override fun getPhotoMode(): Int = photoCaptureMode
    override fun getDefaultLensFacing(): Int = lensFacing

    override fun getPhotoFile(): File = inputFile

    override fun getCaptureUri(): Uri = inputUri

    /**
     * No result Intent is set, so the captured image is found only at the Uri supplied in the
     * launch extras.
     */
    override fun onImageSaved() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onError(exc: ImageCaptureException) {
        // Switches to the main dispatcher so the toast, result and finish happen on the UI thread,
        // whichever thread calls onError.
        lifecycleScope.launch(Dispatchers.Main) {
            // Maps the ImageCapture error code to a message. For example, ERROR_FILE_IO gives
            // "Failed to save captured image", and any unlisted code falls back to a generic retry
            // message.
            val err = when (exc.imageCaptureError) {
                ImageCapture.ERROR_CAMERA_CLOSED -> "Camera closed"
                ImageCapture.ERROR_FILE_IO -> "Failed to save captured image"
                ImageCapture.ERROR_CAPTURE_FAILED -> "Failed to capture"
                ImageCapture.ERROR_INVALID_CAMERA -> "Failed to open camera"
                ImageCapture.ERROR_UNKNOWN -> "Unknown Error"
                else -> "Something went wrong. Try again"
            }
            showToast(err)
            setResult(Activity.RESULT_CANCELED, Intent().putExtra(EXTRA_ERROR, err))
            finish()
        }
    }

    /**
     * Produces the same result as onError, but with a caller-supplied message and without
     * switching threads.
     */
    override fun onCameraError(err: String) {
        showToast(err)
        setResult(Activity.RESULT_CANCELED, Intent().putExtra(EXTRA_ERROR, err))
        finish()
    }

    override fun navigateTo(id: Int) {
        navController.navigate(id)
    }

    override fun navigateTo(id: Int, args: Bundle) {
        navController.navigate(id, args)
    }

    override fun navigateTo(navDirections: NavDirections) {
       // Goes through safeNavigate, unlike the id-based overloads, which call navigate directly.
       navController.safeNavigate(navDirections)
    }

    override fun popBackStack(): Boolean {
        return navController.popBackStack()
    }

    /**
     * Photo modes are plain ints read from KEY_PHOTO_CAPTURE_MODE, and they default to
     * PHOTO_MODE_DEFAULT (0) when absent.
     */
    companion object {
        const val PHOTO_MODE_DEFAULT = 0
        const val PHOTO_MODE_SELFIE = 1
        const val PHOTO_MODE_DOCUMENT = 2
        const val KEY_PHOTO_CAPTURE_MODE = "photo_capture_mode"
        const val LENS_FACING = "LENS_FACING"
        const val SCREEN_TITLE = "_title"
        const val SCREEN_SUBTITLE = "_sub_title"
        const val SCREEN_INSTRUCTIONS = "_instructions"
        const val EXTRA_ERROR = "error"
    }
}
