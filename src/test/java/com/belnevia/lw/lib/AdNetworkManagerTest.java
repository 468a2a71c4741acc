/*
 * Drives AdNetworkManager on a plain activity, calling create and then resume as an activity
 * would. It checks from the screen resources which networks appear and what they put in the banner
 * container.
 */
package com.belnevia.lw.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.startapp.android.publish.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The hdpi qualifier sets the density to 1.5, which the banner height check depends on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class AdNetworkManagerTest {

  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final LinearLayout outer = new LinearLayout(activity);
  private final LinearLayout container = new LinearLayout(activity);

  private AdNetworkManager created(String screenName) {
    // Adding container to outer gives it layout params for the network to size. A view never added
    // to a parent returns null from getLayoutParams().
    outer.addView(container);
    AdNetworkManager manager = new AdNetworkManager(activity, screenName, container);
    manager.onActivityCreate();
    manager.onActivityResume();
    return manager;
  }

  @Test
  public void configuredNetworkGivesAnEightyDpBanner() {
    AdNetworkManager manager = created("settings");
    assertTrue(container.getChildAt(0) instanceof Banner);
    // 80 dp at density 1.5 is 120 px.
    assertEquals(120, container.getLayoutParams().height);
    // The settings screen's StartApp options hold no intro and no exit ad.
    manager.onActivityonBackPressed();
    assertEquals(0, ShadowToast.shownToastCount());
    assertFalse(manager.blockBackButton());
    assertFalse(manager.onActivityKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
  }

  @Test
  public void screenWithoutConfigCreatesNoNetwork() {
    // "about" has no config array, so the list of codes is empty, no network is built and
    // container keeps no children.
    created("about");
    assertEquals(0, container.getChildCount());
  }
}
