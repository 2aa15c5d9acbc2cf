/*
 * Supplies UsageLogger registrations with the platform's storage, created lazily by getStorage or
 * replaced through setStorage.
 */
package com.fentedex.foundation.platform;

import com.fentedex.foundation.n.locator.ServiceLocator;
import com.fentedex.foundation.n.registration.ServiceFactory;
import com.fentedex.foundation.event.UsageLogger;

final class StorageFactory implements ServiceFactory {
    @Override
    public Object create(ServiceLocator locator) {
        return createStorage(locator);
    }

    public UsageLogger createStorage(ServiceLocator accessor) {
        // Relies on configureContainer having checked initialization first.
        return PlatformSpecific.instance.getStorage();
    }

}
