package com.mellefen.databinding

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Every binding class of the build inflates its layout: a layout that lacks a view the binding binds fails here.
 *  Every layout, laid out on a 360x640 dp phone with its empty texts filled, shows no text or image over another. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BindingInflationTest {

    private fun activity(): AppCompatActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // an activity holds them, as layouts with a fragment container need; the containers' screens are not what is checked here
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(app.applicationInfo.theme)
        val context = controller.setup().get()
        context.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String) = Fragment()
        }
        return context
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = activity()
        val inflater = LayoutInflater.from(context)
        val dir = File("target/classes/com/mellefen/databinding")
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.map { Class.forName("com.mellefen.databinding." + it.removeSuffix(".class")) }
        assertTrue(bindings.size > 50)
        val failures = bindings.mapNotNull { type ->
            try {
                val parent = FrameLayout(context)
                val binding = type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    ?.invoke(null, inflater, parent, false)
                    ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                (binding as ViewBinding).root
                null
            } catch (e: Exception) {
                "${type.simpleName}: ${(e.cause ?: e)}"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }

    @Test
    fun everyLayoutShowsItsViewsApart() {
        val context = activity()
        val inflater = LayoutInflater.from(context)
        val density = context.resources.displayMetrics.density
        val width = (360 * density).toInt()
        val height = (640 * density).toInt()
        val out = File("target/layouts").apply { mkdirs() }
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        val failures = names.mapNotNull { name ->
            val parent = FrameLayout(context)
            val id = context.resources.getIdentifier(name, "layout", context.packageName)
            val root = try {
                inflater.inflate(id, parent, false)
            } catch (e: Exception) {
                parent.removeAllViews(); inflater.inflate(id, parent, true)   // a <merge> root
            }
            fill(root)
            val fills = root.layoutParams?.height == ViewGroup.LayoutParams.MATCH_PARENT || root is ViewGroup && root === parent
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                if (fills) View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
            save(root, File(out, "$name.png"))
            val shown = mutableListOf<Pair<View, Rect>>()
            collect(root, Rect(0, 0, root.width, root.height), 0, 0, shown)
            val overlaps = mutableListOf<String>()
            for (i in shown.indices) for (j in i + 1 until shown.size) {
                val (a, ra) = shown[i]
                val (b, rb) = shown[j]
                val both = Rect(ra)
                if (both.intersect(rb) && both.width() > density && both.height() > density &&
                    !meantToOverlap(name, a) && !meantToOverlap(name, b)) overlaps += "${label(a)}/${label(b)}"
            }
            if (overlaps.isEmpty()) null else "$name (${overlaps.size}): " + overlaps.take(4).joinToString(", ")
        }
        File(out, "overlaps.txt").writeText(failures.joinToString("\n"))
        assertEquals("${failures.size} layouts", "", failures.joinToString("\n"))
    }

    /** Views that sit on another at their place: a badge, a progress over its button, a FAB, a viewfinder. */
    private fun meantToOverlap(layout: String, view: View): Boolean {
        val id = if (view.id == View.NO_ID) "" else view.resources.getResourceEntryName(view.id)
        return "$layout/$id" in OVERLAYS
    }

    /** Texts that the code fills at run time get a sample, so that their place on the screen counts. */
    private fun fill(view: View) {
        if (view is TextView && view !is EditText && view.text.isNullOrEmpty()) view.text = "Sample text"
        if (view is ViewGroup && view !is TextInputLayout) for (i in 0 until view.childCount) fill(view.getChildAt(i))
    }

    /** Shown texts and images with their visible part (clipped by every parent) in root coordinates. */
    private fun collect(view: View, clip: Rect, x: Int, y: Int, out: MutableList<Pair<View, Rect>>) {
        if (view.visibility != View.VISIBLE || view.width == 0 || view.height == 0) return
        val left = x + view.left
        val top = y + view.top
        val bounds = Rect(left, top, left + view.width, top + view.height)
        if (!bounds.intersect(clip)) return
        when {
            view is TextInputLayout || view is TextView || view is ImageView -> out += view to bounds
            view is ViewGroup -> for (i in 0 until view.childCount)
                collect(view.getChildAt(i), bounds, left - view.scrollX, top - view.scrollY, out)
        }
    }

    private fun label(view: View): String =
        if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)

    private fun save(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        private val OVERLAYS = setOf<String>(
            // Trip payment, camera, scan, items, forms, QC, assets, POD
            "layout_field_image/imgPhoto", // the QC photo covers its placeholder
            // Driver home, bulk pickup, package scan, barcode scanner, in-app forms, notifications
            "fragment_home/fab_scan",   // the create-trip button floats over the home tab's cards and trips
            "activity_driver_home/labelNoConnection",   // slides out from under nav_view (DriverHomeActivity.initHeightAnimator)
            // The trip screens
            "fragment_parking_charges/img_placeholder",   // the receipt's placeholder, under the photo taken
            "pod_grid_list_item/img_remove_1",            // the remove button on its photo's corner
        )
    }
}
