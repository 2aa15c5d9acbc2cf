/*
 * Adapts a loaded Tag Manager container to the JsonRemoteConfigSource lookups by forwarding each
 * key to the container the holder returned at construction.
 */
package com.fentedex.foundation.android.remoteconfig;

import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.fentedex.foundation.android.h.JsonRemoteConfigSource;

class ContainerValues extends JsonRemoteConfigSource {
    private final Container container;

    public ContainerValues(ContainerHolder containerHolder) {
        // The container is captured once here, and every later lookup goes to that captured
        // object.
        container = containerHolder.getContainer();
    }

    @Override
    public String getString(String key) {
        return container.getString(key);
    }

    @Override
    public long getLong(String key) {
        return container.getLong(key);
    }

    @Override
    public boolean hasKey(String key) {
        return container.getBoolean(key);
    }
}
