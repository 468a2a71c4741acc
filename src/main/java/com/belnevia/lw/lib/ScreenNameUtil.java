package com.belnevia.lw.lib;

import android.app.Activity;

/**
 * Names a screen as the ad and button resources do: "mainActivity", "settings".
 */
public class ScreenNameUtil {

  /**
   * Returns the entry of the array moolplwx_ad_screens that equals the activity's simple class
   * name, ignoring case, or null when none does.
   */
  public static String findScreenName(Activity activity) {
    String className = activity.getClass().getSimpleName();
    for (String screenName : AdNetworkManager.getArray(activity, "moolplwx_ad_screens")) {
      if (screenName.equalsIgnoreCase(className)) {
        return screenName;
      }
    }
    return null;
  }
}
