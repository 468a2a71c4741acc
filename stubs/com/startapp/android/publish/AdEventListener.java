/* Stand-in for the StartApp ad SDK: an ad service is not rebuilt here. */
package com.startapp.android.publish;

/** Told whether an ad was received. */
public interface AdEventListener {
  void onReceiveAd(Ad ad);

  void onFailedToReceiveAd(Ad ad);
}
