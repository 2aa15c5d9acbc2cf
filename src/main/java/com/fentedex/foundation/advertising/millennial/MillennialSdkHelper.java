/*
 * Static helpers over the Millennial SDK's global state: one-time initialization, the site ID held
 * in AppInfo, the location flag, and the gender in UserData. The location and gender setters act
 * only once MMSDK reports itself initialized, and otherwise log a warning, so initializeIfNeed has
 * to run first. The getters read the SDK state directly. Gender values are converted from the
 * app's Gender enum.
 */
package com.fentedex.foundation.advertising.millennial;

import android.app.Application;

import com.millennialmedia.AppInfo;
import com.millennialmedia.MMException;
import com.millennialmedia.MMSDK;
import com.millennialmedia.UserData;
import com.fentedex.foundation.advertising.provider.Gender;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

public class MillennialSdkHelper
{
    private static final Logger log = LoggerFactory.getLogger("MMSDKHelper");

    public static void initializeIfNeed(Application application)
    {
        if (!MMSDK.isInitialized())
        {
            try
            {
                MMSDK.initialize(application);
                // Disable location access by default
                setLocationEnabled(false);
            }
            catch (MMException e)
            {
                // Initialization errors are logged, not thrown, so callers go on with an
                // uninitialized SDK and later setters only warn.
                log.error("Failed to initialize Millennial SDK", e);
            }
        }
    }

    public static void setSiteId(String siteId)
    {
        AppInfo appInfo = MMSDK.getAppInfo();
        // If no AppInfo exists, a new one is registered. If registration fails, the error is
        // logged and the site ID is still set on the new object.
        if (appInfo == null)
        {
            appInfo = new AppInfo();
            try
            {
                MMSDK.setAppInfo(appInfo);
            }
            catch (MMException e)
            {
                log.error("Failed to set Millennial app info with site ID to " + (siteId == null ? "(null)" : siteId), e);
            }
        }
        appInfo.setSiteId(siteId);
    }

    public static void setLocationEnabled(boolean enabled)
    {
        if (MMSDK.isInitialized())
        {
            MMSDK.locationEnabled = enabled;
        } else
        {
            log.warn("Millennial SDK not initialized");
        }
    }

    public static boolean isLocationEnabled()
    {
        return MMSDK.locationEnabled;
    }

    public static void setGender(Gender inputGender)
    {
        if (MMSDK.isInitialized())
        {
            try
            {
                UserData userProfile = MMSDK.getUserData();
                // A profile is created only for a known gender. With UNKNOWN and no profile
                // nothing is written, while an existing profile has UNKNOWN written over its
                // value.
                if (inputGender != Gender.UNKNOWN && userProfile == null)
                {
                    userProfile = new UserData();
                    MMSDK.setUserData(userProfile);
                }

                if (userProfile != null)
                {
                    userProfile.setGender(genderToMillennialGender(inputGender));
                }

            } catch (MMException e)
            {
                // SDK errors here become unchecked exceptions, unlike initializeIfNeed and
                // setSiteId, which only log them.
                throw new RuntimeException(e);
            }
        } else
        {
            log.warn("Millennial SDK not initialized");
        }
    }

    public static boolean isGenderSet()
    {
        boolean set = false;
        UserData userProfile = MMSDK.getUserData();
        if (userProfile != null)
        {
            String gender = userProfile.getGender();
            // Gender counts as set only if a profile exists and its value is non-null and differs
            // from UNKNOWN's value. For example, after setGender(UNKNOWN) on a fresh SDK there is
            // no profile, so this returns false.
            set = gender != null && !UserData.Gender.UNKNOWN.value.equals(gender);
        }

        return set;
    }

    private static UserData.Gender genderToMillennialGender(Gender inputGender)
    {
        UserData.Gender millennialGender;
        switch (inputGender)
        {
            case UNKNOWN:
                millennialGender = UserData.Gender.UNKNOWN;
                break;
            case FEMALE:
                millennialGender = UserData.Gender.FEMALE;
                break;
            case MALE:
                millennialGender = UserData.Gender.MALE;
                break;
            default:
                millennialGender = null;
                break;
        }
        return millennialGender;
    }
}
