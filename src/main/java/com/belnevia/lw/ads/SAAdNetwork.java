/*
 * An AbstractAdNetwork adapter for the StartApp SDK, registered under the code "stap". It
 * initializes the SDK with ids from its parameters, can add an 80 dp banner to the container, and
 * keeps a StartAppAd for exit and intro interstitials. The flags useBanner, useExitAd and
 * useIntroIntersitialAd come from the base class. startAppAd exists only when the exit or intro
 * flag was set at create time, so each later use checks the same flags. The intro interstitial
 * loads and shows on the first resume only.
 */
package com.belnevia.lw.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belnevia.lw.lib.AbstractAdNetwork;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

public class SAAdNetwork extends AbstractAdNetwork {
  protected static String CODE = "stap";

  private StartAppAd startAppAd;

  public SAAdNetwork(String screenName, Activity context, ViewGroup bannerContainer) {
    super(CODE, screenName, context, bannerContainer);
  }

  @Override
  public void onActivityCreate() {
    super.onActivityCreate();

    // The SDK is initialized before any StartAppAd or Banner below is created.
    StartAppAd.init(context, getResParam("stap_dev_id"), getResParam("stap_app_id"));

    // When neither flag is set, startAppAd stays null, which is why every later use is guarded.
    if (useExitAd || useIntroIntersitialAd) {
      startAppAd = new StartAppAd(context);
    }

    // USE BANNER
    Log.d("TB", " >> startApp config: " + config[0]);
    if (useBanner) {
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.MATCH_PARENT);
      params.gravity = Gravity.CENTER_HORIZONTAL;

      // For example, at densityDpi 320 this gives 80 × 2 = 160 px. The container then gets full
      // width and that fixed height.
      int px = (int) convertDpToPixel(80, context);
      bannerContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, px));

      Banner banner = new Banner(context);

      bannerContainer.addView(banner, params);
    }
    Log.d("TB", ">>>>>>>>>>>>> " + useIntroIntersitialAd);
  }

  public float convertPixelsToDp(float px, Context context) {
    Resources resources = context.getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    // This is the inverse of convertDpToPixel: 160 px at 320 dpi gives 80 dp.
    float dp = px / (metrics.densityDpi / 160f);
    return dp;
  }

  public float convertDpToPixel(float dp, Context context) {
    Resources resources = context.getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    float px = dp * (metrics.densityDpi / 160f);
    return px;
  }

  @Override
  public void onActivityResume() {
    super.onActivityResume();

    if (useExitAd || useIntroIntersitialAd) {
      startAppAd.onResume();
    }

    if (useIntroIntersitialAd) {
      // show only once
      useIntroIntersitialAd = false;
      startAppAd.loadAd(new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
          // The ad is shown as soon as it arrives; a failed load is silently ignored.
          startAppAd.showAd();
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
        }
      });
    }
  }

  @Override
  public void onActivityPause() {
    super.onActivityPause();

    if (useExitAd || useIntroIntersitialAd) {
      startAppAd.onPause();
    }
  }

  @Override
  public void onActivityonBackPressed() {
    // The exit ad is shown only when enabled, and the base handler runs afterwards in either case.
    if (useExitAd) {
      startAppAd.onBackPressed();
    }
    super.onActivityonBackPressed();
  }
}
