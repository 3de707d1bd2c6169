/*
 * Shows the onboarding document screen to users whose account is not yet active, and decides when
 * they may leave it. It wires the sign-out, refresh and dial controls and observes the view
 * model's user details. A successful load sends an active driver or fleet owner onward; anyone
 * else triggers a fetch of onboarding documents and an observer on that result. The document
 * result either shows the error panel, keeps the user in the nav-host document flow, or opens the
 * driver home. As the DocumentCallback, it lets hosted fragments navigate through the shared
 * NavController, start a support call and resync user details.
 */
package com.mellefen.ui.signup.document

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.mellefen.R
import com.mellefen.databinding.ActivityDocumentBinding
import com.mellefen.databinding.LayoutCustomDialogBinding
import com.mellefen.exception.ApiServiceException
import com.mellefen.extension.getCompatDrawable
import com.mellefen.extension.makeCall
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showToast
import com.mellefen.model.ContactModel
import com.mellefen.model.user.UserDetail
import com.mellefen.model.user.verification.DocumentModel
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.ui.dialog.CallBottomDialog
import com.mellefen.ui.dialog.CallBottomDialogArgs
import com.mellefen.ui.mydocument.MyDocumentViewModel
import com.mellefen.ui.signup.WelcomeActivity
import com.mellefen.ui.splash.SplashActivity
import com.mellefen.utilities.hasPermission
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DocumentUploadActivity : Hilt_DocumentUploadActivity(), DocumentCallback {

    companion object {
        @JvmStatic
        fun navigateTo(context: Context) {
            // The three flags make the new instance the only activity in a fresh task, so Back
            // cannot return to the caller.
            val intent = Intent(context, DocumentUploadActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The cast throws ClassCastException for a non-Activity context, and only after the
            // new activity has already been started.
            context.startActivity(intent)
            (context as Activity).finish()
        }
        const val TAG = "DocumentUploadActivity"
    }

    private lateinit var binding: ActivityDocumentBinding

    val viewModel: MyDocumentViewModel by viewModels()

    /**
     * Holds the last successfully loaded user and stays null until then; onBindDocument reads it
     * to tell a driver from a fleet owner.
     */
    private var userDetail: UserDetail? = null
    private lateinit var navController: NavController
    private lateinit var dialPermission: ActivityResultLauncher<String>

    /**
     * Holds the most recently bound document list, which is replaced wholesale on every successful
     * fetch.
     */
    private val documents: MutableList<DocumentModel> = mutableListOf()

    private fun initContract() {
        // Registration must happen before the activity reaches STARTED, which is why onCreate
        // calls initContract. On grant, onCallSupport runs again and now passes its permission
        // check.
        dialPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                onCallSupport()
            } else {
                Log.e(TAG, "Dial permission denied")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This window setting exists only from API 29, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = true
        }

        initContract()

        // The cast assumes the layout has a NavHostFragment with this id, and navController must
        // be set before any fragment calls navigateTo.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController

        binding.imgSignOut.setOnSafeClickListener {
            showLogoutDialog(this)
        }

        binding.btnRefresh.setOnSafeClickListener {
            viewModel.fetchUserDetails()
        }

        binding.imgDial.setOnSafeClickListener {
            onCallSupport()
        }

        // An expired token logs the user out with the server's message. Any other error fills the
        // error panel, and success decides the next screen.
        viewModel.userDetails.observe(this) { result ->
            when (result) {
                is ResultState.Error -> {
                    loadingVisibility(false)
                    if (result.exception.tokenExpired) logOut(result.exception.errorMessage)
                    else onBindError(result.exception)
                }
                is ResultState.Loading -> loadingVisibility(true)
                is ResultState.Success -> validateUserDetails(result.data)
            }
        }
    }

    // Confirmation bottom sheet before signing out
    private fun showLogoutDialog(context: Context) {
        // Both buttons capture this dialog so they can dismiss it. The positive button dismisses
        // it before logging out.
        val dialog = BottomSheetDialog(context)
        val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(context)).apply {
            textTitle.setText(R.string.title_log_out)
            textBody.text = context.getString(R.string.msg_confirm_sign_out)
            btnPositive.setOnSafeClickListener {
                dialog.dismiss()
                logOut()
            }
            btnNegative.setOnSafeClickListener {
                dialog.dismiss()
            }
        }
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

    internal fun loadingVisibility(isShow: Boolean) {
        binding.layoutLoading.visibility = if (isShow) View.VISIBLE else View.GONE

        // The animation runs only while the overlay is visible and is paused as soon as it is
        // hidden.
        if (isShow) binding.lottieAnimView.playAnimation()
        else binding.lottieAnimView.pauseAnimation()
    }

    private fun onBindError(exception: ApiServiceException) {
        // A 404 shows the upload icon and the not-found text, which is also the path for an empty
        // document list. A 500 shows the offline icon. Any other code falls into the generic text,
        // for example 403 gives "Something went wrong. Try again, Try Again - 403".
        when (exception.statusCode) {
            404 -> {
                binding.imgError.setImageDrawable(getCompatDrawable(R.drawable.ic_upload_document))
                binding.textMsg.text = getString(R.string.msg_doc_not_found)
            }
            500 -> {
                binding.imgError.setImageDrawable(getCompatDrawable(R.drawable.ic_round_signal_wifi_off_24))
                binding.textMsg.text = "Server Disconnected [500]. ${getString(R.string.please_turn_on_the_internet_connection)}"
            }
            else -> {
                binding.imgError.setImageDrawable(getCompatDrawable(R.drawable.ic_upload_document))
                binding.textMsg.text = String.format(Locale.getDefault(), "%s, Try Again - %d", "Something went wrong. Try again", exception.statusCode)
            }
        }
        // The panel is shown for every status code, and only a successful document result hides it
        // again.
        binding.layoutError.visibility = View.VISIBLE
    }

    private fun validateUserDetails(userDetail: UserDetail) {
        // Storing the user here lets onBindDocument check the user type after the document fetch
        // completes.
        this.userDetail = userDetail

        when(userDetail) {
            is UserDetail.Driver -> {
                // The status check ignores case, so "ACTIVE" also counts. Any other value,
                // including null, keeps the user on the document flow.
                if("active".equals(userDetail.driver.status, true)) {
                    navigateToHome(userDetail)
                } else {
                    viewModel.fetchOnBoardingDocuments()
                    initDocument()
                }
            }
            is UserDetail.FleetOwner -> {
                if("active".equals(userDetail.fleetOwner.status, true)) {
                    navigateToHome(userDetail)
                } else {
                    viewModel.fetchOnBoardingDocuments()
                    initDocument()
                }
            }
        }
    }

    private fun navigateToHome(userDetail: UserDetail) {
        lifecycleScope.launch {
            // checkSignedUp runs on the IO dispatcher. A true result opens the welcome screen;
            // otherwise SplashActivity chooses the destination from the loaded user.
            if(withContext(Dispatchers.IO) { checkSignedUp(this@DocumentUploadActivity) }) {
                WelcomeActivity.navigateTo(this@DocumentUploadActivity)
            } else {
                SplashActivity.validateNavigation(this@DocumentUploadActivity, userDetail)
            }
        }
    }

    // Whether the account was created in this sign-up (SessionManager.isSignedUp); the body is
    // DocumentUploadActivityNavigateToHomeSignedUpClosure1x1.
    private suspend fun checkSignedUp(activity: DocumentUploadActivity): Boolean =
        coroutineScope { DocumentUploadActivityNavigateToHomeSignedUpClosure1x1(activity).invoke(this) }

    // Hides the loading overlay a moment after the documents are bound; the body is
    // DocumentUploadActivityInitDocumentClosure1x1.
    private suspend fun onDocumentsLoaded(activity: DocumentUploadActivity) =
        coroutineScope { DocumentUploadActivityInitDocumentClosure1x1(activity).invoke(this) }

    private fun initDocument() {
        viewModel.obDocuments.removeObservers(this)
        viewModel.obDocuments.observe(this) { result ->
            when(result) {
                is ResultState.Error -> {
                    loadingVisibility(false)
                    if (result.exception.tokenExpired) logOut(result.exception.errorMessage)
                    else onBindError(result.exception)
                }
                is ResultState.Loading -> loadingVisibility(true)
                is ResultState.Success -> {
                    binding.layoutError.visibility = View.GONE

                    // A null document list is bound as an empty one.
                    onBindDocument(result.data.documents.orEmpty())

                    lifecycleScope.launch {
                        // The call is launched in lifecycleScope, so it is cancelled if the
                        // activity is destroyed.
                        onDocumentsLoaded(this@DocumentUploadActivity)
                    }
                }
            }
        }
    }

    private fun onBindDocument(documents: List<DocumentModel>) {
        this.documents.clear()
        this.documents.addAll(documents)

        //If Empty -> Document Not Found
        if(documents.isEmpty()) {
            onBindError(ApiServiceException(statusCode = 404, message = "Document Not Found"))
            return
        }

        //If document is pending of verification -> Let's wait
        var isPending = documents.any { it.isPendingForm() }
        var isVerificationPending = documents.any { it.status.equals("verification_pending", true) }

        //Nothing pending -> Open Home Screen for drivers
        if(!isPending && !isVerificationPending) {
            // Fleet owners with nothing pending are not redirected from here.
            if (userDetail is UserDetail.Driver) {
                DriverHomeActivity.navigateTo(this)
            }
        }
    }

    override fun onCallSupport() {
        try {
            // The permission is checked first; if it is missing, the request result re-enters this
            // method.
            if(!hasPermission(Manifest.permission.CALL_PHONE)){
                dialPermission.launch(Manifest.permission.CALL_PHONE)
                return
            }

            // A null contacts value is treated as no contacts. More than one number opens a picker
            // sheet, exactly one is dialled directly, and none shows a toast.
            val contacts = viewModel.contacts.value ?: emptyArray<ContactModel>()
            if(contacts.size > 1){
                val headerTitle = getString(R.string.menu_help_support)
                val args = CallBottomDialogArgs(headerTitle, contacts)
                val callBottomDialog = CallBottomDialog.newInstance(args.toBundle())
                callBottomDialog.show(supportFragmentManager, "call")
            }else if(contacts.size == 1){
                makeCall(contacts[0].mobileNumber)
            }else {
                showToast("Support numbers not found")
            }
        }catch (e: Exception){
            Log.e("DocumentUploadActivity", "support call failed", e)
            showToast("Unable to place the call")
        }
    }

    override fun syncUserDetails() {
        // The refreshed result arrives through the same userDetails observer, so it can redirect
        // the user or fetch documents again.
        viewModel.fetchUserDetails()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_document, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The menu items do the same as the call, sign-out and refresh controls on screen.
        return when (item.itemId) {
            R.id.item_call -> {
                onCallSupport()
                true
            }
            R.id.item_log_out -> {
                showLogoutDialog(this)
                true
            }
            R.id.item_refresh -> {
                syncUserDetails()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun navigateTo(id: Int) {
        navController.navigate(id)
    }

    override fun navigateTo(id: Int, args: Bundle) {
        navController.navigate(id, args)
    }

    override fun navigateTo(navDirections: NavDirections) {
        // Direction-based navigation goes through safeNavigate, while the id-based overloads call
        // navigate directly.
        navController.safeNavigate(navDirections)
    }

    override fun popBackStack(): Boolean {
        // Returns false when the NavController had nothing to pop.
        return navController.popBackStack()
    }

}
