package com.rennovio.mirror;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric creates the application from the manifest before every test, in one class loader; a
 * real process starts once. This clears the platform singleton that the previous start installed.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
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
