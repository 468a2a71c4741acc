/*
 * Checks that initSpecialOfferButton finds a button tagged specialOfferButton nested one layout
 * down and returns that same button. The button must become visible, get white text, and open an
 * address when clicked.
 */
package com.belnevia.lw.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PloomLWUtilTest {

  @Test
  public void specialOfferButtonShowsWithWhiteTextAndOpensItsAddress() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    LinearLayout group = new LinearLayout(activity);
    LinearLayout inner = new LinearLayout(activity);
    Button offer = new Button(activity);
    offer.setTag("specialOfferButton");
    // Starting the button as GONE proves that the call itself makes it visible.
    offer.setVisibility(View.GONE);
    inner.addView(offer);
    group.addView(inner);

    Button shown = PloomLWUtil.initSpecialOfferButton(activity, group);
    assertEquals(offer, shown);
    assertEquals(View.VISIBLE, offer.getVisibility());
    // 0xFFFFFFFF is opaque white.
    assertEquals(0xFFFFFFFF, offer.getCurrentTextColor());
    offer.performClick();
    assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
  }
}
