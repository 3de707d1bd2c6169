package com.mellefen.ui.home

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mellefen.AppStart
import com.mellefen.application.MyApplication
import com.mellefen.dao.DataRepository
import com.mellefen.dao.DataSource
import com.mellefen.model.auth.LoginRequest
import com.mellefen.mvvm.ResultState
import com.mellefen.stubs.backend.BackendServer
import com.mellefen.utilities.NetworkConnectivityObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The driver these tests use (no other test changes 9876500001), logged in through the app's own repository. */
object DriverFixture {
    const val PHONE = "9876500001"
    const val PIN = "4321"
    const val DRIVER_ID = 102L

    /** The backend once per JVM, HTTP only (the MQTT broker has ended the test JVM). */
    fun backend(): BackendServer = BackendServer.current() ?: BackendServer.start(8080)

    val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication

    /** The app's repository as Hilt builds it (DataSource on the application, the connectivity observer). */
    fun repository(): DataRepository = DataRepository(DataSource(app), NetworkConnectivityObserver(app))

    /** Logs the driver (or a fleet owner) in with mobile number + PIN as the login screen does (J-login), returns the
     *  repository. */
    fun login(phone: String = PHONE, pin: String = PIN, driver: Boolean = true): DataRepository {
        backend()
        online()
        val repo = repository()
        val result = inApp { repo.loginUser(LoginRequest(driver, phone, pin, loginBy = LoginRequest.LOGIN_BY_PASSWORD)) }
        assertTrue("login: $result", result is ResultState.Success)
        assertTrue(repo.dataSource.sessionManager.run { if (driver) isDriverLoggedIn else isVendorLoggedIn })
        return repo
    }

    /** The phone is on a network with internet, as the app checks it (ConnectivityManager capabilities). */
    fun online() = AppStart.online(app)

    /** Runs app suspend code off the main thread while the main looper keeps turning (bounded). */
    fun <T> inApp(timeoutMs: Long = 20_000, block: suspend CoroutineScope.() -> T): T {
        val job = CoroutineScope(Dispatchers.IO).async(block = block)
        val end = System.currentTimeMillis() + timeoutMs
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        check(job.isCompleted) { "timed out" }
        @Suppress("EXPERIMENTAL_API_USAGE")
        return job.getCompleted()
    }

    /** Runs the block and fails with what the main thread threw meanwhile that the app did not catch: on a phone that
     *  ends the app; here (a coroutine's exception, for one) it only reaches the JVM's handler, which prints it. */
    fun <T> noCrash(block: () -> T): T {
        val main = Looper.getMainLooper().thread
        val thrown = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if (t == main) thrown += e else handler?.uncaughtException(t, e) }
        try {
            return block().also { thrown.firstOrNull()?.let { throw AssertionError("the app crashed", it) } }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    /** Idles the main looper until cond holds (bounded). */
    fun waitUntil(timeoutMs: Long = 20_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A small JPEG photo in the app's cache, as a camera, gallery or crop result. */
    fun photo(name: String): Uri = Uri.fromFile(File(app.cacheDir, name).apply {
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", this)
    })

    /** Calls a view-model action and waits (bounded) for its first result that is not Loading. */
    fun <T> await(timeoutMs: Long = 20_000, action: ((ResultState<T>) -> Unit) -> Unit): ResultState<T> {
        var out: ResultState<T>? = null
        action { if (it !is ResultState.Loading) out = it }
        val end = System.currentTimeMillis() + timeoutMs
        while (out == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return out ?: error("no result in $timeoutMs ms")
    }

    /** Waits (bounded) until a LiveData holds a value that is not Loading. */
    fun <T> await(live: LiveData<ResultState<T>>, timeoutMs: Long = 20_000): ResultState<T> {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = live.value
            if (v != null && v !is ResultState.Loading) return v
            Thread.sleep(10)
        }
        error("no value in $timeoutMs ms: ${live.value}")
    }

    /** The backend's own records of one of its lists (with the fields it keeps out of the app's view). */
    @Suppress("UNCHECKED_CAST")
    fun stored(list: String): List<JsonObject> =
        BackendServer::class.java.getDeclaredField(list).apply { isAccessible = true }.get(backend()) as List<JsonObject>

    /** The backend's active trip of the logged-in driver (GET trips/sync), or an empty object. */
    fun backendTrip(repo: DataRepository): JsonObject =
        inApp { JsonParser.parseString(repo.dataSource.apiService.syncTrip().string()).asJsonObject }

    /** The backend's profile of the logged-in driver (GET partnerdetails). */
    fun backendProfile(repo: DataRepository): JsonObject =
        inApp { repo.dataSource.apiService.getUserDetails(false) }.let { JsonParser.parseString(it.toString()).asJsonObject }
}
