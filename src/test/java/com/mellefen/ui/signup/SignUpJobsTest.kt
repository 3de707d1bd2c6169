package com.mellefen.ui.signup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.model.IdName
import com.mellefen.model.SuccessResponse
import com.mellefen.model.auth.OTPResponse
import com.mellefen.model.auth.LoginRequest
import com.mellefen.model.auth.SignUpRequest
import com.mellefen.model.user.SupplySource
import com.mellefen.model.user.verification.DocumentModel
import com.mellefen.model.user.verification.VehicleType
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.mvvm.ResultState
import com.mellefen.preferences.SessionManager
import com.mellefen.ui.activity.MainViewModel
import com.mellefen.ui.home.DriverFixture
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.await
import com.mellefen.ui.home.DriverFixture.inApp
import com.mellefen.ui.login.JobTestSupport.grantPermissions
import com.mellefen.ui.login.JobTestSupport.launch
import com.mellefen.ui.login.JobTestSupport.otpPrinted
import com.mellefen.ui.login.JobTestSupport.pick
import com.mellefen.ui.login.JobTestSupport.shownFragment
import com.mellefen.ui.login.JobTestSupport.started
import com.mellefen.ui.login.JobTestSupport.tap
import com.mellefen.ui.login.JobTestSupport.waitFor
import com.mellefen.ui.login.freshNumber
import com.mellefen.ui.crop.CropActivity
import com.mellefen.ui.login.JobTestSupport.idle
import com.mellefen.ui.signup.document.DocFragViewModel
import com.mellefen.ui.signup.document.DocumentPageFragment
import com.mellefen.ui.signup.document.PhotoFragment
import com.mellefen.ui.signup.document.RCDocumentFragment
import com.mellefen.ui.signup.document.DocumentUploadActivity
import com.mellefen.ui.splash.SplashActivity
import com.mellefen.ui.terms.LegalViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import com.mellefen.ui.home.DriverFixture.stored

// Sign-up and onboarding jobs on SignUpActivity, DocumentUploadActivity, WelcomeActivity and the driver home's
// Add vehicle (their screens, and their own view models as their fragments call them), against the backend stand-in.
@RunWith(ManifestProvidersRunner::class)
class SignUpJobsTest {

    private val session get() = SessionManager.getInstance(app)

    /** The onboarding driver 9876500002 (status onboarding, terms not accepted, no document yet), or another one,
     *  logged in as the login screen does. */
    private fun onboardingDriver(phone: String = "9876500002", pin: String = "1111") = DriverFixture.repository().also { repo ->
        DriverFixture.backend()
        DriverFixture.online()
        val login = inApp { repo.loginUser(LoginRequest(true, phone, pin, loginBy = LoginRequest.LOGIN_BY_PASSWORD)) }
        assertTrue("$login", login is ResultState.Success)
    }

    private fun <T> awaitResult(action: ((ResultState<T>) -> Unit) -> Unit): ResultState<T> = await(action = action)

    @Test
    fun newDriverFillsTheFormVerifiesTheOtpCreatesAPinAndIsLoggedIn() {
        val activity = launch(SignUpActivity::class.java, Intent(app, SignUpActivity::class.java).putExtra("is_driver", true))
        val viewModel = ViewModelProvider(activity)[SignUpViewModel::class.java]
        assertTrue(viewModel.isDriver)

        // The form's city and supply-source lists, then the sign-up request (SMS chosen)
        val cities = awaitResult<List<IdName?>?> { viewModel.fetchCityList(it) }
        val sources = awaitResult<List<SupplySource>> { viewModel.fetchSupplySource(it) }
        val number = freshNumber()
        val request = SignUpRequest(isDriver = true, phoneNumber = number,
            city = (cities as ResultState.Success).data!!.first(), supplySource = (sources as ResultState.Success).data.first(),
            sendOtp = true)
        var signUp: ResultState<*>? = null
        val otp = otpPrinted(number) { viewModel.signUp(request) { signUp = it } }
        waitFor { signUp is ResultState.Success || signUp is ResultState.Error }
        assertTrue("$signUp", signUp is ResultState.Success)

        // A wrong OTP is refused, the sent one verifies
        val wrong = awaitResult<SuccessResponse?> { viewModel.verifyOtp(request, if (otp == "0000") "1111" else "0000", it) }
        assertTrue("$wrong", wrong is ResultState.Error)
        val right = awaitResult<SuccessResponse?> { viewModel.verifyOtp(request, otp, it) }
        assertTrue("$right", right is ResultState.Success)

        // The PIN creates the account and the activity logs the new driver in → onboarding documents
        request.password = "2580"
        val created = awaitResult<OTPResponse> { viewModel.createUser(request, it) }
        assertTrue("$created", created is ResultState.Success)
        activity.loginByOtp(true, number, "2580")
        assertEquals(DocumentUploadActivity::class.java.name, started(activity).component?.className)
        assertTrue(session.isDriverLoggedIn)
    }

    // Error path: a number already registered cannot sign up again.
    @Test
    fun aRegisteredNumberCannotSignUp() {
        val activity = launch(SignUpActivity::class.java)
        val viewModel = ViewModelProvider(activity)[SignUpViewModel::class.java]
        val signUp = awaitResult<okhttp3.ResponseBody> {
            viewModel.signUp(SignUpRequest(isDriver = true, phoneNumber = DriverFixture.PHONE, sendOtp = true), it)
        }
        assertEquals(409, (signUp as ResultState.Error).exception.statusCode)
    }

    // The onboarding screen lists the required documents and opens the first one not yet taken (for the
    // onboarding driver 9876500005, whose selfie waits for verification: the Aadhaar card); its front and back are
    // picked from the gallery on its capture screen, each cropped in the app's crop screen, and Done uploads them (a
    // number against the document's rule is refused); it shows as pending; logging out ends the session.
    @Test
    fun onboardingListsDocumentsTakesUploadsAndLogsOut() {
        onboardingDriver("9876500005", "2222")
        grantPermissions()
        val activity = launch(DocumentUploadActivity::class.java)
        val documents = await(activity.viewModel.obDocuments)
        assertTrue("$documents", documents is ResultState.Success)
        val list = (documents as ResultState.Success).data.documents!!
        assertEquals(listOf("Photo", "AADHAAR", "PAN", "DL"), list.map { it.code })
        val shown = activity.findViewById<RecyclerView>(R.id.rv_documents)!!
        waitFor { shown.adapter?.itemCount == 4 }

        val docs = ViewModelProvider(activity)[DocFragViewModel::class.java]
        val image = File(app.cacheDir, "doc.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        fun upload(doc: DocumentModel, extras: Map<String, String>) = await<okhttp3.ResponseBody>(docs.documentUploadResponse.also {
            docs.uploadVerifiedDocument(doc, listOf(Uri.fromFile(image), Uri.fromFile(image)), extras, true)
        })
        val aadhaar = list.first { it.code == "AADHAAR" }
        assertTrue(upload(aadhaar, mapOf("doc_number" to "1234")) is ResultState.Error)

        shown.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        shown.layout(0, 0, 1080, shown.measuredHeight)
        tap(shown.findViewHolderForAdapterPosition(list.indexOf(aadhaar))!!.itemView)
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun view(id: Int): View = views(activity.window.decorView).first { it.id == id && it.isShown }
        for (side in 0..1) {
            (view(R.id.documentViewPager) as ViewPager2).currentItem = side
            idle()
            tap(view(R.id.btnGallery))
            val pick = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(DriverFixture.photo("aadhaar-$side.jpg")))
            idle()
            val crop = shadowOf(activity).nextStartedActivityForResult
            assertEquals(CropActivity::class.java.name, crop.intent.component?.className)
            val cropped = Robolectric.buildActivity(CropActivity::class.java, crop.intent).setup().get()
            shadowOf(activity).receiveResult(crop.intent, shadowOf(cropped).resultCode, shadowOf(cropped).resultIntent)
            idle()
        }
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.fragment_document, nav.currentDestination?.id)
        tap(view(R.id.btn_done))
        waitFor(20_000) { nav.currentDestination?.id != R.id.fragment_document }   // back once the backend took it

        activity.viewModel.fetchOnBoardingDocuments()
        val after = (await(activity.viewModel.obDocuments) as ResultState.Success).data.documents!!
        assertTrue(list.first { it.code == "AADHAAR" }.isNewForm() && !after.first { it.code == "AADHAAR" }.isNewForm())

        tap(activity.findViewById<View>(R.id.img_sign_out))
        tap(ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btn_positive))
        waitFor { !session.isDriverLoggedIn }
    }

    // On the real screens: the onboarding list offers the profile photo first; the selfie (as the camera and crop
    // give it) goes to the face check before any upload, which finds no face in it (ML Kit's stand-in on Android's
    // FaceDetector) and asks for another; nothing is uploaded
    @Test
    fun theProfilePhotoIsCheckedForAFace() {
        onboardingDriver()
        val activity = launch(DocumentUploadActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_documents)!!
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val photoScreen = shownFragment<PhotoFragment>(activity)
        val selfie = File(app.cacheDir, "selfie.jpg").apply {
            outputStream().use { Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        photoScreen.onCropResult(Uri.fromFile(selfie))
        tap(photoScreen.requireView().findViewById(R.id.btn_upload))
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_body)?.text == "No face found. Please capture again as per instruction" }
        assertTrue(uploaded(103).none { it["document_type"].asString == "Photo" })
    }

    // Details path from the driver home: a driver with no fleet owner and no vehicle is offered "Add vehicle";
    // the RC form asks for the vehicle's details (model, body, year, fuel) and photos, and the upload gives a vehicle
    // pending verification with those details
    @Test
    fun aDriverAddsHisVehicleWithItsDetails() {
        DriverFixture.login("9876500003", "2468")
        val home = launch(DriverHomeActivity::class.java)
        val add = home.findViewById<View>(R.id.btn_add_vehicle)!!
        waitFor { add.isShown && add.hasOnClickListeners() }
        tap(add)
        val rc = shownFragment<RCDocumentFragment>(home)
        fun dropDown(id: Int) = rc.requireView().findViewById<AutoCompleteTextView>(id)!!.also { f -> waitFor { (f.adapter?.count ?: 0) > 0 } }
        pick(dropDown(R.id.ac_vehicle_model)) { (it as VehicleType).modelName == "Mahindra Bolero Pickup" }
        pick(dropDown(R.id.ac_vehicle_container)) { it == "Open" }
        pick(dropDown(R.id.ac_vehicle_year)) { it == "2018" }
        tap(rc.requireView().findViewById(R.id.btn_done))
        assertEquals("Select vehicle Fuel Type", rc.requireView().findViewById<TextInputLayout>(R.id.til_vehicle_fuel_type)!!.error)
        pick(dropDown(R.id.ac_vehicle_fuel_type)) { it == "CNG" }
        rc.childFragmentManager.fragments.filterIsInstance<DocumentPageFragment>().forEach { it.onCropResult(DriverFixture.photo("rc-${it.tag}.jpg")) }
        tap(rc.requireView().findViewById(R.id.btn_done))

        waitFor { storedVehicles().any { it["_driver_id"]?.asLong == 104L } }
        val vehicle = storedVehicles().single { it["_driver_id"]?.asLong == 104L }
        assertEquals(listOf("Mahindra Bolero Pickup", "Open", "2018", "CNG", "Pending"),
            listOf("vehicle_model", "body_type_name", "model_year", "fuel_type", "status").map { vehicle[it].asString })
    }

    private fun storedVehicles() = stored("vehicles")

    private fun uploaded(userId: Long) = stored("documents").filter { it["_user_id"].asLong == userId }

    // The terms not yet accepted are accepted from home; the legal screen shows the TDS declaration.
    @Test
    fun termsAreAcceptedAndTheTdsDeclarationIsShown() {
        val repo = onboardingDriver()
        val home = MainViewModel(app, SavedStateHandle(), repo.dataSource, repo)
        val before = awaitResult<com.mellefen.model.user.TOSResponse> { home.fetchTos(it) }
        assertNotEquals("Accepted", (before as ResultState.Success).data.driverTos)
        assertTrue(awaitResult<okhttp3.ResponseBody> { home.updateTos(it) } is ResultState.Success)
        assertEquals("Accepted", (awaitResult<com.mellefen.model.user.TOSResponse> { home.fetchTos(it) } as ResultState.Success).data.driverTos)

        val legal = LegalViewModel(app, repo)
        val tds = awaitResult<String> { legal.fetchTds(it) }
        assertTrue("$tds", (tds as ResultState.Success).data.contains("TDS declaration"))
    }

    // The welcome after sign-up is shown once; continuing restarts the app's routing.
    @Test
    fun welcomeIsShownOnceThenContinues() {
        session.isSignedUp = true
        val welcome = launch(WelcomeActivity::class.java)
        tap(welcome.findViewById<View>(R.id.btn_continue))
        assertFalse(session.isSignedUp!!)
        assertEquals(SplashActivity::class.java.name, started(welcome).component?.className)
    }
}
