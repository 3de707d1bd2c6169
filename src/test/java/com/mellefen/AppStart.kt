package com.mellefen

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Binder
import android.os.IInterface
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.IGmsCallbacks
import com.google.android.gms.common.internal.IGmsServiceBroker
import com.google.android.gms.location.GeofencingRequest
import com.mellefen.service.location.LocationService
import com.mellefen.stubs.backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * The README's start: `mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`. The host's part only:
 * the backend stand-in and its MQTT broker on the ports of R.string.base_url / R.string.mqtt_url, the permissions a
 * user grants, Play services as installed on a phone, then the manifest's launcher activity; everything after that
 * is the app's own code. Prints the first real screen and saves target/app-start.png.
 */
@RunWith(ManifestProvidersRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    // The backend stays up until the JVM ends: BackendServer.stop() (its Moquette broker) ends the test JVM with
    // exit code 1 here, before surefire hears the test's result.
    @Test
    fun start() {
        launch()
    }

    companion object {
        private const val GMS = "com.google.android.gms"

        /** Runs the launch and returns the first real screen (the backend stays up). */
        fun launch(maxHops: Int = 5, launchTimeoutMs: Long = 60_000, settleMs: Long = 3_000): Activity {
            val app = RuntimeEnvironment.getApplication()
            startBackend(app)
            grantPermissions(app)
            installPlayServices(app)
            bindableServices(app)
            cameras(app)

            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            var activity = start(launcher)
            for (hop in 0..maxHops) {
                // the launcher waits for its start-up work; a screen after it only forwards at once, if at all
                val next = waitForStart(activity, if (hop == 0) launchTimeoutMs else settleMs) ?: break
                activity = start(next)
            }
            report(activity)
            return activity
        }

        /** The backend stand-in and its broker on the ports of R.string.base_url / R.string.mqtt_url, once a JVM. */
        fun startBackend(app: Application) {
            try {
                if (BackendServer.current() == null) BackendServer.start(Uri.parse(app.getString(R.string.base_url)).port,
                    Uri.parse(app.getString(R.string.mqtt_url)).port)
            } catch (e: java.net.BindException) {
                // another test class of this JVM (another Robolectric sandbox) already serves these ports
            }
            online(app)
        }

        /** The phone is online: its active network has internet (Robolectric's has no capabilities). */
        fun online(app: Application) {
            val cm = app.getSystemService(ConnectivityManager::class.java)!!
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }

        /** A phone's back and front cameras, as its camera service lists them (Robolectric's lists none): facing,
         *  hardware level, orientation and the output sizes CameraX chooses from (JPEG, YUV and preview formats). */
        fun cameras(app: Application) {
            val manager = shadowOf(app.getSystemService(CameraManager::class.java))
            val facings = listOf(CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT)
            for ((id, facing) in facings.withIndex()) {
                val sizes = StreamConfigurationMapBuilder.newBuilder()
                // the camera HAL's formats: BLOB (JPEG), YUV_420_888, IMPLEMENTATION_DEFINED (preview)
                for (format in listOf(0x21, ImageFormat.YUV_420_888, 0x22))
                    for (size in listOf(Size(1920, 1080), Size(1280, 720), Size(640, 480), Size(320, 240)))
                        sizes.addOutputSize(format, size)
                val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
                shadowOf(camera).set(CameraCharacteristics.LENS_FACING, facing)
                shadowOf(camera).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                    CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
                shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
                shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
                manager.addCamera(id.toString(), camera)
            }
        }

        /** Robolectric answers bindService with no component and no binder; a phone hands the service's own binder. */
        fun bindableServices(app: Application) {
            val intent = Intent(app, LocationService::class.java)
            val binder = Robolectric.buildService(LocationService::class.java, intent).create().get().onBind(intent)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, binder)
        }

        /** The manifest's permissions, as an install grants them and a user allows them at each prompt. */
        private fun grantPermissions(app: Application) {
            val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
            shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty())
        }

        /** Google Play services and the Play Store present as on a phone: GooglePlayServicesUtilLight checks their
         *  signature (Google's certificate, read from play-services-basement itself), version and enabled state;
         *  the app itself is signed, as an installed app is. */
        private fun installPlayServices(app: Application) {
            val certs = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza")
                .apply { isAccessible = true }.get(null) as Array<*>
            val bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf")
                .apply { isAccessible = true }.invoke(certs[0]) as ByteArray
            val pm = shadowOf(app.packageManager)
            for (name in listOf(GMS, "com.android.vending")) {
                pm.installPackage(PackageInfo().apply {
                    packageName = name
                    @Suppress("DEPRECATION")
                    versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                    longVersionCode = versionCode.toLong()
                    signatures = arrayOf(Signature(bytes))
                    applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
                })
            }
            pm.getInternalMutablePackageInfo(app.packageName).signatures =
                arrayOf(Signature(app.packageName.toByteArray()))
        }

        /** Google Play services (installed) with its location service, as GeofencingClient binds it by intent: it keeps
         *  each geofence request added and reports it added. Returns the requests, in the order added. */
        fun playGeofencing(app: Application): List<GeofencingRequest> {
            installPlayServices(app)
            shadowOf(app.packageManager).getInternalMutablePackageInfo(GMS).apply {   // the version the location API asks
                @Suppress("DEPRECATION")
                versionCode = 13_400_000
                longVersionCode = versionCode.toLong()
            }
            val added = mutableListOf<GeofencingRequest>()
            val location = Binder()
            val service = Class.forName("com.google.android.gms.internal.location.zzo")   // IGoogleLocationManagerService
            val calls = InvocationHandler { proxy, method, args ->
                when (method.name) {
                    "asBinder" -> location
                    "zzg" -> {   // addGeofences(request, pendingIntent, callbacks): the callbacks' onAddGeofencesResult
                        added += args[0] as GeofencingRequest
                        Class.forName("com.google.android.gms.internal.location.zzm")   // IGeofencerCallbacks
                            .getMethod("zzb", Int::class.java, Array<String>::class.java)
                            .invoke(args[2], 0, (args[0] as GeofencingRequest).geofences.map { it.requestId }.toTypedArray())
                        null
                    }
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> proxy === args[0]
                    "toString" -> service.name
                    else -> null   // the other location calls are left unanswered
                }
            }
            location.attachInterface(Proxy.newProxyInstance(service.classLoader, arrayOf(service), calls) as IInterface,
                "com.google.android.gms.location.internal.IGoogleLocationManagerService")
            val broker = object : IGmsServiceBroker.Stub() {
                override fun getService(callbacks: IGmsCallbacks, request: GetServiceRequest?) =
                    callbacks.onPostInitComplete(0, location, android.os.Bundle())
            }
            val start = Intent("com.google.android.location.internal.GoogleLocationManagerService.START").setPackage(GMS)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(start, ComponentName(GMS, "GoogleLocationManagerService"), broker)
            return added
        }

        @Suppress("UNCHECKED_CAST")
        private fun start(intent: Intent): Activity {
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup().get()
        }

        /** Idles the main looper while background work runs, until the activity starts another (the last one of a
         *  task stack), or null when nothing is started within timeoutMs. */
        private fun waitForStart(activity: Activity, timeoutMs: Long): Intent? {
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                var started: Intent? = null
                while (true) started = shadowOf(activity).nextStartedActivity ?: break
                if (started?.component != null) return started
                Thread.sleep(50)
            }
            return null
        }

        /** The shown texts and controls of a view tree (a Compose view's through its semantics), one a line. */
        fun shown(root: View): List<String> = mutableListOf<String>().also { collect(root, it) }

        private fun report(activity: Activity) {
            val root = activity.window.decorView
            println("First screen: ${activity.javaClass.name}")
            val lines = shown(root).toMutableList()
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let {
                lines += "-- dialog --"; collect(it, lines)
            }
            lines.forEach { println("  $it") }
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1),
                Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/app-start.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${png.absolutePath}")
        }

        /** Visible texts and controls of a view tree; a Compose view's through its semantics, after the layout pass that
         *  a phone's frame (its draw) gives it and Robolectric's traversals leave out. */
        @OptIn(ExperimentalComposeUiApi::class)
        private fun collect(view: View, out: MutableList<String>) {
            if (!view.isShown) return
            when (view) {
                is EditText -> out += "field \"${view.hint ?: ""}\" = \"${view.text}\""
                is Button -> out += "button [${view.text}]"
                is TextView -> if (view.text.isNotBlank()) out += "text \"${view.text}\""
            }
            if (view is ViewRootForTest) collect(view.also { it.measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode, out)
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
        }

        private fun collect(node: SemanticsNode, out: MutableList<String>) {
            val c = node.config
            val text = c.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
            when {
                c.getOrNull(SemanticsProperties.EditableText) != null ->
                    out += "field \"${text ?: ""}\" = \"${c.getOrNull(SemanticsProperties.EditableText)}\""
                c.getOrNull(SemanticsProperties.Role) != null -> out += "${c.getOrNull(SemanticsProperties.Role)} [${text ?: ""}]"
                text != null -> out += "text \"$text\""
            }
            node.children.forEach { collect(it, out) }
        }
    }
}
