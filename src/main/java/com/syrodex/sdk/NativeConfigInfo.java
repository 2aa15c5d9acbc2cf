/*
 * Holds a native ad's layout number, ad-choices icon and ad-choices opt-out URL, built from a JSON
 * object by createObject; each field is read in its own try block so one bad field falls back
 * without losing the others.
 */
package com.syrodex.sdk;

import com.syrodex.util.RFMLog;

import org.json.JSONObject;

public class NativeConfigInfo
{
    private int layout;

    private RFMNativeAssets.Image adChoicesImg;

    private String adChoicesOptURL;

    public int getLayout()
    {
        return layout;
    }

    public String getAdChoicesOptURL()
    {
        return adChoicesOptURL;
    }

    public RFMNativeAssets.Image getAdChoicesImg()
    {
        return adChoicesImg;
    }

    /**
     * Leaves layout at 0 and both references null.
     */
    public NativeConfigInfo()
    {

    }

    public NativeConfigInfo(int l,
                            RFMNativeAssets.Image adChoicesImg,
                            String adChoicesOptURL)
    {
        this.layout = l;
        this.adChoicesImg = adChoicesImg;
        this.adChoicesOptURL = adChoicesOptURL;

    }

    public static NativeConfigInfo createObject(JSONObject jsonObject)
    {
        // A null object gives null rather than an instance with defaults.
        if (jsonObject == null) return null;
        try
        {
            int layout = 0;
            RFMNativeAssets.Image adChoicesImg;
            String adChoicesOptURL;
            try
            {
                // The value is read as a string and parsed: "3" gives 3, while a missing key or a
                // non-numeric value such as "abc" leaves 0.
                layout = jsonObject.has("layout") ? Integer.parseInt(jsonObject.getString("layout").toString()) : 0;
            }
            catch (Exception e)
            {
                if(RFMLog.canLogVerbose())
                {
                    e.printStackTrace();
                }
            }
            try
            {
                // A missing image URL falls back to a fixed default icon address; the image is
                // built as 15 by 15 with a single-space second argument.
                adChoicesImg = new RFMNativeAssets.Image(jsonObject.has("adChoicesImgUrl") ? jsonObject.getString
                        ("adChoicesImgUrl").toString() : "https://assets.adco" +
                        ".example/advertising_option_icon.png", " ", 15, 15, null, null);
            }
            catch (Exception e)
            {
                if(RFMLog.canLogVerbose())
                {
                    e.printStackTrace();
                }
                // A failure here leaves the icon null instead of the default.
                adChoicesImg = null;
            }
            try
            {
                adChoicesOptURL = jsonObject.has("adChoicesOptUrl") ? jsonObject.getString("adChoicesOptUrl").toString()
                        : "http://adco.example/privacy/consumer-online-profile-and-opt-out";
            }
            catch (Exception e)
            {
                if(RFMLog.canLogVerbose())
                {
                    e.printStackTrace();
                }
                // Likewise a missing opt-out URL uses a fixed default, and only a read failure
                // yields null.
                adChoicesOptURL = null;
            }

            return new NativeConfigInfo(layout, adChoicesImg,adChoicesOptURL);

        }
        catch (Exception e)
        {
            if (RFMLog.canLogVerbose())
            {
                e.printStackTrace();
            }
			else if(RFMLog.canLogDebug())
			{
				RFMLog.d("NativeConfigInfo", "native", "Failed to parse config information from AdCo response, error "+e.getMessage());
			}
        }

        return null;
    }
}
