package com.mellefen

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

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
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod)
        } finally {
            install.invoke(env, false)
        }
    }
}
