package com.mellefen.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Every binding class of the build inflates its layout: a layout that lacks a view the binding binds fails here. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflationTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // an activity holds them, as layouts with a fragment container need; the containers' screens are not what is checked here
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(app.applicationInfo.theme)
        val context = controller.setup().get()
        context.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String) = Fragment()
        }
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
}
