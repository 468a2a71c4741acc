package com.belnevia.lw.lib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.belnevia.lw.ads.SAAdNetwork;

/**
 * Creates the ad networks configured for one screen and hands them the activity's lifecycle.
 */
public class AdNetworkManager {

  private Activity activity;
  private String screenName;
  private LinearLayout bannerContainer;
  private List<AbstractAdNetwork> networks = new ArrayList<AbstractAdNetwork>();

  public AdNetworkManager(Activity activity, String screenName, LinearLayout bannerContainer) {
    this.activity = activity;
    this.screenName = screenName;
    this.bannerContainer = bannerContainer;
  }

  /**
   * Reads the string array of that name; an array that doesn't exist lists nothing.
   */
  static String[] getArray(Context context, String name) {
    int id = context.getResources().getIdentifier(name, "array", context.getPackageName());
    return id != 0 ? context.getResources().getStringArray(id) : new String[] {};
  }

  /**
   * Creates the networks that the screen's config array and moolplwx_av_ad_networks both list.
   */
  public void onActivityCreate() {
    List<String> available = Arrays.asList(getArray(activity, "moolplwx_av_ad_networks"));
    for (String code : getArray(activity, "moolplwx_ad_screen_" + screenName + "_config")) {
      // "stap" is the only network that has a class here; other codes are skipped.
      if (available.contains(code) && code.equals("stap")) {
        networks.add(new SAAdNetwork(screenName, activity, bannerContainer));
      }
    }
    for (AbstractAdNetwork network : networks) {
      network.onActivityCreate();
    }
  }

  public void onActivityResume() {
    for (AbstractAdNetwork network : networks) {
      network.onActivityResume();
    }
  }

  public void onActivityPause() {
    for (AbstractAdNetwork network : networks) {
      network.onActivityPause();
    }
  }

  public void onActivityDestroy() {
    for (AbstractAdNetwork network : networks) {
      network.onActivityDestroy();
    }
  }

  public void onActivityonBackPressed() {
    for (AbstractAdNetwork network : networks) {
      network.onActivityonBackPressed();
    }
  }

  public boolean blockBackButton() {
    for (AbstractAdNetwork network : networks) {
      if (network.blockBackButton()) {
        return true;
      }
    }
    return false;
  }

  public boolean onActivityKeyDown(int keyCode, KeyEvent event) {
    boolean result = false;
    for (AbstractAdNetwork network : networks) {
      result |= network.onActivityKeyDown(keyCode, event);
    }
    return result;
  }
}
