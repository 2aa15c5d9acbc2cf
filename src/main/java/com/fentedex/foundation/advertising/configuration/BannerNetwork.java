/*
 * Class-level annotation, kept at runtime, that names an ad network. requiredDisplayTime defaults
 * to 0, and InHouseBannerConfiguration sets it to 15.
 */
package com.fentedex.foundation.advertising.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BannerNetwork {
	String name();
	int requiredDisplayTime() default 0;
}
