package com.mellefen.ui.mitra

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.dao.MitraRepository
import com.mellefen.model.mitra.ProductServiceResponse
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.await
import com.mellefen.ui.home.DriverFixture.login
import com.mellefen.ui.login.JobTestSupport.launch
import com.mellefen.ui.login.JobTestSupport.pick
import com.mellefen.ui.login.JobTestSupport.screenshot
import com.mellefen.ui.login.JobTestSupport.shownText
import com.mellefen.ui.login.JobTestSupport.startedForResult
import com.mellefen.ui.login.JobTestSupport.tap
import com.mellefen.ui.login.JobTestSupport.waitFor
import com.mellefen.ui.login.JobTestSupport.waitForStart
import com.mellefen.ui.mitra.services.ProductServiceFragmentDirections
import com.mellefen.ui.mitra.products.ProductViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Part B, Mitra marketplace for driver 9876500001, through MitraViewModel / ProductViewModel as
 * MitraHomeActivity's fragments call them, and the real screens for the checkout (Paytm, Razorpay) and the loan.
 * Ordered: the cart built in one test is checked out in the next.
 */
@RunWith(ManifestProvidersRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // drawn as on a phone
class MitraJobsTest {

    /** The activity's view model: its init loads the services and the cart. */
    private fun mitra(): MitraViewModel {
        val repo = login()
        return MitraViewModel(app, SavedStateHandle(), repo.dataSource.sessionManager, MitraRepository(repo.dataSource))
    }

    private fun cartLines(vm: MitraViewModel): List<Pair<Long, Int?>> {
        vm.fetchCartItems()
        val cart = await(vm.cartDetail)
        assertTrue("$cart", cart is ResultState.Success)
        return (cart as ResultState.Success).data.products.orEmpty().map { it.productId to it.quantity }
    }

    // The services screen lists the product classes with their partners, and the hubs of the driver's city
    @Test
    fun a_browsesServicesOfTheDriversCity() {
        val vm = mitra()
        val services = await(vm.productServices)
        assertTrue("$services", services is ResultState.Success)
        val data = (services as ResultState.Success).data!!
        assertEquals(listOf("Vehicle insurance", "Tyres and parts", "Vehicle loans"), data.productClasses!!.map { it.caption })
        assertEquals("RoadGrip Tyres", data.productClasses!![1].partners!!.single().caption)
        assertEquals(listOf(301L, 302L), data.hubList!!.map { it.id }.sorted())
        assertTrue(await(vm.cartDetail) is ResultState.Success)
    }

    // A partner's products, then "Add to cart" of the chosen product puts a line in the backend's cart
    @Test
    fun b_addsAPartnersProductToTheCart() {
        val vm = mitra()
        await(vm.cartDetail)
        val productVm = ProductViewModel(vm.mitraRepository)
        productVm.fetchProducts(2, 21)
        val products = await(productVm.products)
        assertTrue("$products", products is ResultState.Success)
        val tyre = (products as ResultState.Success).data.products!!.first { it.productId == 9101L }

        vm.saveProduct(tyre)
        val added = await { vm.addNewItemToCart(it) }
        assertTrue("$added", added is ResultState.Success)
        assertEquals(listOf(9101L to 1), cartLines(vm))
    }

    // "+" on a cart line raises its quantity in the backend's cart; delete (qty 0) removes it, then it is added back
    @Test
    fun c_editsTheCart() {
        val vm = mitra()
        val line = (await(vm.cartDetail) as ResultState.Success).data.products!!.single()
        assertTrue(await { vm.updateCartItem(R.id.btn_plus_qty, line, it) } is ResultState.Success)
        assertEquals(listOf(9101L to 2), cartLines(vm))

        val again = (await(vm.cartDetail) as ResultState.Success).data.products!!.single()
        assertTrue(await { vm.updateCartItem(R.id.img_delete, again, it) } is ResultState.Success)
        assertEquals(emptyList<Pair<Long, Int?>>(), cartLines(vm))
        assertTrue(await { vm.updateCartItem(R.id.btn_plus_qty, again, it) } is ResultState.Success)
        assertEquals(listOf(9101L to 1), cartLines(vm))
    }

    // Check out at a hub, pay with Razorpay (status update), and the order shows in the history as paid
    @Test
    fun d_checksOutPaysByRazorpayAndSeesTheOrder() {
        val vm = mitra()
        val hub = (await(vm.productServices) as ResultState.Success).data!!.hubList!!.first { it.id == 301L }
        vm.fetchCartItems()
        assertTrue(await { vm.createOrder(hub, it) } is ResultState.Error)   // no order while the cart is loading
        await(vm.cartDetail)
        val order = await { vm.createOrder(hub, it) }
        assertTrue("$order", order is ResultState.Success)
        val number = (order as ResultState.Success).data.orderNumber

        val razor = await { vm.generateRazorRequest(number, it) }
        assertTrue("$razor", razor is ResultState.Success)
        assertEquals("${2400.0 * 100}", (razor as ResultState.Success).data!!.getString("amount"))
        assertEquals(number, razor.data!!.getJSONObject("notes").getString("booking_id"))

        val paid = await { vm.updateRazorStatus("pay_TEST1", it) }
        assertTrue("$paid", paid is ResultState.Success)

        vm.fetchOrderHistory()
        val history = await(vm.orderResponse)
        assertTrue("$history", history is ResultState.Success)
        assertEquals(listOf("Paid"), (history as ResultState.Success).data!!.map { it.status })
    }

    // On the real checkout screen: a cart line checked out at a hub with Paytm gets its checksum made and validated
    // at the backend, goes to Paytm (the stand-in, which never takes a payment) and fails there; the order stays unpaid
    @Test
    fun e_checksOutWithPaytmWhichDoesNotPay() {
        val vm = mitra()
        addToCart(vm, 9102L)

        val screen = checkOut(R.id.card_paytm)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_body)?.text == screen.getString(R.string.pay_failed) }
        vm.fetchOrderHistory()
        assertEquals(listOf("Paid", "Placed"), (await(vm.orderResponse) as ResultState.Success).data!!.map { it.status })
    }

    /** One of the tyre partner's products put in the cart, as its product screen's Add to cart does. */
    private fun addToCart(vm: MitraViewModel, productId: Long) {
        val productVm = ProductViewModel(vm.mitraRepository)
        productVm.fetchProducts(2, 21)
        vm.saveProduct((await(productVm.products) as ResultState.Success).data.products!!.first { it.productId == productId })
        assertTrue(await { vm.addNewItemToCart(it) } is ResultState.Success)
    }

    /** On the Mitra home: the toolbar's cart, Continue, the pickup hub, the payment card and Continue of the checkout. */
    private fun checkOut(card: Int): MitraHomeActivity {
        val screen = launch(MitraHomeActivity::class.java)
        val nav = (screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        nav.navigate(ProductServiceFragmentDirections.actionGlobalFragmentCart())   // the toolbar's cart icon
        waitFor { nav.currentDestination?.id == R.id.fragment_cart && screen.findViewById<View>(R.id.btn_continue) != null }
        tap(screen.findViewById(R.id.btn_continue))
        waitFor { nav.currentDestination?.id == R.id.fragment_checkout }
        val hub = screen.findViewById<TextInputLayout>(R.id.til_hub)!!.editText as AutoCompleteTextView
        waitFor { (hub.adapter?.count ?: 0) > 0 }
        pick(hub) { (it as ProductServiceResponse.Hub).id == 301L }
        tap(screen.findViewById(card))
        tap(screen.findViewById(R.id.btn_continue))
        return screen
    }

    // On the real checkout screen: Pay with Razorpay creates the order at the backend and opens Razorpay's checkout
    // (its key from the manifest) with the cart's amount in paise and the new order's number
    @Test
    fun f_checksOutWithRazorpay() {
        val vm = mitra()
        addToCart(vm, 9101L)
        vm.fetchCartItems()
        val payable = (await(vm.cartDetail) as ResultState.Success).data.totalPayable

        val checkout = startedForResult(checkOut(R.id.card_razor), 62442)   // Checkout.open's request
        assertEquals("com.razorpay.CheckoutActivity", checkout.intent.component!!.className)
        val options = JSONObject(checkout.intent.getStringExtra("OPTIONS")!!)
        assertEquals("${payable * 100}", options.getString("amount"))
        assertEquals("INR", options.getString("currency"))
        assertTrue(options.getJSONObject("notes").getString("booking_id").matches(Regex("MTR-\\d+")))
        vm.fetchOrderHistory()
        assertEquals(listOf("Paid", "Placed", "Placed"), (await(vm.orderResponse) as ResultState.Success).data!!.map { it.status })
    }

    /** The Mitra home's services list: the "Vehicle loans" class, then its partner (identifier "detail"). */
    private fun openLoanPartner(): MitraHomeActivity {
        val screen = launch(MitraHomeActivity::class.java)
        tapRow(screen, R.id.rv_product_service, 2)
        tapRow(screen, R.id.rv_partners, 0)
        return screen
    }

    private fun tapRow(screen: MitraHomeActivity, list: Int, position: Int) {
        var row: View? = null
        waitFor { row = screen.findViewById<RecyclerView>(list)?.findViewHolderForAdapterPosition(position)?.itemView; row != null }
        tap(row)
    }

    // The loan partner's screen shows its eligibility and Apply; Apply stores the application (the success note,
    // then Mitra restarts); opened again, the screen says applied and offers no Apply
    @Test
    fun g_appliesForTheLoan() {
        mitra()
        val screen = openLoanPartner()
        shownText(screen, "You are eligible")
        screenshot(screen.window.decorView, "target/mitra-loan.png")
        assertTrue(screen.findViewById<View>(R.id.btn_apply)!!.isShown)
        tap(screen.findViewById(R.id.btn_apply))
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.payment_received)?.text?.startsWith(screen.getString(R.string.msg_applied_success)) == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))   // the note's time
        waitForStart(screen, MitraHomeActivity::class.java)

        val again = openLoanPartner()
        shownText(again, "You have applied")
        assertFalse(again.findViewById<View>(R.id.btn_apply)!!.isShown)
    }

    // The Dvara app link opens Mitra on the loan partner's screen; a link with another last segment toasts
    @Test
    fun h_dvaraLinkOpensTheLoan() {
        mitra()
        val link = launch(MitraHomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.mellefen.com/mitra/dvara")))
        shownText(link, "Dvara vehicle loan")
        assertTrue(link.findViewById<View>(R.id.text_prod_hint)!!.isShown)

        launch(MitraHomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.mellefen.com/mitra/other")))
        waitFor { ShadowToast.getTextOfLatestToast() == "Invalid Url" }
    }
}
