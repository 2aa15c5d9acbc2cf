package com.fentedex.foundation.android.advertising.mediation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.fentedex.foundation.advertising.ExecutionContext;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdDiagnosticsLayout;
import com.fentedex.foundation.advertising.mediation.AdMediatorLogger;
import com.fentedex.foundation.advertising.mediation.MediatedAdUnit;
import com.fentedex.foundation.advertising.mediation.MediatedAdUnitList;
import com.fentedex.foundation.advertising.provider.AdUnit;
import com.fentedex.foundation.advertising.provider.AdUnitFactory;
import com.fentedex.foundation.advertising.provider.ContainerAdUnitFactory;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.ActivityListeners;
import com.fentedex.foundation.android.UserActivityMonitor;
import com.fentedex.foundation.android.advertising.AdvertisingManager;
import com.fentedex.foundation.android.advertising.adapter.AdInitializer;
import com.fentedex.foundation.android.advertising.support.AdViewHelper;
import com.fentedex.foundation.android.advertising.support.AdViewRegistry;
import com.fentedex.foundation.android.advertising.support.data.AdDataProvider;
import com.fentedex.foundation.android.ui.widgets.AndroidViewWrapper;
import com.fentedex.foundation.application.ApplicationSettings;
import com.fentedex.foundation.common.IterableUtils;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.injection.ContainerBuilder;
import com.fentedex.foundation.view.Position;
import com.fentedex.foundation.layout.Size;
import com.fentedex.foundation.android.layout.ViewWrapper;

import java.util.LinkedList;

/**
 * Hosts the mediated ad unit views, creating them one at a time on the UI thread.
 */
@SuppressLint("ViewConstructor")
public class AdMediatorView extends RelativeLayout {
    private static final Logger LOG = LoggerFactory.getLogger("AdMediatorView");
    /**
     * Shared by all instances; run and cleared by the first initializeAds call that finds entries.
     */
    private static LinkedList<Class<? extends AdInitializer>> pendingInitializerClasses = new LinkedList<>();
    /**
     * Filled by addInitializer and drained by runInitializers.
     */
    private static LinkedList<AdInitializer> pendingInitializers = new LinkedList<>();
    private MediatedAdUnitList adUnits;
    private AdUnitConfigurationIterator configurationIterator;
    private int[] layoutRules;
    private AdDiagnosticsLayout diagnosticsLayout;
    private int width;
    private int height;
    private boolean visible;
    private final AdMediatorLogger adLogger;
    private final ExecutionContext executionContext;
    private final ViewWrapper viewWrapper;

    // Lets the scheduled action continue creating the remaining ad units.
    static void continueCreatingAdUnits(AdMediatorView mediatorView, AdUnitConfigurationIterator iterator,
            AdUnitFactory factory) {
        mediatorView.createNextAdUnit(iterator, factory);
    }

    public AdMediatorView(Context context, AdMediatorLogger adLogger, ExecutionContext executionContext) {
        super(context);
        this.adLogger = adLogger;
        this.executionContext = executionContext;
        AdViewHelper.registerMediatorView(this);
        ActivityListeners.addListener(new AdMediatorActivityListener());
        viewWrapper = new AndroidViewWrapper(this);
    }

    public void setAdDiagnosticsLayout(AdDiagnosticsLayout diagnosticsLayout) {
        // setWebContentsDebuggingEnabled exists only from API 19, and it applies to every WebView
        // in the process.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        this.diagnosticsLayout = diagnosticsLayout;
        updateDiagnosticsLayout();
    }

    private void updateDiagnosticsLayout() {
        // Nothing is laid out until onSizeChanged reports a non-zero size; onSizeChanged calls
        // this again, so attach and sizing may come in either order.
        if (diagnosticsLayout != null && width != 0 && height != 0) {
            // Attaches the diagnostics view only when it has no parent, so it is never added
            // twice.
            if (((View) diagnosticsLayout.getView().getNativeView()).getParent() == null) {
                diagnosticsLayout.SetParent(getView());
            }
            diagnosticsLayout.setPosition(Position.ORIGIN);
            diagnosticsLayout.setSize(new Size(width, height));
            diagnosticsLayout.ApplyLayout(Position.ORIGIN);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        boolean isVisible;
        // 0 is View.VISIBLE; INVISIBLE and GONE both count as hidden.
        if (visibility == 0) {
            isVisible = true;
        } else {
            isVisible = false;
        }
        // Only actual transitions reach AdViewHelper, not repeated callbacks with the same state.
        if (visible != isVisible) {
            AdViewHelper.onVisibilityChanged(this, isVisible);
            visible = isVisible;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // 0 is ACTION_DOWN, so a gesture counts as one interaction; the super result is returned,
        // so touches are never intercepted here.
        if (event.getAction() == 0) {
            UserActivityMonitor.getInstance().onUserInteraction();
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        updateDiagnosticsLayout();
    }

    public void initializeAds(Iterable<AdUnitConfiguration> configurations, int[] layoutRules,
            MediatedAdUnitList adUnits, AdUnitFactory factory) {
        adLogger.logStartInitializeAds();
        LOG.debug("Initializing with %d ad configurations", IterableUtils.count(configurations));
        try {
            // An initializer that cannot be instantiated is logged and the rest still run; the
            // list is cleared afterwards either way.
            if (pendingInitializerClasses.size() > 0) {
                LOG.info("Executing one time ad initializers.");
                for (Class<? extends AdInitializer> initializerClass : pendingInitializerClasses) {
                    runInitializer(getContext(), initializerClass);
                }
                pendingInitializerClasses.clear();
            }
            // This also detaches the diagnostics view, so the next call re-adds it once its parent
            // is null.
            removeAllViewsInLayout();
            updateDiagnosticsLayout();
            AdUnitConfigurationIterator iterator = new AdUnitConfigurationIterator(configurations);
            // A run still in progress is cancelled and its end logged before the new iterator
            // takes over.
            if (configurationIterator != null) {
                configurationIterator.cancel();
                adLogger.logEndInitializeAds();
            }
            configurationIterator = iterator;
            this.layoutRules = layoutRules;
            this.adUnits = adUnits;
            createNextAdUnit(iterator, factory);
        } catch (RuntimeException e) {
            adLogger.logInternalError("ErrorInitializingAds", e);
        }
    }

    private void runInitializer(Context context, Class<? extends AdInitializer> initializerClass) {
        try {
            // Needs a public no-argument constructor; exceptions thrown by initialize itself reach
            // the handler in initializeAds.
            initializerClass.newInstance().initialize(context);
        } catch (InstantiationException e) {
            LOG.error("Failed to execute initializer.", e);
        } catch (IllegalAccessException e) {
            LOG.error("Failed to execute initializer.", e);
        }
    }

    /**
     * Context is bound to the same activity instance as Activity.
     */
    public static AdUnitFactory createAdUnitFactory(Activity activity, ApplicationSettings applicationSettings,
            ExecutionContext executionContext,
            AdDataProvider adDataProvider,
            UserTargetingInformation userTargetingInformation,
            AdvertisingManager advertisingManager) {
        ContainerBuilder builder = new ContainerBuilder("AdUnitContainer");
        builder.register(Activity.class).forInstance(activity);
        builder.register(Context.class).forInstance(activity);
        builder.register(ApplicationSettings.class).forInstance(applicationSettings);
        builder.register(ExecutionContext.class).forInstance(executionContext);
        builder.register(AdDataProvider.class).forInstance(adDataProvider);
        builder.register(UserTargetingInformation.class).forInstance(userTargetingInformation);
        builder.register(AdvertisingManager.class).forInstance(advertisingManager);
        return new ContainerAdUnitFactory(applicationSettings, builder.build());
    }

    // Creates one ad unit and schedules the next one on the UI thread.
    private void createNextAdUnit(AdUnitConfigurationIterator iterator, AdUnitFactory factory) {
        // One unit is created per call, with the next call scheduled 50 later; the end is logged
        // only after the last configuration, and an empty iterator logs nothing.
        if (iterator.hasNext()) {
            createAdUnit(iterator.nextConfiguration(), factory);
            if (iterator.hasNext()) {
                executionContext.scheduleOnUiThread(new CreateNextAdUnitAction(this, iterator, factory), 50);
            } else {
                adLogger.logEndInitializeAds();
            }
        }
    }

    private void createAdUnit(AdUnitConfiguration configuration, AdUnitFactory factory) {
        // Exact comparison: only a rate of exactly 0.0 skips the unit, and no view is created for
        // it.
        if (configuration.getShowRate() == 0.0F) {
            LOG.info("Ignoring ad unit of type %s because the show rate is 0.0", configuration.getSettingsName());
        } else {
            LOG.debug("Creating %s ad unit", configuration.getSettingsName());
            AdUnit adUnit = factory.create(configuration);
            if (adUnit == null) {
                LOG.info("Ignoring ad unit of type %s because ad unit could not be created",
                        configuration.getSettingsName());
            } else {
                ViewWrapper view = adUnit.getView();
                View nativeView = (View) view.getNativeView();
                // The configuration id is set as the view tag so the view can be matched back to
                // its configuration.
                nativeView.setTag(configuration.getId());
                AdViewHelper.applyFixedSize(nativeView, configuration.getFixedSizeDp());
                AdViewHelper.prepareAdView(nativeView);
                ViewGroup.LayoutParams layoutParams = nativeView.getLayoutParams();
                RelativeLayout.LayoutParams params;
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    params = (RelativeLayout.LayoutParams) layoutParams;
                } else {
                    // -2 is WRAP_CONTENT; existing RelativeLayout params are reused, so rules
                    // already on them stay.
                    params = new RelativeLayout.LayoutParams(-2, -2);
                }
                if (this.layoutRules != null) {
                    int[] rules = this.layoutRules;
                    // Rules are added with no anchor view.
                    for (int rule : rules) {
                        params.addRule(rule);
                    }
                }
                nativeView.setLayoutParams(params);
                // 4 is View.INVISIBLE: the view takes part in layout but stays hidden.
                nativeView.setVisibility(4);
                view.setParent(getView());
                MediatedAdUnit mediatedAdUnit = new MediatedAdUnit(adUnit, configuration.getId(),
                        configuration.getShowRate(), configuration.getSoftTimeoutSeconds(),
                        configuration.getSettingsName());
                adUnits.add(mediatedAdUnit);
            }
        }
    }

    private ViewWrapper getView() {
        return viewWrapper;
    }

    public static void addInitializer(AdInitializer initializer) {
        pendingInitializers.add(initializer);
    }

    /**
     * Runs queued initializers in the order they were added, then empties the queue; if one
     * throws, the whole queue stays in place.
     */
    public static synchronized void runInitializers(Context context) {
        for (AdInitializer initializer : pendingInitializers) {
            initializer.initialize(context);
        }
        pendingInitializers.clear();
    }

    public static void registerAdViewMapping(Class<? extends AdUnitConfiguration> configurationClass,
            Class<? extends View> viewClass) {
        AdViewRegistry.registerAdViewMapping(configurationClass, viewClass);
    }
}
