package com.rennovio.mirror;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric creates the application from the manifest before every test, in one class loader; a
 * real process starts once. Each test class gets its own class loader (so the app's static state
 * does not leak from class to class), and the platform singleton is cleared before each test.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedPackage("sandbox.of." + getTestClass().getName())
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Class<?> platform = sandbox.getRobolectricClassLoader().loadClass("com.fentedex.foundation.platform.PlatformSpecific");
        Field instance = platform.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
