/*
 * Creates UsageLogger instances for callers that need one.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.event.UsageLogger;

public interface UsageLoggerFactory
{
	UsageLogger createLogger();
}
