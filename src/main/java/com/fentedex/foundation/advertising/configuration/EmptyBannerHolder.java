/*
 * Package-private class with no fields, methods or behaviour.
 */
package com.fentedex.foundation.advertising.configuration;

class EmptyBannerHolder {
}
