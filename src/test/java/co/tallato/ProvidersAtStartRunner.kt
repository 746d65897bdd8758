/*
 * Wraps each test's setup in a switch flipped by reflection. The test environment's
 * setInstallContentProviders(boolean) is called with true before Robolectric's own beforeTest and
 * with false after it.
 */
package co.tallato

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Starts the app as the phone does: the manifest's content providers are created (by initOrder) before the
 * application's onCreate. Robolectric 4.18.1 can do so but has no public switch for it, so this turns its
 * test environment's own switch on for the start of each test.
 */
class ProvidersAtStartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // getMethod throws NoSuchMethodException if the environment has no such public method. The
        // cast above throws for a sandbox that is not an AndroidSandbox.
        val install = environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
        install.invoke(environment, true)
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod)
        } finally {
            install.invoke(environment, false)
        }
    }
}
