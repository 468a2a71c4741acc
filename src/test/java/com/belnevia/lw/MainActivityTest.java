/*
 * Robolectric tests of the launcher screen. Each test gets a new MainActivity whose setup() has
 * already run create, start and resume. The tests then find views by tag through ViewUtil and
 * check texts, colours, started intents and toasts. StartAppAd.showAd puts up a toast, so toast
 * counts here also count the ads shown.
 */
package com.belnevia.lw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevia.lw.lib.ViewUtil;
import com.selnotro.lwp.R;
import com.selnotro.lwp.Settings;
import com.startapp.android.publish.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /**
   * Because setup() has already resumed the activity, the banner and the intro ad exist before any
   * test body runs.
   */
  private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
  private final MainActivity activity = controller.get();
  private final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);

  /**
   * Takes the first match in depth-first order. If no view has the tag, get(0) on the empty list
   * throws IndexOutOfBoundsException.
   */
  private View tagged(String tag) {
    return ViewUtil.getViewsByTag(content, tag).get(0);
  }

  @Test
  public void showsTitleIconPatternButtonsAndBanner() {
    assertEquals(activity.getString(R.string.app_name), ((TextView) tagged("appTitleTF")).getText().toString());
    assertTrue(((ImageView) tagged("iconImage")).getDrawable() != null);
    // The first child of the content frame carries the repeating pattern as its background.
    BitmapDrawable pattern = (BitmapDrawable) content.getChildAt(0).getBackground();
    assertEquals(Shader.TileMode.REPEAT, pattern.getTileModeX());
    int fontColor = activity.getResources().getColor(R.color.moolpx_font_color);
    assertEquals(fontColor, ((Button) tagged("setWallpaperButton")).getCurrentTextColor());
    assertEquals(fontColor, ((Button) tagged("showSettingsButton")).getCurrentTextColor());
    assertEquals(View.VISIBLE, tagged("showSettingsButton").getVisibility());
    assertEquals(2, ((ViewGroup) tagged("userButtonsContainer")).getChildCount());
    assertTrue(((ViewGroup) tagged("bannerContainer")).getChildAt(0) instanceof Banner);
  }

  @Test
  public void setWallpaperOpensTheChooserAndNamesTheApp() {
    tagged("setWallpaperButton").performClick();
    // The click starts the live wallpaper chooser by its action string and also shows a toast
    // naming the app.
    assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", shadowOf(activity).getNextStartedActivity().getAction());
    assertEquals("Select " + activity.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void settingsOpenForResultAndHideTheContentUntilItComes() {
    tagged("showSettingsButton").performClick();
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    // 181 is the request code the settings screen is started with. The content stays invisible
    // until a result comes back.
    assertEquals(181, started.requestCode);
    assertEquals(Settings.class.getName(), started.intent.getComponent().getClassName());
    assertEquals(View.INVISIBLE, content.getVisibility());
    // receiveResult delivers result code 0 with no data, and that alone brings the content back to
    // visible.
    shadowOf(activity).receiveResult(started.intent, 0, null);
    assertEquals(View.VISIBLE, content.getVisibility());
  }

  @Test
  public void userButtonOpensItsAddress() {
    Button first = (Button) ((ViewGroup) tagged("userButtonsContainer")).getChildAt(0);
    assertEquals("More wallpapers", first.getText().toString());
    first.performClick();
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals(Uri.parse("https://www.example.com/wallpapers"), opened.getData());
  }

  @Test
  public void introAdShowsOnFirstResumeOnlyAndBackShowsExitAdThenCloses() {
    // The single toast is the intro ad shown during setup's resume. A later pause and resume must
    // not show it again.
    assertEquals(1, ShadowToast.shownToastCount());
    controller.pause().resume();
    assertEquals(1, ShadowToast.shownToastCount());
    // Back shows the exit ad as a second toast and then finishes the activity.
    activity.onBackPressed();
    assertEquals(2, ShadowToast.shownToastCount());
    assertTrue(activity.isFinishing());
  }
}
