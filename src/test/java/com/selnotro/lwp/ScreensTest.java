/*
 * Builds Settings and About through setup() and checks what each shows and does. For Settings that
 * means the banner, the footer button and list preferences that write to the default shared
 * preferences. For About it means its button starting the wallpaper picker.
 */
package com.selnotro.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.belnevia.lw.lib.ViewUtil;
import com.startapp.android.publish.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class ScreensTest {

  @Test
  public void settingsShowPreferencesFooterButtonAndBannerAndStoreAChoice() {
    Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
    ViewGroup content = (ViewGroup) settings.findViewById(android.R.id.content);
    // As on the main screen, the banner is the first child of the view tagged bannerContainer.
    assertTrue(((ViewGroup) ViewUtil.getViewsByTag(content, "bannerContainer").get(0)).getChildAt(0) instanceof Banner);
    ListView list = settings.getListView();
    // The adapter the ListView returns counts footers as rows, so the last position is the footer
    // and getView builds it for this list.
    ViewGroup footer = (ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list);
    Button help = (Button) footer.getChildAt(0);
    assertEquals("Help", help.getText().toString());
    help.performClick();
    assertEquals("https://www.example.com/help", shadowOf(settings).getNextStartedActivity().getDataString());

    assertTrue(settings.findPreference("fps") instanceof ListPreference);
    assertTrue(settings.findPreference("speed") instanceof ListPreference);
    ListPreference size = (ListPreference) settings.findPreference("size");
    // setValue persists under the preference's key "size", so the default shared preferences hold
    // the same string.
    size.setValue("4");
    assertEquals("4", PreferenceManager.getDefaultSharedPreferences(settings).getString("size", null));
  }

  @Test
  public void aboutButtonOpensTheWallpaperPickerAndCloses() {
    About about = Robolectric.buildActivity(About.class).setup().get();
    // This button is found by its resource id, unlike the tagged views in the other tests.
    about.findViewById(R.id.set).performClick();
    assertEquals(Intent.ACTION_SET_WALLPAPER, shadowOf(about).getNextStartedActivity().getAction());
    // One click both starts the picker and finishes About.
    assertTrue(about.isFinishing());
  }
}
