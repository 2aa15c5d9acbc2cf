/*
 * Republishes every member of AnalyticsEvents2 under this class name, adding none.
 */
package com.rennovio.mirror.core;

public class AnalyticsEvents extends AnalyticsEvents2
{
}
