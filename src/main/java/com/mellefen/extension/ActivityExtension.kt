/*
 * Extension helpers an Activity uses to leave the app through intents (dialer, map navigation,
 * system settings, store, custom tabs) and to drive small pieces of UI such as the keyboard,
 * toolbar and error messages. Others check the device: Play Services availability, whether a given
 * companion package answers a service action, and whether a chosen photo shows exactly one face.
 * The functions share no state and need no call order, but several can end the activity or start
 * another screen as a side effect.
 */
package com.mellefen.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.mellefen.BuildConfig
import com.mellefen.R
import com.mellefen.exception.ApiServiceException
import com.mellefen.model.EMessageType
import com.mellefen.ui.base.BaseActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions

/**
 * Lists the support numbers as dialog items; the tapped index picks the matching entry in items
 * and dials it straight away through makeCall.
 */
fun Activity.showSupportNumberDialog() {
    val items = resources.getStringArray(R.array.support_numbers)
    val alertDialog = MaterialAlertDialogBuilder(this)
            .setTitle(resources.getString(R.string.menu_help_support))
            .setItems(items) { _, which ->
                makeCall(items[which])
            }
    alertDialog.show()
}

/**
 * Returns false right after showing an error, without waiting for the user; the dialog's dismissal
 * later finishes the activity.
 */
fun Activity.isPlayServicesAvailable(): Boolean {
    val googleAPI = GoogleApiAvailability.getInstance()
    val result = googleAPI.isGooglePlayServicesAvailable(this)
    if (result != ConnectionResult.SUCCESS) {

        // Falls back to fixed text when the library's error string for this result is empty.
        val showErrorMessage = {
            val errorMessage: CharSequence = if (GoogleApiAvailability.getInstance().getErrorString(result).isEmpty()) {
                "This device doesn't not support Google Play Services" as CharSequence
            } else {
                GoogleApiAvailability.getInstance().getErrorString(result)
            }

            showInfoBottomDialog("Error", errorMessage.toString()) {
                finish()
            }
        }

        // A resolvable error uses the library's own dialog with request code 9000; if
        // getErrorDialog returns null, the elvis shows the bottom dialog instead.
        if (googleAPI.isUserResolvableError(result)) {
            googleAPI.getErrorDialog(this, result, 9000) {
                finish()
            }?.show() ?: showErrorMessage()
        } else {
            showErrorMessage()
        }
        return false
    }
    return true
}

/**
 * Focusability is set first because requestFocus has no effect on a view that cannot take focus;
 * flag 0 asks for no special behavior.
 */
fun Activity.showSoftInput(edit: EditText) {
    edit.isFocusable = true
    edit.isFocusableInTouchMode = true
    edit.requestFocus()

    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(edit, 0)
}

/**
 * ACTION_CALL dials without user confirmation and needs the call permission; without it
 * startActivity throws SecurityException, which is only logged, while other exceptions propagate.
 */
fun Activity.makeCall(phoneNum: String) {
    try {
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNum"))
        startActivity(intent)
    } catch (e: SecurityException) {
        Log.e("ACTION_CALL", e.toString())
        e.printStackTrace()
    }
}

fun Activity.navigateToMap(latLng: LatLng) {
    try {
        // For example latitude 12.5 and longitude 77.6 give "google.navigation:q=12.5,77.6".
        val uri = Uri.parse("google.navigation:q=" + latLng.latitude + "," + latLng.longitude)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Pinning the package keeps other apps from taking the intent, so a missing maps app ends
        // in ActivityNotFoundException, the only error that shows a toast.
        intent.setPackage("com.google.android.apps.maps")
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        if(e is ActivityNotFoundException)
            showToast("Maps App not found")
    }
}

fun Activity.gotoDateSetting() {
    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
}

fun Activity.gotoSettings() {
    // The "package:" URI selects this app's own details page; NEW_TASK starts the settings screen
    // in its own task.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + packageName))
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

/**
 * Searches only the children of NavHostFragments found at the top level of the activity's fragment
 * manager and returns the first child whose class is F or a subclass; fragments added outside a
 * nav host are never found, giving null.
 */
fun <F : Fragment> AppCompatActivity.getFragment(fragmentClass: Class<F>): F? {
    supportFragmentManager.fragments.forEach {
        if (it is NavHostFragment) {
            it.childFragmentManager.fragments.forEach { childFragment ->
                if (fragmentClass.isAssignableFrom(childFragment.javaClass)) {
                    return childFragment as F
                }
            }
        }
    }
    return null
}

fun Activity.openChromeBrowser(url: String?) {
    if (url.isNullOrEmpty())
        return
    try {
        var builder = CustomTabsIntent.Builder().build()
        var uri = if (url.startsWith("http"))
            Uri.parse(url)
        else if (url.startsWith("www."))
            Uri.parse("https://$url")
        else
            Uri.parse("https://www.google.com/search?q=${Uri.encode(url)}")
        builder.launchUrl(this, uri)
    } catch (e: Exception) {
        showToast("Invalid URL")
        e.printStackTrace()
    }
}

fun FragmentActivity.handleApiError(exception: ApiServiceException, messageType: EMessageType = EMessageType.TOAST,
                                    retry: (() -> Unit)? = null, cancel: (() -> Unit)? = null) {
    // An expired token logs the user out with the error message and shows nothing else; otherwise
    // messageType picks how the message is shown, and only the dialog types make use of retry or
    // cancel.
    if (exception.tokenExpired) {
        (this as BaseActivity).logOut(exception.errorMessage)
    } else {
        try {
            when (messageType) {
                EMessageType.NONE -> {}
                EMessageType.TOAST -> {
                    showToast(exception.errorMessage)
                }
                EMessageType.SNACK_BAR -> {
                    showToast(exception.errorMessage)
                }
                EMessageType.ALERT_DIALOG -> {
                    showAlertDialog(R.string.title_error, exception.errorMessage, retry)
                }
                EMessageType.BOTTOM_SHEET_DIALOG -> {
                    showInfoBottomDialog(getString(R.string.title_error), exception.errorMessage, retry)
                }
                EMessageType.RETRY_ALERT_DIALOG -> {
                    // Wrapping retry in a lambda gives the positive button a no-op when retry is
                    // null.
                    showRetryAlertDialog(message = exception.errorMessage,
                            positiveClick = { retry?.invoke() }, negativeClick = cancel)

                }
                EMessageType.RETRY_BOTTOM_SHEET_DIALOG -> {
                    showRetryBottomDialog(message = exception.errorMessage,
                            positiveClick = { retry?.invoke() }, negativeClick = cancel)
                }
            }
        } catch (e: Exception) {
            // Failures while showing the message are printed and dropped, so the caller never sees
            // them.
            e.printStackTrace()
        }
    }
}

fun AppCompatActivity.openPlayStore() {
    val appPackageName = packageName
    try {
        // Tries the store app's scheme first; if nothing handles it, the web page for the same
        // package opens instead, and that second start is not guarded.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
    } catch (anfe: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
    }
}

// True only when exactly one face is detected in the photo; any failure yields false.
suspend fun Activity.verifyPhoto(photoImageUri: Uri): Boolean {
    return try {
        val options = BitmapFactory.Options()
        // A missing stream or an undecodable image is turned into an exception so the catch
        // returns false.
        val selfieStream = contentResolver.openInputStream(photoImageUri)
                ?: throw NullPointerException("Selfie image not found")
        // use closes the stream once decoding ends, even when decoding throws.
        val image = selfieStream.use {
            BitmapFactory.decodeStream(it, null, options)
        } ?: throw NullPointerException("Selfie image not found")

        // Rotation 0 treats the bitmap as upright, exactly as decoded.
        val inputImage = InputImage.fromBitmap(image, 0)
        val faceDetectorOptions = FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
                .build()
        val faceDetector = FaceDetection.getClient(faceDetectorOptions)
        // use closes the detector after the awaited result arrives; a null result counts as zero
        // faces.
        val faceResult = faceDetector.use { it.process(inputImage).awaitTask() }
        (faceResult?.size ?: 0) == 1
    } catch (e: Exception) {
        false
    }
}

fun Activity.isAppInstalled(): Boolean {
    val obroNexEzeServAppPkg: String
    val EZE_SERVICE_ACTION = "EZESERV"
    val category = Intent.CATEGORY_DEFAULT

    val packageManager = packageManager
    val packages: List<ResolveInfo>
    // The package name depends on build type: debug builds look for one name and every other build
    // type for the second.
    obroNexEzeServAppPkg = if (BuildConfig.BUILD_TYPE.equals("debug", ignoreCase = true)) "com.obronex.service.demo" else "com.obronex.service.prod"
    // The action is that package name plus "." and the action suffix, with the default category
    // added below.
    val serviceIntent = Intent(obroNexEzeServAppPkg + "." + EZE_SERVICE_ACTION)
    serviceIntent.addCategory(category)
    // API 33 and up take the flags wrapped in ResolveInfoFlags; older versions use the deprecated
    // int overload with the same MATCH_ALL value.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packages = packageManager.queryIntentActivities(serviceIntent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong()))
    } else {

        @Suppress("DEPRECATION")
        packages = packageManager.queryIntentActivities(serviceIntent, PackageManager.MATCH_ALL)
    }
    // Another app answering the same action does not count; only a match from the expected package
    // does.
    return packages.any { item -> item.activityInfo.packageName == obroNexEzeServAppPkg }
}

fun Activity.gotoLocationSettings() {
    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
}

/**
 * showHomeButton turns both the home icon and up navigation on or off together; a hidden title is
 * cleared as text on the toolbar.
 */
fun AppCompatActivity.setUpToolbar(toolbar: Toolbar, showHomeButton: Boolean = true, showTitle: Boolean = true) {
    setSupportActionBar(toolbar)
    supportActionBar?.apply {
        setDisplayShowHomeEnabled(showHomeButton)
        setDisplayHomeAsUpEnabled(showHomeButton)
    }
    if (!showTitle)
        toolbar.title = ""
}
