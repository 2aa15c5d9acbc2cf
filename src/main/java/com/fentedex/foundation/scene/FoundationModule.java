/*
 * Scoped container node that applies the platform configuration to its container first. It then
 * binds the ratings component and ratings plugin to factories, and binds the analytics events and
 * component interfaces to concrete classes.
 */
package com.fentedex.foundation.scene;

import com.fentedex.foundation.analytics.AnalyticsEvents;
import com.fentedex.foundation.analytics.ModuleImpl;
import com.fentedex.foundation.platform.PlatformSpecific;
import com.fentedex.foundation.scene.api.ContainerProvider;
import com.fentedex.foundation.ratings.RatingsBehavior;
import com.fentedex.foundation.ratings.RatingsComponent;
import com.fentedex.foundation.ratings.RatingsModule;
import com.fentedex.foundation.ratings.RatingsPlugin;
import com.fentedex.foundation.model.Component;
import com.fentedex.foundation.model.SettingsHolder;

public class FoundationModule extends ScopedNode {
	public FoundationModule(ContainerProvider parent) {
		super(parent);

		PlatformSpecific.configureContainer(node);

		node.resolve(RatingsComponent.class).toFactory(RatingsModule.createFactory());
		node.resolve(RatingsPlugin.class).toFactory(RatingsBehavior.createFactory());
		// Binding with to names an implementation class, whereas toFactory above supplies a
		// factory object.
		node.resolve(AnalyticsEvents.class).to(ModuleImpl.class);
		node.resolve(Component.class).to(SettingsHolder.class);
	}
}
