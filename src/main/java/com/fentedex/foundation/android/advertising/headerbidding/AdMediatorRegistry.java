/*
 * Static registry of ad mediation settings. It maps namespaces to AdUnitConfiguration classes and
 * keeps the list of known namespaces. It also records which bid classes are already registered,
 * maps views to Size objects, and holds the default targeting provider class. All state lives in
 * static fields shared by every caller.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import android.view.View;
import android.view.ViewGroup;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.platform.DeviceInfoProvider;
import com.fentedex.foundation.platform.PlatformSpecific;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class AdMediatorRegistry {

    static final Logger LOG = LoggerFactory.getLogger("AdMediator");
    /**
     * Weak keys let a view be garbage-collected without first being removed from this map.
     */
    private static WeakHashMap<View, Size> viewListeners = new WeakHashMap<>();

    private static final Map<String, Class<? extends AdUnitConfiguration>> namespaceProviders = new HashMap<>();
    /**
     * Receives every namespace that is put into namespaceProviders, in step with
     * registerNamespace.
     */
    private static final Set<String> namespaces = new HashSet<>();
    private static final Set<Class<?>> registeredClasses = new HashSet<>();

    private static Class<? extends UserTargetingInformation> defaultProvider = DeviceInfoProvider.class;

    public static void registerNamespace(Class<? extends AdUnitConfiguration> providerClass, String... namespaces) {
        for (String namespace : namespaces) {
            // The duplicate check throws only in debug builds. In other builds a repeated
            // namespace is overwritten by the later provider class.
            if (namespaceProviders.containsKey(namespace) && PlatformSpecific.getInstance().isDebug()) {
                throw new UnsupportedOperationException(
                        "Cannot register the same namespace to multiple providers!");
            }

            namespaceProviders.put(namespace, providerClass);
            AdMediatorRegistry.namespaces.add(namespace);
        }
    }

    public static Map<String, Class<? extends AdUnitConfiguration>> getNamespaceProviders() {
        // Returns the live map, so changes made by callers alter the registry itself.
        return namespaceProviders;
    }

    public static Set<String> getNamespaces() {
        return namespaces;
    }

    public static void putViewListener(View sizedView, Size sizeListener) {
        viewListeners.put(sizedView, sizeListener);
    }

    public static Size getViewListener(View key) {
        return viewListeners.get(key);
    }

    public static void attachHierarchyListener(ViewGroup parentLayout) {
        // Replaces any hierarchy-change listener already set on the layout.
        parentLayout.setOnHierarchyChangeListener(new FrameGravityFixer(parentLayout));
    }

    public static Class<? extends UserTargetingInformation> getDefaultProvider() {
        return defaultProvider;
    }

    public static boolean markRegistered(Class<?> bidClass) {
        // Set.add returns false for an element already present. The first call for a class
        // therefore returns false, and every later call returns true.
        return !registeredClasses.add(bidClass);
    }
}
