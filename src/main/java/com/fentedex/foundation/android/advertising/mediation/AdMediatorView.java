/*
 * Hosts mediated banner ad views in a relative layout and builds them one at a time from a
 * sequence of ad unit configurations. initializeAds runs queued one-time initializer classes,
 * clears old children, installs a new ConfigIterator and creates the first unit right away. Each
 * later unit is created by a CreateNextAdUnitAction scheduled on the UI thread, which calls back
 * through continueCreatingAdUnits. Each created provider view is tagged, sized, laid out with the
 * stored rules, hidden, attached, and wrapped in an AdUnitLogic that is added to the AdMediator.
 * The view also keeps its size for an optional diagnostics overlay and forwards window visibility
 * changes and touch-downs to helpers.
 */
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

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdDiagnosticsView;
import com.fentedex.foundation.advertising.mediation.AdEventLogger;
import com.fentedex.foundation.advertising.mediation.AdUnitLogic;
import com.fentedex.foundation.advertising.mediation.AdMediator;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.advertising.provider.AdProviderFactory;
import com.fentedex.foundation.advertising.provider.DefaultAdProviderFactory;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.ForegroundStateTracker;
import com.fentedex.foundation.android.UnwantedStartActivityDetector;
import com.fentedex.foundation.android.advertising.ValueLoader;
import com.fentedex.foundation.android.advertising.adapter.AbstractAdAdapter;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.android.advertising.adapter.AdInitializer;
import com.fentedex.foundation.android.advertising.support.AdViewHelper;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.android.layout.ViewWrapper;
import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.common.IterableUtils;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.container.ManagedContainer;
import com.fentedex.foundation.layout.Point2;
import com.fentedex.foundation.layout.Size;
import com.fentedex.foundation.layout.View2;

import java.util.LinkedList;

@SuppressLint("ViewConstructor")
public class AdMediatorView extends RelativeLayout {
    private static final Logger LOG = LoggerFactory.getLogger("AdMediatorView");
    /**
     * Static, so these queues are shared by every AdMediatorView in the process; the class queue
     * is drained by the first initializeAds call that finds it non-empty.
     */
    private static LinkedList<Class<? extends AdInitializer>> pendingInitializerClasses = new LinkedList<>();
    private static LinkedList<AdInitializer> pendingInitializers = new LinkedList<>();
    private AdMediator adUnits;
    /**
     * The iterator of the most recent initializeAds call; a newer call cancels it before replacing
     * it.
     */
    private ConfigIterator configurationIterator;
    private int[] layoutRules;
    private AdDiagnosticsView diagnosticsLayout;
    private int width;
    private int height;
    /**
     * Last visibility reported to AdViewHelper, so that only real transitions are forwarded.
     */
    private boolean visible;
    private final AdEventLogger adLogger;
    private final ActionScheduler executionContext;
    private final ViewWrapper viewWrapper;

    // Lets the scheduled action continue creating the remaining ad units.
    static void continueCreatingAdUnits(AdMediatorView mediatorView, ConfigIterator iterator,
            AdProviderFactory factory) {
        mediatorView.createNextAdUnit(iterator, factory);
    }

    public AdMediatorView(Context context, AdEventLogger adLogger, ActionScheduler executionContext) {
        super(context);
        this.adLogger = adLogger;
        this.executionContext = executionContext;
        // Registers with AdViewHelper and ForegroundStateTracker on construction, so creating an
        // instance has process-wide side effects beyond this view.
        AdViewHelper.registerMediatorView(this);
        ForegroundStateTracker.addListener(new AdMediatorActivityListener());
        viewWrapper = new ViewWrapper(this);
    }

    public void setAdDiagnosticsLayout(AdDiagnosticsView diagnosticsLayout) {
        // setWebContentsDebuggingEnabled exists only from API 19, so older devices skip it;
        // enabling it affects every WebView in the app, not just the ads.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        this.diagnosticsLayout = diagnosticsLayout;
        updateDiagnosticsLayout();
    }

    private void updateDiagnosticsLayout() {
        // Does nothing until a diagnostics view is set and both dimensions are non-zero, so it is
        // called both when the layout is set and from onSizeChanged, whichever comes last.
        if (diagnosticsLayout != null && width != 0 && height != 0) {
            // The diagnostics view is attached only if it has no parent yet, which avoids adding
            // it twice on repeated size changes.
            if (((View) diagnosticsLayout.getView().getNativeView()).getParent() == null) {
                diagnosticsLayout.SetParent(getView());
            }
            diagnosticsLayout.setPosition(Point2.ZERO);
            diagnosticsLayout.setSize(new Size(width, height));
            diagnosticsLayout.ApplyLayout(Point2.ZERO);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        boolean isVisible;
        // Window visibility 0 is View.VISIBLE; both INVISIBLE and GONE count as not visible.
        if (visibility == 0) {
            isVisible = true;
        } else {
            isVisible = false;
        }
        if (visible != isVisible) {
            AdViewHelper.onVisibilityChanged(this, isVisible);
            visible = isVisible;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN, so each new touch gesture marks an interaction
        // before the event is passed on unchanged.
        if (event.getAction() == 0) {
            UnwantedStartActivityDetector.getInstance().markLongInteraction();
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

    /**
     * The first unit is built synchronously in this call, and the rest are built later on the UI
     * thread. Calling again restarts with fresh children and a new iterator.
     */
    public void initializeAds(Iterable<AdUnitConfiguration> configurations, int[] layoutRules,
            AdMediator adUnits, AdProviderFactory factory) {
        adLogger.logStartInitializeAds();
        LOG.debug("Initializing with %d ad configurations", IterableUtils.count(configurations));
        try {
            if (pendingInitializerClasses.size() > 0) {
                LOG.info("Executing one time ad initializers.");
                for (Class<? extends AdInitializer> initializerClass : pendingInitializerClasses) {
                    // Runs inside the try, so an exception from an initializer's initialize call
                    // lands in the RuntimeException handler below and skips the rest of the setup.
                    runInitializer(getContext(), initializerClass);
                }
                pendingInitializerClasses.clear();
            }
            // Removes the previous ad views and then re-applies the diagnostics layout, which
            // reattaches the diagnostics view because it has just lost its parent.
            removeAllViewsInLayout();
            updateDiagnosticsLayout();
            ConfigIterator iterator = new ConfigIterator(configurations);
            if (configurationIterator != null) {
                // The previous run's iterator is cancelled and its run is logged as ended before
                // the new iterator replaces it.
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
            // newInstance needs an accessible no-argument constructor. Only its instantiation and
            // access failures are caught here; other exceptions propagate to initializeAds.
            initializerClass.newInstance().initialize(context);
        } catch (InstantiationException e) {
            LOG.error("Failed to execute initializer.", e);
        } catch (IllegalAccessException e) {
            LOG.error("Failed to execute initializer.", e);
        }
    }

    public static AdProviderFactory createAdUnitFactory(Activity activity, UsageLogger applicationSettings,
            ActionScheduler executionContext,
            BannerBidCoordinator adDataProvider,
            UserTargetingInformation userTargetingInformation,
            ValueLoader advertisingManager) {
        ManagedContainer builder = new ManagedContainer("AdUnitContainer");
        // The activity is bound both as Activity and as Context, so providers that ask for either
        // one get the same object.
        builder.resolve(Activity.class).toInstance(activity);
        builder.resolve(Context.class).toInstance(activity);
        builder.resolve(UsageLogger.class).toInstance(applicationSettings);
        builder.resolve(ActionScheduler.class).toInstance(executionContext);
        builder.resolve(BannerBidCoordinator.class).toInstance(adDataProvider);
        builder.resolve(UserTargetingInformation.class).toInstance(userTargetingInformation);
        builder.resolve(ValueLoader.class).toInstance(advertisingManager);
        return new DefaultAdProviderFactory(applicationSettings, builder.getAccessor());
    }

    // Creates one ad unit and schedules the next one on the UI thread.
    private void createNextAdUnit(ConfigIterator iterator, AdProviderFactory factory) {
        // For three configurations, the first is created here from initializeAds, and the second
        // and third each come from a scheduled action with delay 50. The end is logged right after
        // the third, when hasNext is false.
        if (iterator.hasNext()) {
            createAdUnit(iterator.nextConfiguration(), factory);
            if (iterator.hasNext()) {
                executionContext.scheduleOnUiThread(new CreateNextAdUnitAction(this, iterator, factory), 50);
            } else {
                adLogger.logEndInitializeAds();
            }
        }
    }

    private void createAdUnit(AdUnitConfiguration configuration, AdProviderFactory factory) {
        // A show rate of exactly 0.0 skips the configuration entirely: no provider is created and
        // no AdUnitLogic is added.
        if (configuration.getShowRate() == 0.0F) {
            LOG.info("Ignoring ad unit of type %s because the show rate is 0.0", configuration.getSettingsName());
        } else {
            LOG.debug("Creating %s ad unit", configuration.getSettingsName());
            AdProvider adUnit = factory.create(configuration);
            if (adUnit == null) {
                LOG.info("Ignoring ad unit of type %s because ad unit could not be created",
                        configuration.getSettingsName());
            } else {
                View2 view = adUnit.getView();
                View nativeView = (View) view.getNativeView();
                // The configuration id is used both as the view tag and as the AdUnitLogic id,
                // which links the native view to its mediated unit.
                nativeView.setTag(configuration.getId());
                AdHelper.applySize(nativeView, configuration.getFixedSizeDp());
                AdHelper.disableFocus(nativeView);
                ViewGroup.LayoutParams layoutParams = nativeView.getLayoutParams();
                RelativeLayout.LayoutParams params;
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    params = (RelativeLayout.LayoutParams) layoutParams;
                } else {
                    // Existing RelativeLayout params are reused so that their rules are kept;
                    // otherwise new params are made with -2 (WRAP_CONTENT) for both sides.
                    params = new RelativeLayout.LayoutParams(-2, -2);
                }
                if (this.layoutRules != null) {
                    int[] rules = this.layoutRules;
                    for (int rule : rules) {
                        // addRule(int) applies each stored verb with no anchor view, for example a
                        // parent-alignment rule.
                        params.addRule(rule);
                    }
                }
                nativeView.setLayoutParams(params);
                // Visibility 4 is View.INVISIBLE: the view is attached and laid out but not drawn,
                // and it still takes up space.
                nativeView.setVisibility(4);
                view.setParent(getView());
                AdUnitLogic mediatedAdUnit = new AdUnitLogic(adUnit, configuration.getId(),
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
     * Each queued initializer runs with the given context, and the queue is then emptied, so each
     * queued initializer runs once per time it was added.
     */
    public static synchronized void runInitializers(Context context) {
        for (AdInitializer initializer : pendingInitializers) {
            initializer.initialize(context);
        }
        pendingInitializers.clear();
    }

    /**
     * Forwards to AbstractAdAdapter, so the mapping from configuration class to view class is kept
     * there, not in this view.
     */
    public static void registerAdViewMapping(Class<? extends AdUnitConfiguration> configurationClass,
            Class<? extends View> viewClass) {
        AbstractAdAdapter.registerAdViewMapping(configurationClass, viewClass);
    }
}
