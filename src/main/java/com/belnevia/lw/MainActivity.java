/*
 * The launcher screen for a live wallpaper. It builds its view from named resources, shows the
 * app's title and icon, and offers buttons that open the system live wallpaper chooser and a
 * settings activity whose class name comes from a string resource. An AdNetworkManager fills the
 * tagged banner container and receives every lifecycle, back and key event before the platform
 * does. Title and icon use a two-step lookup: a fixed string resource holds the name of the real
 * resource. Opening settings hides the content until onActivityResult sees the matching request
 * code.
 */
package com.belnevia.lw;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnevia.lw.lib.AdNetworkManager;
import com.belnevia.lw.lib.ScreenNameUtil;
import com.belnevia.lw.lib.ViewUtil;
import com.belnevia.lw.utils.PloomLWUtil;

public class MainActivity extends Activity {

  private LinearLayout rootContent;
  private TextView appTitleTF;
  protected AdNetworkManager mgr;
  private String appName;

  private ImageView iconImage;

  private Button setWallpaperButton;
  private Button showSettingsButton;
  private Button specialOfferButton;

  /**
   * This request code links the settings click handler to onActivityResult, and only this value
   * makes the content visible again.
   */
  private static int REQUEST_CODE_SHOW_SETTINGS = 181;
  private Resources res;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String packageName = getPackageName();

    setContentView(getResources().getIdentifier("moolplwx_activity_main", "layout", packageName));
    // Kept in a field because the settings click listener reads it later, after onCreate has
    // returned.
    res = getResources();

    ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
    // The background and all tagged lookups below start from the layout's top view, the first
    // child of the content root.
    rootContent = (LinearLayout) rootView.getChildAt(0);

    // BG PATTERN
    int bgPatternId = res.getIdentifier("moolpx_bg_pattern", "drawable", packageName);
    // getIdentifier returns 0 when no such drawable exists, so the pattern is optional. When it
    // exists it must be a bitmap for the cast to work, and REPEAT tiles it in both directions.
    if (bgPatternId != 0) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable) res.getDrawable(bgPatternId);
      bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
      rootContent.setBackgroundDrawable(bitmapDrawable);
    }
    // GET FONT COLOR
    int fontColor = PloomLWUtil.getFontColor(this);

    // BANNER
    LinearLayout bannerContent = (LinearLayout) ViewUtil.getViewsByTag(rootView, "bannerContainer").get(0);

    String screenName = ScreenNameUtil.findScreenName(this);
    mgr = new AdNetworkManager(this, screenName, bannerContent);
    mgr.onActivityCreate();

    // APP NAME
    appTitleTF = (TextView) ViewUtil.getViewsByTag(rootContent, "appTitleTF").get(0);
    // Two-step lookup: the fixed string names another string resource. For example, if it holds
    // "app_name", the title shows the text of app_name.
    String resName = res.getString(res.getIdentifier("moolplwx_lw_app_name_id", "string", packageName));
    // appName is also kept for the toast shown by the wallpaper button.
    appName = res.getString(res.getIdentifier(resName, "string", packageName));
    appTitleTF.setText(appName);

    // APP ICON
    iconImage = (ImageView) ViewUtil.getViewsByTag(rootContent, "iconImage").get(0);
    resName = res.getString(res.getIdentifier("moolplwx_lw_app_icon_id", "string", packageName));
    // The icon uses the same indirection, except that the named resource is a drawable.
    iconImage.setImageResource(res.getIdentifier(resName, "drawable", packageName));

    // INIT BUTTONS
    // SET WALL
    setWallpaperButton = (Button) ViewUtil.getViewsByTag(rootContent, "setWallpaperButton").get(0);
    // The helper receives the names of the normal and pressed drawables and returns the button
    // background.
    setWallpaperButton.setBackgroundDrawable(PloomLWUtil.getButtonBackground(this, "button_setlw_normal", "button_setlw_touch"));
    setWallpaperButton.setTextColor(fontColor);

    setWallpaperButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent();
        // This action opens the system live wallpaper chooser, which lists every installed live
        // wallpaper. The toast tells the user which entry to pick.
        intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
        MainActivity.this.startActivity(intent);

        Toast.makeText(getApplicationContext(), "Select " + appName, Toast.LENGTH_LONG).show();
      }
    });

    // SETTINGS
    showSettingsButton = (Button) ViewUtil.getViewsByTag(rootContent, "showSettingsButton").get(0);
    showSettingsButton.setBackgroundDrawable(PloomLWUtil.getButtonBackground(this, "button_settings_normal", "button_settings_touch"));
    showSettingsButton.setTextColor(fontColor);

    // open the settings activity named in resources
    showSettingsButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          // The class name is read at click time and loaded by reflection. If loading or starting
          // the activity fails, the stack trace is printed and the screen stays visible.
          Class<?> clazz = Class.forName(res.getString(res.getIdentifier("moolplwx_lw_settings_clazz", "string", getPackageName())));
          Intent i = new Intent(MainActivity.this, clazz);
          startActivityForResult(i, REQUEST_CODE_SHOW_SETTINGS);
          // The content is hidden only after the start call returns, and onActivityResult restores
          // it.
          findViewById(android.R.id.content).setVisibility(View.INVISIBLE);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    String settingClazzName = res.getString(res.getIdentifier("moolplwx_lw_settings_clazz", "string", getPackageName()));
    // Setting the resource to an empty string or to the text "null" hides the button, so the
    // listener can never fire.
    if (settingClazzName == null || settingClazzName.equals("") || settingClazzName.equals("null")) {
      showSettingsButton.setVisibility(View.GONE);
    }

    // USER CUSTOM BUTTONS
    LinearLayout btnContainer = (LinearLayout) ViewUtil.getViewsByTag(rootContent, "userButtonsContainer").get(0);
    // Custom buttons go into the view tagged userButtonsContainer and use the same screen name as
    // the ad manager.
    PloomLWUtil.addUserCustomButtons(this, btnContainer, screenName);

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_CODE_SHOW_SETTINGS) {
      // Visibility is restored whatever the result code, so backing out of settings with
      // RESULT_CANCELED also brings the screen back.
      findViewById(android.R.id.content).setVisibility(View.VISIBLE);
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onResume() {
    mgr.onActivityResume();

    super.onResume();
  }

  @Override
  protected void onPause() {
    mgr.onActivityPause();

    super.onPause();

  }

  @Override
  protected void onDestroy() {
    mgr.onActivityDestroy();

    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // skip if ads
    mgr.onActivityonBackPressed();
    // The manager always sees the back press first; the activity finishes only when the manager
    // does not block it.
    if (!mgr.blockBackButton()) {
      super.onBackPressed();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // handle ads AND hardware back button
    // A true result from the manager consumes the key, so the activity never sees it.
    return mgr.onActivityKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onUserLeaveHint() {
    super.onUserLeaveHint();

    // A user-chosen exit, such as pressing Home, also sends the manager its destroy call before
    // onDestroy runs.
    mgr.onActivityDestroy();
  }

}
