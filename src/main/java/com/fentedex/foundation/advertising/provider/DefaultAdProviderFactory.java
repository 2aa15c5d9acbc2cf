/*
 * Builds an ad provider by asking the service locator for the factory class named in the
 * configuration and delegating the configuration to it. Any runtime exception or error on that
 * path is logged under "ErrorInitializing" plus the settings name, and the result is then null.
 */
package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.n.locator.ServiceLocator;

public class DefaultAdProviderFactory implements AdProviderFactory {
	private UsageLogger usageLogger;
	private ServiceLocator serviceResolver;

	public DefaultAdProviderFactory(UsageLogger usageLogger, ServiceLocator serviceResolver) {
		this.usageLogger = usageLogger;
		this.serviceResolver = serviceResolver;
	}

	@Override
	public AdProvider create(AdUnitConfiguration configuration) {
		try {
		    Class factoryClass = configuration.getFactoryClass();
		    // The resolved service is cast to AdProviderFactory; a class of another type throws
		    // ClassCastException, which the RuntimeException branch below catches.
		    AdProviderFactory factory = (AdProviderFactory) serviceResolver.getService(factoryClass);
		    
		    return factory.create(configuration);
        } catch (RuntimeException e) {
        	// Ignore and keep going...
        	usageLogger.logError("ErrorInitializing" + configuration.getSettingsName(), e);
        } catch (Error error) {
        	// Ignore and keep going...
        	usageLogger.logError("ErrorInitializing" + configuration.getSettingsName(), error);
        }
		
		// Reached only after a logged failure, so callers must expect null.
		return null;
	}
}
