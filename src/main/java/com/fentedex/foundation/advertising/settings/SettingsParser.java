/*
 * Turns ad settings, given either as a config-node tree or as XML, into an AdSettingsContainer of
 * per-segment settings plus a version and, for XML, a primary URL. Each format has a public entry
 * point that checks the root, reads the version and hands each segment to a private reader. A
 * segment that fails with its format's parse exception is logged and dropped, so one bad segment
 * does not fail the whole file; a bad root throws UnsupportedOperationException. Both readers
 * apply the same defaults: name "(null)", defaultDisplay 0, showRate 1.0 and a timeout of 15
 * seconds.
 */
package com.fentedex.foundation.advertising.settings;

import com.fentedex.foundation.config.ConfigException;
import com.fentedex.foundation.config.ConfigNode;
import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.xml.XmlNode;
import com.fentedex.foundation.xml.XmlParseException;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SettingsParser {
    private static final Logger log = LoggerFactory.getLogger("AdSettingsParser");

    public static AdSettingsContainer parseAdSettings(ConfigNode root) throws ConfigException {
        AdSettingsContainer container;
        // A missing segments key throws UnsupportedOperationException, an unchecked exception, not
        // ConfigException.
        if (root.hasKey("segments")) {
            List<AdSegmentSettings> segmentSettings = new LinkedList<>();
            String version = root.getString("version");
            for (ConfigNode segmentNode : root.getChildren("segments")) {
                AdSegmentSettings settings = readSegmentSettings(segmentNode);
                if (settings != null) {
                    segmentSettings.add(settings);
                }
            }
            // Config-node settings carry no primary URL, so null is passed.
            container = new AdSettingsContainer(segmentSettings, version, (String) null);
        } else {
            throw new UnsupportedOperationException("Settings JSON must include segments array");
        }
        return container;
    }

    private static AdSegmentSettings readSegmentSettings(ConfigNode node) {
        AdSegmentSettings adSegmentSettings;
        try {
            String name = node.hasKey("name") ? node.getString("name") : "(null)";
            Map<String, String> selectors = new HashMap<>();
            LinkedList<ProviderSettings> providers = new LinkedList<>();
            int defaultDisplay = node.hasKey("defaultDisplay") ? node.getInt("defaultDisplay") : 0;
            ConfigNode selectorsNode = node.getChild("selectors");
            // Selector keys are lowercased and their values kept as given. Keys that differ only
            // in case overwrite each other, so "Country" and "country" leave one entry.
            for (String key : selectorsNode.keys()) {
                String value = selectorsNode.getString(key);
                selectors.put(key.toLowerCase(), value);
            }
            for (ConfigNode providerNode : node.getChildren("providers")) {
                String pname = providerNode.getString("name").toLowerCase();
                float showRate = 1.0f;
                if (providerNode.hasKey("showRate")) {
                    // showRate is read as a string and converted with Float.valueOf. A non-numeric
                    // value throws NumberFormatException, which is not caught here and so escapes
                    // both this reader and parseAdSettings.
                    showRate = Float.valueOf(providerNode.getString("showRate")).floatValue();
                }
                int timeoutSeconds = 15;
                if (providerNode.hasKey("timeoutSeconds")) {
                    timeoutSeconds = providerNode.getInt("timeoutSeconds");
                }
                providers.add(new ProviderSettings(pname, showRate, timeoutSeconds));
            }
            adSegmentSettings = new AdSegmentSettings(name, selectors, providers, defaultDisplay);
        } catch (ConfigException e) {
            log.error("Failed to parse segment settings.", e);
            adSegmentSettings = null;
        }
        return adSegmentSettings;
    }

    public static AdSettingsContainer parseAdSettings(XmlNode root) throws XmlParseException {
        AdSettingsContainer adSettingsContainer;
        if (root.getTagName().equals("Segments")) {
            List<AdSegmentSettings> segmentSettings = new LinkedList<>();
            // version is required, while primaryUrl may be null and is passed on unchanged;
            // SettingsUpdateTask saves it as the next primary URL.
            String version = root.getRequiredAttribute("version");
            String primaryUrl = root.getAttribute("primaryUrl");
            XmlNode child = root.getChild("Segments");
            while (child.moveToNextChild()) {
                AdSegmentSettings settings = readSegmentSettings(child);
                if (settings != null) {
                    segmentSettings.add(settings);
                }
            }
            adSettingsContainer = new AdSettingsContainer(segmentSettings, version, primaryUrl);
        } else {
            throw new UnsupportedOperationException("Settings file must have Segments root node");
        }
        return adSettingsContainer;
    }

    private static AdSegmentSettings readSegmentSettings(XmlNode node) {
        AdSegmentSettings adSegmentSettings;
        try {
            Map<String, String> selectors = new HashMap<>();
            LinkedList<ProviderSettings> providers = new LinkedList<>();
            String name = node.getAttribute("name");
            // An absent or empty name attribute becomes "(null)", the same as in the config-node
            // reader.
            if (StringUtils.isEmpty(name)) {
                name = "(null)";
            }
            int defaultDisplay = node.getAttributeInt("defaultDisplay", 0);
            XmlNode child = node.getParent();
            while (child.moveToNextChild()) {
                // Only Selectors and Providers children are read; children with other tags are
                // skipped.
                if (child.getTagName().equals("Selectors")) {
                    XmlNode selectorNode = child.getParent();
                    while (selectorNode.moveToNextChild()) {
                        // Selector names are lowercased. Selector values keep their original case,
                        // and so do provider names, which the config-node reader lowercases.
                        selectors.put(selectorNode.getRequiredAttribute("name").toLowerCase(), selectorNode.getRequiredAttribute("value"));
                    }
                } else if (child.getTagName().equals("Providers")) {
                    XmlNode providerNode = child.getParent();
                    while (providerNode.moveToNextChild()) {
                        String providerName = providerNode.getRequiredAttribute("name");
                        String showRateStr = providerNode.getAttribute("showRate");
                        int timeoutSeconds = providerNode.getAttributeInt("timeoutSeconds", 15);
                        float showRate = 1.0f;
                        if (showRateStr != null) {
                            // Uses the same Float.valueOf conversion as the config-node reader. A
                            // bad value throws NumberFormatException, which escapes the
                            // XmlParseException catch.
                            showRate = Float.valueOf(showRateStr).floatValue();
                        }
                        providers.add(new ProviderSettings(providerName, showRate, timeoutSeconds));
                    }
                }
            }
            adSegmentSettings = new AdSegmentSettings(name, selectors, providers, defaultDisplay);
        } catch (XmlParseException e) {
            log.error("Failed to parse segment settings.", e);
            adSegmentSettings = null;
        }
        return adSegmentSettings;
    }
}
