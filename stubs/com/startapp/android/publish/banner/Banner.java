/* Stand-in for the StartApp ad SDK: an ad service is not rebuilt here. */
package com.startapp.android.publish.banner;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** A banner: the word "Ad" on a plain colour, where the real banner would sit. */
public class Banner extends TextView {
  public Banner(Context context) {
    super(context);
    setText("Ad");
    setGravity(Gravity.CENTER);
    setTextColor(0xFF000000);
    setBackgroundColor(0xFFFFD54F);
  }
}
