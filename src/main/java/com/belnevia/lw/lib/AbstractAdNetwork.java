/*
 * Holds what every ad network on a screen shares: the activity, the banner container and three
 * option flags read once in the constructor. It also gives empty lifecycle hooks that subclasses
 * override and that AdNetworkManager calls on each network in turn.
 */
package com.belnevia.lw.lib;

import java.util.Arrays;
import java.util.List;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;

/**
 * One ad network on one screen. Its options come from the array
 * moolplwx_ad_screen_&lt;screen&gt;_&lt;code&gt;: "banner", "intro" and "exit".
 */
public abstract class AbstractAdNetwork {

  protected Activity context;
  protected ViewGroup bannerContainer;
  /**
   * Raw option entries. A screen with no such array gives an empty one, so all three flags start
   * false.
   */
  protected String[] config;
  protected boolean useBanner;
  protected boolean useIntroIntersitialAd;
  protected boolean useExitAd;

  /**
   * For example, code "stap" on screen "settings" reads moolplwx_ad_screen_settings_stap. Entries
   * must match exactly and in the same case, and a repeated entry changes nothing.
   */
  public AbstractAdNetwork(String code, String screenName, Activity context, ViewGroup bannerContainer) {
    this.context = context;
    this.bannerContainer = bannerContainer;
    config = AdNetworkManager.getArray(context, "moolplwx_ad_screen_" + screenName + "_" + code);
    List<String> options = Arrays.asList(config);
    useBanner = options.contains("banner");
    useIntroIntersitialAd = options.contains("intro");
    useExitAd = options.contains("exit");
  }

  /**
   * Reads the string resource named "moolplwx_" + key.
   */
  protected String getResParam(String key) {
    // getIdentifier gives 0 for a name that does not exist, and getString(0) then throws
    // Resources.NotFoundException.
    return context.getString(context.getResources().getIdentifier("moolplwx_" + key, "string", context.getPackageName()));
  }

  public void onActivityCreate() {
  }

  public void onActivityResume() {
  }

  public void onActivityPause() {
  }

  public void onActivityDestroy() {
  }

  public void onActivityonBackPressed() {
  }

  /**
   * AdNetworkManager reports blocking as soon as any one network returns true.
   */
  public boolean blockBackButton() {
    return false;
  }

  /**
   * AdNetworkManager ORs every network's answer, so false here leaves the decision to the others.
   */
  public boolean onActivityKeyDown(int keyCode, KeyEvent event) {
    return false;
  }
}
