/* Stand-in for the StartApp ad SDK: an ad service is not rebuilt here. */
package com.startapp.android.publish;

import android.content.Context;
import android.widget.Toast;

/**
 * Interstitial ads. No ad is fetched: loadAd hands its listener an Ad at once, and showing one,
 * or the exit ad on back, puts up a toast saying "Ad".
 */
public class StartAppAd {
  private final Context context;

  public StartAppAd(Context context) {
    this.context = context;
  }

  public static void init(Context context, String devId, String appId) {
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onBackPressed() {
    showAd();
  }

  public void loadAd(AdEventListener listener) {
    listener.onReceiveAd(new Ad());
  }

  public void showAd() {
    Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
  }
}
