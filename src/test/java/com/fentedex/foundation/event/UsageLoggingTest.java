/*
 * Checks usage loggers by reading the lines LogcatUsageLogger writes under the DefaultUsageLogger
 * tag. A reject-all filter drops events, while MultiUsageLogger still hands the event to a later
 * accepting delegate. A subclassed analytics logger with no filter passes its event to onEvent. A
 * timed event ends only once, and only after a start by the same object.
 */
package com.fentedex.foundation.event;

import com.fentedex.foundation.event.analytics.GoogleAnalyticsUsageLogger;
import com.fentedex.foundation.util.logging.LogLevel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.rennovio.mirror.AppTestRunner;
import com.rennovio.mirror.TestHost;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class UsageLoggingTest {
    @Before
    public void clearLog() throws InterruptedException {
        TestHost.drainLoggers(); // the app's own start events are logged first
        // Cleared only after draining, so the lines the drain flushes are gone too and each count
        // starts at zero.
        ShadowLog.clear();
    }

    @Test
    public void filterDropsRejectedEventsAndMultiLoggerAsksEachDelegate() {
        LogcatUsageLogger rejecting = new LogcatUsageLogger();
        rejecting.setFilter(AbstractUsageLogger.REJECT_ALL);
        rejecting.logEvent(new AnalyticsEvent("A", "b", "c"));
        assertEquals(0, lines("LogEvent").size());

        LogcatUsageLogger accepting = new LogcatUsageLogger();
        // The rejecting logger comes first and writes nothing, so the single LogEvent line comes
        // from the accepting one.
        new MultiUsageLogger(rejecting, accepting).logEvent(new AnalyticsEvent("A", "b", "c"));
        assertEquals(1, lines("LogEvent").size());
    }

    @Test
    public void aGoogleAnalyticsLoggerWithoutAdFilteringSendsEveryEvent() {
        final List<AnalyticsEvent> sent = new ArrayList<>();
        new GoogleAnalyticsUsageLogger("UA-00000000-1", "mirror", 30) {
            @Override
            protected void onEvent(AnalyticsEvent event) {
                sent.add(event);
            }
        }.logEvent(new AnalyticsEvent("Gallery", "Open", null));
        assertEquals(1, sent.size());
    }

    @Test
    public void timedEventEndsOnlyAfterItsOwnStart() {
        LogcatUsageLogger logger = new LogcatUsageLogger(LogLevel.Verbose);
        AnalyticsEvent first = new AnalyticsEvent("Timed", "x", null);
        // Same fields as first but a different object: ending it after first has started logs
        // nothing, so an end is matched to the object that started, not to its text.
        AnalyticsEvent sameText = new AnalyticsEvent("Timed", "x", null);

        logger.logEndTimedEvent(first);
        assertEquals(0, lines("EndTimedEvent").size());

        logger.logStartTimedEvent(first);
        logger.logEndTimedEvent(sameText);
        assertEquals(0, lines("EndTimedEvent").size());

        logger.logEndTimedEvent(first);
        assertEquals(1, lines("EndTimedEvent").size());
        // A second end of first logs nothing, because its start was used up by the first end.
        logger.logEndTimedEvent(first);
        assertEquals(1, lines("EndTimedEvent").size());
    }

    /**
     * Collects, in log order, the messages under the DefaultUsageLogger tag that start with
     * prefix.
     */
    private static List<String> lines(String prefix) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("DefaultUsageLogger") && item.msg.startsWith(prefix)) {
                found.add(item.msg);
            }
        }
        return found;
    }
}
