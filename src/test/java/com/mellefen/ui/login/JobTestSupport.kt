package com.mellefen.ui.login

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Filterable
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.dao.DataRepository
import com.mellefen.ui.trips.TripActivity
import com.mellefen.ui.trips.TripFragment
import com.mellefen.ui.trips.reorder.TodoFragment
import com.mellefen.ui.home.DriverFixture
import com.obronex.service.EzeServiceActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.time.Duration

/** What the job tests of the screens need beyond DriverFixture: a screen launched as a user with the backend up, the
 *  manifest's permissions granted and the phone online; taps, swipes and drop-down picks; the texts and screens shown;
 *  bounded waits; the OTP from the backend log. */
object JobTestSupport {

    /** The manifest's permissions, as granted on a phone where the user allowed each prompt. */
    fun grantPermissions() {
        val app = DriverFixture.app
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty())
    }

    /** Starts the app's activity with the intent its caller uses, with the backend up and the phone online. */
    fun <A : Activity> launch(type: Class<A>, intent: Intent = Intent(DriverFixture.app, type)): A {
        DriverFixture.backend()
        DriverFixture.online()
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        DriverFixture.online()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** A user's tap: after the 1.2 s the app's SafeClickListener swallows repeated taps in (the clock moves on). */
    fun tap(view: android.view.View?) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A user's swipe across a swipe button: from its handle at the start to its end. */
    fun swipe(button: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val time = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to button.width.toFloat(), MotionEvent.ACTION_UP to button.width.toFloat())) {
            MotionEvent.obtain(time, time, action, x, button.height / 2f, 0).apply { button.dispatchTouchEvent(this) }.recycle()
        }
        idle()
    }

    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) = DriverFixture.waitUntil(timeoutMs, condition)

    /** A user's tap on the first item of a drop-down's list that matches (the list the field's adapter fills): the
     *  field takes the item's text and its item listener hears of it, as AutoCompleteTextView's own list does. */
    fun pick(field: AutoCompleteTextView, matches: (Any?) -> Boolean) {
        val list = ListView(field.context).apply { adapter = field.adapter }
        val position = (0 until list.count).first { matches(list.getItemAtPosition(it)) }
        val item = list.getItemAtPosition(position)
        field.setText((field.adapter as? Filterable)?.filter?.convertResultToString(item) ?: item.toString(), false)
        field.onItemClickListener?.onItemClick(list, null, position, list.getItemIdAtPosition(position))
        idle()
    }

    /** The texts a window shows (its shown TextViews, in layout order). */
    fun texts(v: View): List<String> = (if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /** Idles the main looper (bounded; the clock moves so frames run, a lazy list's layout too) until the screen shows
     *  a text holding part, among [shown] (its TextViews' texts, unless told otherwise). */
    fun shownText(activity: Activity, part: String, shown: (View) -> List<String> = ::texts): String {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shown(activity.window.decorView).firstOrNull { part in it }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("\"$part\" not shown in ${shown(activity.window.decorView)}")
    }

    /** The screen (fragment) the activity's navigation shows, once it is of the given type and has its view. */
    inline fun <reified F : Fragment> shownFragment(activity: FragmentActivity): F {
        var shown: Fragment? = null
        try {
            waitFor { shown = activity.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.primaryNavigationFragment; shown is F && shown!!.view != null }
        } catch (e: IllegalStateException) {
            throw AssertionError("${F::class.java.simpleName} not shown but $shown")
        }
        return shown as F
    }

    /** Runs the request and returns the OTP the backend prints for the number ("OTP for <phone>: <code>"). */
    fun otpPrinted(number: String, request: () -> Unit): String {
        val original = System.out
        val log = ByteArrayOutputStream()
        System.setOut(PrintStream(log, true))
        val pattern = Regex("OTP for \\S*$number: (\\d+)")
        try {
            request()
            waitFor { pattern.containsMatchIn(log.toString()) }
        } finally {
            System.setOut(original)
        }
        return pattern.find(log.toString())!!.groupValues[1]
    }

    /** The activity the given one started last (the top of a task stack), waiting while background work runs;
     *  the ones started before it are dropped. */
    fun started(activity: Activity, timeoutMs: Long = 10_000): Intent {
        var intent: Intent? = null
        waitFor(timeoutMs) {
            while (true) {
                val next = shadowOf(activity).nextStartedActivity ?: break   // the most recent first
                if (intent == null && next.component != null) intent = next
            }
            intent != null
        }
        return intent!!
    }

    /** Waits (bounded) until the activity has started one of the given type, among all it started. */
    fun waitForStart(activity: Activity, type: Class<out Activity>) {
        val opened = mutableListOf<String?>()
        waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.forEach { opened += it.component?.className }; type.name in opened }
    }

    /** The Obronex payment app (its stand-in, com.obronex.service.EzeServiceActivity) installed, as its demo build
     *  answers on a phone: the activity of its EZESERV action. */
    fun installPaymentApp(context: Context) {
        val component = ComponentName("com.obronex.service.demo", EzeServiceActivity::class.java.name)
        val packageManager = shadowOf(context.packageManager)
        packageManager.addActivityIfNotPresent(component)
        packageManager.addIntentFilterForActivity(component, IntentFilter("com.obronex.service.demo.EZESERV").apply {
            addCategory(Intent.CATEGORY_DEFAULT)
        })
    }

    /** The phone runs the activity that [caller] started for a result (by its component, or the one activity of
     *  another app that answers its action), with those it starts for a result in turn, and hands its result back to
     *  [caller]. Returns the result code and data. */
    fun answer(caller: Activity, request: IntentForResult): Pair<Int, Intent?> {
        val name = request.intent.component?.className
            ?: caller.packageManager.resolveActivity(request.intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val callee = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, Intent(request.intent)).setup().get()
        idle()
        while (!callee.isFinishing) answer(callee, shadowOf(callee).nextStartedActivityForResult ?: break)
        check(callee.isFinishing) { "$name is still open" }
        val result = shadowOf(callee).resultCode to shadowOf(callee).resultIntent
        shadowOf(caller).receiveResult(request.intent, result.first, result.second)
        idle()
        return result
    }

    /** The camera that the activity started for a result (the in-app one, or a camera app) takes its photo: a JPEG
     *  in the output it was given (a file or a content URI), RESULT_OK. Returns the camera's intent. */
    fun takePhoto(activity: Activity): Intent {
        DriverFixture.waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(activity).nextStartedActivityForResult
        activity.contentResolver.openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        idle()
        return camera.intent
    }

    /** Waits (bounded) until the activity has started one for a result with the given request code, among all it
     *  started for a result. */
    fun startedForResult(activity: Activity, requestCode: Int): IntentForResult {
        var found: IntentForResult? = null
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found = generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.requestCode == requestCode }
            found != null
        }
        return found!!
    }

    /** The stop at [position] of the trip screen's to-do list, tapped: the trip screen then shows it. */
    fun openStop(activity: TripActivity, position: Int = 0): TripFragment {
        val stops = shownFragment<TodoFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rvToDoStops)!!
        tap(stops.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.cv_stop))
        return shownFragment<TripFragment>(activity)
    }

    /** The first stop of the to-do list, opened on the trip screen and swiped: its options sheet. */
    fun swipeTheFirstStop(activity: TripActivity): Dialog {
        openStop(activity)
        swipe(activity.findViewById(R.id.btnSwipe)!!)
        return shownDialog(R.id.card_option_1)
    }

    /** The showing dialog that holds the given view, once there is one (a note may open after it, or close before). */
    fun shownDialog(holding: Int, timeoutMs: Long = 20_000): Dialog {
        var shown: Dialog? = null
        DriverFixture.waitUntil(timeoutMs) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))   // past the notes shown before it
            shown = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(holding) != null }
            shown != null
        }
        return shown!!
    }

    /** A driver who has seen the trip screen's tutorials before. */
    fun sawTheTutorials(repo: DataRepository) =
        listOf("trip_info_tut_flag", "trip_option_tut_flag", "trip_customer_call_flag").forEach { repo.dataSource.sessionManager.saveTutorialTime(it) }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Saves what the view (a window's decor view) draws as a PNG, to look at. */
    fun screenshot(root: View, path: String) = File(path).outputStream().use { out ->
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            .compress(Bitmap.CompressFormat.PNG, 100, out)
    }
}

/** A fresh 10-digit number no other test uses. */
fun freshNumber(): String = "97" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
