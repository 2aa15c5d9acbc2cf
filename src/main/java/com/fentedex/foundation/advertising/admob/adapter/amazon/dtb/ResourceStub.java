/*
 * Declares ResourceStub as an empty final class with no fields or methods.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon.dtb;

public final class ResourceStub
{

}
