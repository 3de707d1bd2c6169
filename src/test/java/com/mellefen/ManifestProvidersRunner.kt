package com.mellefen

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Robolectric, but the manifest's content providers are installed before Application.onCreate, as in a real
 * process (FirebaseInitProvider, androidx.startup's InitializationProvider). Robolectric has the switch
 * (AndroidTestEnvironment.setInstallContentProviders) without a public way to set it; it is set for this
 * test's application only.
 */
class ManifestProvidersRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val env = (sandbox as AndroidSandbox).testEnvironment
        val install = env.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
        install.invoke(env, true)
        // A process starts without ML Kit's context (MlKitInitProvider makes it, once); the sandbox's classes
        // outlive a test, so the previous test's context goes
        val mlKit = sandbox.robolectricClassLoader.loadClass("com.google.mlkit.common.sdkinternal.MlKitContext")
        mlKit.declaredFields.single { Modifier.isStatic(it.modifiers) && it.type == mlKit }
            .apply { isAccessible = true }.set(null, null)
        // A JVM has no default uncaught-exception handler where Android has one: without it Crashlytics' handler
        // ends the JVM (System.exit) after an exception on a background thread; print it as the JVM would.
        if (Thread.getDefaultUncaughtExceptionHandler() == null)
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod)
        } finally {
            install.invoke(env, false)
        }
    }
}
