package com.fentedex.foundation.advertising.mopub;

import android.util.Pair;

import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.android.advertising.headerbidding.CachedContent;
import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.util.logging.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Base helper that turns bid key/value pairs into MoPub keywords and registers itself in the ad's local extras.
 * <p>
 * There are 3 steps in bidding:
 * 1) subclasses supply the key/value pairs that make up the bid tags
 * 2) the tags are formatted and appended to any user keywords already set on the MoPub ad
 * 3) once the ad is loaded, the helpers registered in its local extras are marked as used
 */
abstract class AbstractBidConfigurationHelper implements CachedContent {
    /**
     * Logger of this bid request.
     */
    protected final Logger log;
    /**
     * Null until configure(MoPubAdTargeting) runs, so setLocalExtra throws NullPointerException if
     * called earlier.
     */
    private MoPubAdTargeting adapter;

    /**
     * List of tags which represent bids.
     */
    private String[] tags;

    /**
     * Whether a loaded ad used this helper.
     */
    private boolean isUsed;

    /**
     * Constructor.
     *
     * @param log of bid request.
     */
    protected AbstractBidConfigurationHelper(Logger log) {
        this.log = log;
    }

    /**
     * Overridden by subclasses to set their own data before the keywords are applied.
     */
    public void configure() {

    }

    /**
     * Writes the map back after the put so the change holds even if the getter returns a copy.
     */
    protected void setLocalExtra(String key, Object value) {
        Map<String, Object> extras = adapter.getLocalExtras();
        extras.put(key, value);
        adapter.setLocalExtras(extras);
    }

    /**
     * Checks whether the given tag is one of this helper's tags.
     *
     * @param tag - the tagValue to find.
     * @return true if the tag is one of this helper's tags, false otherwise.
     */
    @Override
    public boolean containsTag(String tag) {
        // Compares whole formatted tags, case-sensitively: for key "k" and value "v" only "k:v"
        // matches. Calling it caches the tags.
        boolean result = false;
        for (String s : getTags()) {
            if (s.equals(tag)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Called if the user clicks on the displayed mediated ad.
     */
    @Override
    public void handleClicked() {

    }

    /**
     * Returns true if this request has been used.
     */
    @Override
    public boolean isUsed() {
        return isUsed;
    }

    /**
     * Returns the formated tags.
     */
    protected String[] getTags() {
        // Built once: getKeywords is read only on the first call, so later subclass changes never
        // reach the tags.
        if (tags == null) {
            tags = formatTags(getKeywords());
        }
        return tags;
    }

    /**
     * Gets the keywords prior to baking into valid values.
     *
     * @return - the keywords available for this bid request.
     */
    protected abstract Collection<Pair<String, String>> getKeywords();

    /**
     * Parses the given encoded keywords and returns them as a collection.
     *
     * @param keywords - the keywords to decode.
     * @return the keywords as a collection.
     */
    protected static Collection<Pair<String, String>> parseKeywords(String keywords) {
        // Expects comma-separated key:value entries split at the first colon, e.g. "a:1,b:x:y"
        // gives (a,1) and (b,x:y). An entry without a colon throws.
        String[] parts = keywords.split(",");
        Collection<Pair<String, String>> result = new ArrayList<>();
        for (String kw : parts) {
            int i = kw.indexOf(':');
            String key = kw.substring(0, i);
            String value = kw.substring(i + 1);
            result.add(new Pair<String, String>(key, value));
        }
        return result;
    }

    /**
     * Creates the tags from the collection of tokens.
     *
     * @param keywords - the keywords to bake into tags.
     * @return the bake tags.
     */
    private static String[] formatTags(Collection<Pair<String, String>> keywords) {
        // Null input gives an empty array; a null or empty value leaves just the key, so ("k","v")
        // gives "k:v" and ("k","") gives "k".
        String[] tags = null;
        if (keywords == null) {
            tags = new String[0];
        } else {
            tags = new String[keywords.size()];
            int i = 0;
            for (Pair<String, String> kw : keywords) {
                String keyword = kw.first;
                String value = kw.second;
                if (!StringUtils.isNullOrEmpty(value)) {
                    keyword = keyword + ":" + value;
                }
                tags[i] = keyword;
                i++;
            }
        }
        return tags;
    }

    /**
     * Creates the MoPub keywords from a collection of tokens.
     *
     * @param tags to be turned into keywords.
     * @return the MoPub keywords.
     */
    protected static String formatKeywords(String[] tags) {
        // Empty tags give null, not an empty string.
        String keywords = null;
        for (String kw : tags) {
            keywords = AdHelper.appendToList(keywords, kw);
        }
        return keywords;
    }

    /**
     * Creates the MoPub keywords from a collection of tokens.
     *
     * @param keywords to be baked into tags.
     * @return the MoPub keywords.
     */
    public static String formatKeywords(Collection<Pair<String, String>> keywords) {
        return formatKeywords(formatTags(keywords));
    }

    /**
     * Applies this helper's keywords and registers it in the local extras of the given ad.
     *
     * @param adapter the access to the MoPub ad's keywords and local extras.
     */
    protected void configure(MoPubAdTargeting adapter) {
        // Set before configure() so subclasses may call setLocalExtra there; configure() runs
        // before getTags so its data can shape the tags, unless they were cached already.
        this.adapter = adapter;

        // Let subclasses set their specific data.
        configure();

        // Add/append to any user provided keywords and set.
        String keywords = adapter.getKeywords();
        log.debug("MoPubBidConfigurationHelper user keywords: %s", keywords);
        String bidWords = formatKeywords(getTags());
        log.debug("MoPubBidConfigurationHelper tags: %s", bidWords);
        keywords = AdHelper.appendToList(keywords, bidWords);
        adapter.setKeywords(keywords);

        // Register this helper in the local extras.
        @SuppressWarnings("unchecked")
        Collection<AbstractBidConfigurationHelper> configurationHelpers = (Collection<AbstractBidConfigurationHelper>) adapter.getLocalExtras().get("BidConfigurationHelpers");
        if (configurationHelpers == null) {
            configurationHelpers = new ArrayList<>();
        }
        // All helpers configured on one ad share this list, which handleAdLoaded reads under the
        // same key; configuring a helper twice adds it twice.
        configurationHelpers.add(this);
        setLocalExtra("BidConfigurationHelpers", configurationHelpers);
    }

    /**
     * Marks every helper registered on the loaded ad; extras without the key change nothing.
     */
    public static void handleAdLoaded(Map<String, Object> extras) {
        @SuppressWarnings("unchecked")
        Collection<AbstractBidConfigurationHelper> configurationHelpers = (Collection<AbstractBidConfigurationHelper>) extras.get("BidConfigurationHelpers");
        if (configurationHelpers != null) {
            for (AbstractBidConfigurationHelper helper : configurationHelpers) {
                helper.markUsed();
            }
        }
    }

    void markUsed() {
        isUsed = true;
    }
}
