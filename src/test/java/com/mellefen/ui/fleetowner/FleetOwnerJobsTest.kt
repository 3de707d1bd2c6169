/*
 * Runs a fleet owner's jobs through FoMainViewModel and the other screens' view models, and
 * through FoHomeActivity itself under Robolectric, checking each result against what the backend
 * then returns. State carries from test to test: Meena (102) loses vehicle 502 in d_, is removed
 * and taken back in f_, and vehicle 502 is deleted in h_. logIn and mainViewModel build a
 * logged-in repository and a home view model for each step. The private view helpers (views,
 * shown, click, pick, windows, dialog) walk the window and dialog view trees and advance the main
 * looper until the expected text appears.
 */
package com.mellefen.ui.fleetowner

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import androidx.navigation.findNavController
import com.mellefen.model.user.verification.VehicleType
import com.mellefen.ui.camerax.CameraActivity
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.mellefen.ui.login.JobTestSupport
import org.robolectric.util.ReflectionHelpers
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.dao.DataRepository
import com.mellefen.dao.FleetOwnerRepository
import com.mellefen.model.auth.LoginRequest
import com.mellefen.model.user.profile.ProfileUpdateRequest
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.fleetowner.drivers.add.InviteDriverViewModel
import com.mellefen.ui.fleetowner.drivers.selector.DriverListviewModel
import com.mellefen.ui.fleetowner.me.edit.EditProfileViewModel
import com.mellefen.ui.fleetowner.trips.TripListViewModel
import com.mellefen.ui.fleetowner.vehicles.add.AddVehicleViewModel
import com.mellefen.ui.home.DriverFixture
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.await
import com.mellefen.ui.home.DriverFixture.inApp
import com.mellefen.ui.login.OTPLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Part B section A: fleet owner 9123456780 (drivers 101 Ravi with vehicle 501, 102 Meena; vehicles 501, 502) through
 * the view models of FoHomeActivity's screens, against the backend replacement. Ordered: later tests change the fleet.
 */
@RunWith(ManifestProvidersRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class FleetOwnerJobsTest {

    /**
     * Unwraps a Success and otherwise fails with the state's own text, so a failed Error or
     * Loading shows what came back.
     */
    private fun <T> ok(r: ResultState<T>): T = (r as? ResultState.Success)?.data ?: throw AssertionError("$r")

    /**
     * The defaults log in the fleet owner. f_ passes driver = true and Meena's credentials
     * instead, and that flag is the first LoginRequest argument. A login that does not succeed
     * fails the test at once.
     */
    private fun logIn(phone: String = "9123456780", pin: String = "5678", driver: Boolean = false): DataRepository {
        DriverFixture.backend()
        DriverFixture.online()
        val repo = DriverFixture.repository()
        ok(inApp { repo.loginUser(LoginRequest(driver, phone, pin, loginBy = LoginRequest.LOGIN_BY_PASSWORD)) })
        return repo
    }

    /**
     * Calling this with no repository logs in again. Each call wraps the same dataSource in a new
     * FleetOwnerRepository.
     */
    private fun mainViewModel(repo: DataRepository = logIn()) =
        FoMainViewModel(repo.dataSource.sessionManager, FleetOwnerRepository(repo.dataSource), repo)

    /**
     * Starts a fresh fetch on each call and waits for foDrivers, so the list reflects the
     * backend's current fleet rather than an earlier answer.
     */
    private fun drivers(vm: FoMainViewModel) = vm.fetchMyDrivers().let { ok(await(vm.foDrivers)) }

    // Home loads the owner's profile kept at login; the FCM token is registered for the fleet owner
    @Test
    fun a_homeShowsTheOwnersProfile() {
        val repo = logIn()
        val profile = ok(await(mainViewModel(repo).foDetails))!!
        assertEquals("Anil Fleet" to "9123456780", profile.name to profile.phoneNumber)
        // The token is registered inside inApp, and the session flag is read only after that call
        // has returned.
        inApp { repo.registerToken("fo-fcm-token") }
        assertTrue(repo.dataSource.sessionManager.isFcmRegistered)
    }

    // Terms not yet accepted are fetched, accepted, and the refreshed profile says so
    @Test
    fun b_termsOfServiceAreAccepted() {
        val repo = logIn()
        // Sets driver_tos back to Pending straight through the API, so the accept step below
        // starts from a known state.
        inApp { repo.dataSource.apiService.updateTos(JsonObject().apply { addProperty("driver_tos", "Pending") }) }
        val vm = mainViewModel(repo)
        val tos = ok(await { vm.fetchTos(it) })
        assertEquals("Pending", tos.driverTos)
        assertTrue(tos.tosAbsoluteUrl!!.endsWith("/terms"))

        ok(await { vm.updateTos(it) })
        assertEquals("Accepted", ok(await { vm.fetchTos(it) }).driverTos)
        // The profile is reloaded before tosAccepted is checked, so the assertion reads the
        // updated profile.
        vm.refreshFoDetails()
        assertEquals(true, ok(await(vm.foDetails))!!.tosAccepted)
    }

    // Drivers with a vehicle come first; the owner's vehicles
    @Test
    fun c_driversAndVehiclesAreListed() {
        val vm = mainViewModel()
        // Ravi, who has vehicle 501, is expected before Meena, who has none.
        assertEquals(listOf("Ravi Kumar", "Meena Das"), drivers(vm).map { it.name })
        vm.fetchMyVehicles()
        assertEquals(listOf("KA01AB1234", "KA05CD5678"), ok(await(vm.foVehicles)).map { it.registrationCertificateNumber })
    }

    // On the real screen: from a driver's ⋮ menu in My drivers a vehicle picked from the list is assigned, then
    // detached after confirming (the backend's message each time); detaching an unassigned one is refused
    @Test
    fun d_aVehicleIsAssignedAndDetached() = DriverFixture.noCrash {
        val repo = logIn()
        val activity = Robolectric.buildActivity(FoHomeActivity::class.java).setup().get()
        // Kept as a lambda so every lookup reads the decor view at that moment.
        val root = { activity.window.decorView }
        // Walks up from Meena's name to the view whose parent is the RecyclerView, which is her
        // row. It taps that row's options button, then finds the entry text in the newest window
        // and clicks it through its ListView.
        fun options(item: Int) {
            val meena = generateSequence(shown(root, "Meena Das")) { it.parent as? View }.first { it.parent is RecyclerView }
            click(meena.findViewById<View>(R.id.btn_options)!!)
            // The popup opened by the options button is the last window in windows().
            val entry = generateSequence(shown({ windows().last() }, app.getString(item))) { it.parent as? View }.first { it.parent is ListView }
            (entry.parent as ListView).run { performItemClick(entry, getPositionForView(entry), 0) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        options(R.string.label_assign_vehicle)
        // The function reference makes shown read the latest dialog again on every poll.
        click(shown(::dialog, "KA05CD5678"))
        shown(root, "Vehicle KA05CD5678 assigned to Meena Das")
        val vm = mainViewModel(repo)
        // A fresh view model confirms the assignment with the backend, not just the message on
        // screen.
        assertEquals(listOf("KA05CD5678"), drivers(vm).first { it.id == 102L }.vehicles!!.map { it.registrationCertificateNumber })

        options(R.string.label_detach_vehicle)
        click(dialog().findViewById<View>(R.id.btn_positive)!!)
        shown(root, "Vehicle detached")
        assertTrue(drivers(vm).first { it.id == 102L }.vehicles.isNullOrEmpty())
        // Vehicle 502 was just detached from driver 102, so a second detach is expected to fail
        // with 404.
        vm.removeVehicleFromDriver(502, 102)
        assertEquals(404, (await(vm.unMapVehicleResponse) as ResultState.Error).exception.statusCode)
    }

    // An unknown number can be invited (then listed); a registered one is found; the backend's message reaches the user
    @Test
    fun e_aDriverIsInvitedByNumber() {
        val repo = logIn()
        val vm = InviteDriverViewModel(repo, FleetOwnerRepository(repo.dataSource))
        vm.searchDriverByNumber("9000000999")
        val unknown = await(vm.searchDriverResponse) as ResultState.Error
        assertEquals(404 to "No driver found with this number", unknown.exception.statusCode to unknown.exception.message)
        vm.searchDriverByNumber("9876500002")
        assertEquals("Kiran Rao", ok(await(vm.searchDriverResponse)).name)

        vm.sendInvitation("Sunil", "9000000999")
        ok(await(vm.sendInvitationResponse))
        val main = mainViewModel(repo)
        main.fetchInvitedDrivers()
        assertEquals(listOf("Sunil" to "9000000999"), ok(await(main.foInvitedDrivers)).map { it.driver?.name to it.driver?.phoneNumber })
    }

    // A driver is removed; her request to join is rejected, then a second one accepted (she is back)
    @Test
    fun f_aDriverIsRemovedAndHerJoinRequestAnswered() {
        val vm = mainViewModel()
        val meena = drivers(vm).first { it.id == 102L }
        vm.removeDriver(meena)
        ok(await(vm.removeDataResponse))
        assertEquals(listOf(101L), drivers(vm).map { it.id })

        // Each pass logs Meena in as a driver, sends a request to fleet owner 201, then logs the
        // owner in and answers it. single requires exactly one Pending request, so the rejected
        // request must no longer be Pending by the second pass.
        for (answer in listOf("REJECTED", "ACCEPTED")) {
            val driver = logIn(DriverFixture.PHONE, DriverFixture.PIN, driver = true)
            ok(inApp { driver.requestToFleetOwner(201) })
            val fo = mainViewModel()
            fo.fetchDriverRequests()
            val request = ok(await(fo.driverRequests)).single { it.status == "Pending" }
            assertEquals(102L, request.driver?.id)
            ok(await { fo.respondDriverRequest(request, answer, it) })
        }
        // Only the ACCEPTED answer brings 102 back next to 101.
        assertEquals(listOf(101L, 102L), drivers(mainViewModel()).map { it.id }.sorted())
    }

    // A vehicle is added on the add-vehicle screen (model, body, year, fuel, RC photo from the in-app
    // camera, own vehicle), then resubmitted by its RC number (manual attempt)
    @Test
    fun g_aVehicleIsAddedByItsRcAndResubmitted() {
        val repo = logIn()
        JobTestSupport.grantPermissions()
        // The default is set and awaited before the activity is built, so the Camera button opens
        // CameraActivity.
        inApp { Tasks.await(Firebase.remoteConfig.setDefaultsAsync(mapOf("use_camerax_lib" to true))) }   // the in-app camera
        val activity = Robolectric.buildActivity(FoHomeActivity::class.java).setup().get()
        val root = { activity.window.decorView }
        // Switches the tab by setting the selected item, the same as tapping it.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.fragment_my_vehicles
        click(shown(root, app.getString(R.string.label_add_vehicle)))
        pick(root, R.id.ac_vehicle_model, "Tata Ace")
        pick(root, R.id.ac_vehicle_container, "Closed")
        pick(root, R.id.ac_vehicle_year, "2022")
        pick(root, R.id.ac_vehicle_fuel_type, "Diesel")
        click(shown(root, "Camera"))
        assertEquals(CameraActivity::class.java.name, JobTestSupport.takePhoto(activity).component?.className)
        shown(root, "Yes").performClick()     // a toggle-group button: checked, no click listener
        click(shown(root, app.getString(R.string.label_upload)))
        val nav = activity.findNavController(R.id.nav_host_fragment)
        // The upload counts as done once navigation has returned to the vehicle list.
        DriverFixture.waitUntil { nav.currentDestination?.id == R.id.fragment_my_vehicles }

        val main = mainViewModel(repo)
        main.fetchMyVehicles()
        // The new vehicle is the Tata Ace whose id is neither of the two seeded ones.
        val added = ok(await(main.foVehicles)).single { it.vehicleModel == "Tata Ace" && it.id !in listOf(501L, 502L) }
        assertEquals(listOf("Pending", "Closed", 2022), listOf(added.status, added.bodyTypeName, added.modelYear))

        val vm = AddVehicleViewModel(repo)
        vm.fetchRcDocument(added)
        val manual = ok(await(vm.rcDocument))!!
        // Resubmits the manual RC document with no file, only the new number and the vehicle id as
        // fields.
        ok(await { vm.uploadRcDocument(manual, null, mapOf("doc_number" to "KA09EF4321", "vehicle_id" to "${added.id}"), false, it) })
        main.fetchMyVehicles()
        assertEquals("KA09EF4321", ok(await(main.foVehicles)).single { it.id == added.id }.registrationCertificateNumber)
    }

    /** Opens the drop-down of the screen's field (once its list is there) and taps the item. */
    private fun pick(root: () -> View, id: Int, item: String) {
        // Polls until a shown field with this id has an adapter, because the drop-down lists load
        // after the screen appears.
        var field: AutoCompleteTextView? = null
        DriverFixture.waitUntil {
            field = views(root()).filterIsInstance<AutoCompleteTextView>().firstOrNull { it.id == id && it.isShown && it.adapter != null }
            field != null
        }
        val f = field!!
        // Items are matched by modelName when they are VehicleType, and by toString otherwise; the
        // year "2022" is matched that second way.
        val index = (0 until f.adapter.count).first { f.adapter.getItem(it).let { v -> (v as? VehicleType)?.modelName ?: "$v" } == item }
        f.showDropDown()
        // The drop-down's ListView is only reachable through AutoCompleteTextView's private mPopup
        // field.
        val list = ReflectionHelpers.getField<ListPopupWindow>(f, "mPopup").listView!!
        list.setSelection(index)
        // Moving the clock lets the popup list lay out its rows. getChildAt takes a visible-row
        // offset: index 5 with firstVisiblePosition 3 is child 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        list.performItemClick(list.getChildAt(index - list.firstVisiblePosition)!!, index, f.adapter.getItemId(index))
        shadowOf(Looper.getMainLooper()).idle()
    }

    // A vehicle is deleted (gone locally and at the backend)
    @Test
    fun h_aVehicleIsDeleted() {
        val vm = mainViewModel()
        vm.fetchMyVehicles()
        vm.deleteVehicle(ok(await(vm.foVehicles)).first { it.id == 502L })
        ok(await(vm.removeDataResponse))
        // The cached value is checked before any refetch, so the deleted vehicle must already be
        // gone locally, and then again from the backend.
        assertTrue(ok(vm.foVehicles.value!!).none { it.id == 502L })
        vm.fetchMyVehicles()
        assertTrue(ok(await(vm.foVehicles)).none { it.id == 502L })
    }

    // The drivers' trips are listed; the trip goes to a driver not on a trip, picked from the selector
    @Test
    fun i_aTripChangesDriver() {
        val repo = logIn()
        val foRepo = FleetOwnerRepository(repo.dataSource)
        val trips = TripListViewModel(app, SavedStateHandle(), foRepo)
        // The fixture holds a single trip, TRP-1001, driven by Ravi (101).
        val trip = ok(await(trips.foDriverTrips)).single()
        assertEquals("TRP-1001" to 101L, trip.tripNumber to trip.driver?.id)

        val selector = DriverListviewModel(foRepo)
        // Passing the trip's driver ids keeps drivers already on a trip out of the selector, which
        // leaves only Meena.
        selector.fetchDrivers(trips.tripDriverIds!!)
        val free = ok(await(selector.drivers)).single()
        ok(await { trips.changeDriver(trip.id, free.id, it) })
        trips.fetchDriverTrips()
        assertEquals(102L, ok(await(trips.foDriverTrips)).single().driver?.id)
    }

    // The owner's profile form loads states and cities and saves the edit (backend and Room)
    @Test
    fun j_theOwnerEditsHisProfile() {
        val repo = logIn()
        val vm = EditProfileViewModel(app, SavedStateHandle(), repo)
        vm.fetchFoDetails()
        ok(await(vm.foDetails))
        // allStates is read only after foDetails has been awaited, and it must hold at least one
        // state.
        val state = vm.allStates.value!!.first()
        val city = ok(await { vm.fetchCities(state.id, it) }).first()
        val address = ProfileUpdateRequest.Address("12 Main Road", city.name, state.name, "560001")
        ok(await { vm.updateProfile(ProfileUpdateRequest("Suresh", "1980-01-01", address, true, address, workingPreferences = listOf("Own fleet")), it) })
        // Checks both the locally kept fleet owner details and the remote vendor details.
        assertEquals("Suresh", ok(inApp { repo.getFleetOwnerDetails() })!!.fatherName)
        assertEquals("Suresh", ok(inApp { repo.getRemoteVendorDetails() })!!.fatherName)
    }

    /**
     * Pre-order and depth-first: each view comes before all of its descendants.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shownTexts(root: View) = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Idles the main looper (bounded) until the view tree shows the text; returns its view. */
    private fun shown(root: () -> View, text: String): View {
        // The deadline is in wall-clock time. Each pass advances the looper by 50 ms and sleeps 20
        // ms so that background work can finish.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))     // frames (layout of lists) need the clock to move
            views(root()).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }?.let { return it }
            Thread.sleep(20)
        }
        // The failure message lists every shown text so a mismatch can be seen.
        throw AssertionError("\"$text\" not shown in ${shownTexts(root())}")
    }

    private fun click(view: View) {
        var v: View? = view
        // Climbs to the nearest ancestor with a click listener, because the matched text view
        // often has none. If no ancestor has one, v!! throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))     // the app's SafeClickListener takes no clicks in its first 1.2 s
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The root views of the windows on the screen (activity, dialogs, popups), the last opened last. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let {
        // Reads the private mViews list of the WindowManagerGlobal singleton, which holds one root
        // view per window.
        it.getDeclaredField("mViews").apply { isAccessible = true }.get(it.getMethod("getInstance").invoke(null)) as List<View>
    }

    /**
     * The decor view of the latest dialog; it throws if no dialog has been shown.
     */
    private fun dialog(): View = (ShadowDialog.getLatestDialog() as Dialog).window!!.decorView

    // On the real screen: drivers tab (dial a driver, open his view), Me tab,
    // support numbers, sign out to the login screen
    @Test
    fun k_theHomeScreenShowsTheFleetThenSignsOut() {
        val repo = logIn()
        // Granting CALL_PHONE lets the dial button start ACTION_CALL.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val activity = Robolectric.buildActivity(FoHomeActivity::class.java).setup().get()
        val ravi = generateSequence(shown({ activity.window.decorView }, "Ravi Kumar")) { it.parent as? View }.first { it.parent is RecyclerView }
        click(ravi.findViewById<View>(R.id.btn_dial)!!)
        assertEquals(Intent.ACTION_CALL to "tel:9876543210", shadowOf(activity).nextStartedActivity.let { it.action to it.dataString })
        click(ravi)
        // Tapping the row itself opens the driver's view; the -1 default exposes a missing extra.
        val driverView = shadowOf(activity).nextStartedActivity
        assertEquals(VendorDriverActivity::class.java.name to 101L,
            driverView.component?.className to driverView.getLongExtra("selected_driver_id", -1))

        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.fragment_fo_me
        shown({ activity.window.decorView }, "Anil Fleet")
        click(shown({ activity.window.decorView }, app.getString(R.string.menu_help_support)))
        shown(::dialog, "Support desk")
        // The support dialog is closed before sign-out so the next dialog() finds the sign-out
        // confirmation.
        ShadowDialog.getLatestDialog().dismiss()

        click(shown({ activity.window.decorView }, app.getString(R.string.menu_sign_out)))
        click(dialog().findViewById<View>(R.id.btn_positive)!!)
        // Sign-out finishes asynchronously, so this polls the started-activity queue for up to 20
        // s. Each nextStartedActivity call takes the intent off the queue.
        val end = System.currentTimeMillis() + 20_000
        var next = shadowOf(activity).nextStartedActivity
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            next = shadowOf(activity).nextStartedActivity
        }
        assertEquals(OTPLoginActivity::class.java.name, next?.component?.className)
        // After sign-out the session must no longer report a logged-in vendor.
        assertTrue(!repo.dataSource.sessionManager.isVendorLoggedIn)
    }
}
