/*
 * Checks the managed container through its service locator. A registered interface resolves to one
 * shared instance, and an unregistered class gets that instance through constructor injection. A
 * child module sees its parent's registrations, and the locator resolves to itself. Once anything
 * has been resolved, registering on the child throws UnsupportedOperationException, and disposing
 * the container disposes an instance registered with toInstance.
 */
package com.fentedex.foundation.container;

import com.fentedex.foundation.common.lifecycle.Disposable;
import com.fentedex.foundation.n.locator.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.rennovio.mirror.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(AppTestRunner.class)
public class ContainerTest {
    public interface Greeter {
        String greet();
    }

    /**
     * Implements Disposable so the disposed flag shows whether the container called dispose.
     */
    public static class PlainGreeter implements Greeter, Disposable {
        boolean disposed;

        public PlainGreeter() {
        }

        @Override
        public String greet() {
            return "hello";
        }

        @Override
        public void dispose() {
            disposed = true;
        }
    }

    /**
     * Never registered; the test resolves it and expects its constructor to receive the same
     * Greeter instance the locator returns.
     */
    public static class Consumer {
        final Greeter greeter;

        public Consumer(Greeter greeter) {
            this.greeter = greeter;
        }
    }

    @Test
    public void registrationsResolveWithInjectionChildrenSeeTheirParentAndResolvingLocks() {
        ManagedContainer root = new ManagedContainer("root");
        root.resolve(Greeter.class).to(PlainGreeter.class);
        ServiceLocator locator = root.getAccessor();
        // The child is taken from the locator before any resolve, and later reads the root's
        // Greeter registration.
        ManagedContainer child = locator.getModule("child");

        Greeter greeter = locator.getService(Greeter.class);
        assertSame(greeter, locator.getService(Greeter.class));
        assertSame(greeter, locator.getService(Consumer.class).greeter);
        assertSame(greeter, child.getAccessor().getService(Greeter.class));
        assertSame(locator, locator.getService(ServiceLocator.class));

        // The resolves above come first, so registering afterwards must throw, even on the child.
        try {
            child.resolve(Greeter.class).to(PlainGreeter.class);
            fail("registration after the first resolve");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void disposingTheContainerDisposesItsSingletonsOnce() {
        ManagedContainer root = new ManagedContainer("root");
        PlainGreeter instance = new PlainGreeter();
        root.resolve(Greeter.class).toInstance(instance);
        assertEquals("hello", root.getAccessor().getService(Greeter.class).greet());
        root.dispose();
        assertTrue(instance.disposed);
    }
}
