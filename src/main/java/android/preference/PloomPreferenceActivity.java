/*
 * A settings screen built on PreferenceActivity. It loads its layout by resource name, appends a
 * footer to the preference list and hosts an ad banner through an AdNetworkManager. The manager is
 * created in onCreate and then receives each lifecycle, back and key event before the platform
 * handler does, so onCreate must complete before any of those handlers run. The footer also
 * receives the user custom buttons for this screen.
 */
package android.preference;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belnevia.lw.lib.AdNetworkManager;
import com.belnevia.lw.lib.ScreenNameUtil;
import com.belnevia.lw.lib.ViewUtil;
import com.belnevia.lw.utils.PloomLWUtil;

public class PloomPreferenceActivity extends PreferenceActivity {

  protected AdNetworkManager mgr;
  private Button specialOfferButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String packageName = getPackageName();
    Resources res = getResources();

    // The layout is looked up by name at runtime, so a layout with this exact name must exist in
    // the app package.
    setContentView(getResources().getIdentifier("moolplwx_activity_settings", "layout", packageName));
    ListView listview = getListView();

    // SET FOOTER
    LinearLayout footer = (LinearLayout) getLayoutInflater().inflate(res.getIdentifier("moolplwx_settings_list_footer", "layout", packageName), null);
    // Without a list view the footer is still inflated and still gets the custom buttons, but it
    // is never shown.
    if (listview != null) {
      listview.addFooterView(footer);
    }

    // BANNER
    LinearLayout bannerContent = (LinearLayout) ViewUtil.getViewsByTag((ViewGroup) findViewById(android.R.id.content), "bannerContainer").get(0);

    // One screen name drives both the ad manager and the custom button helper, so both read the
    // settings for this screen.
    String screenName = ScreenNameUtil.findScreenName(this);
    // The banner container is the first view tagged bannerContainer under the content root, and it
    // must be found before the manager is built.
    mgr = new AdNetworkManager(this, screenName, bannerContent);
    mgr.onActivityCreate();

    // USER CUSTOM BUTTONS
    PloomLWUtil.addUserCustomButtons(this, footer, screenName);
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
    // The manager always hears about the back press; the platform's default back handling runs
    // only when the manager does not block it.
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

    // Leaving by the user's own choice, such as pressing Home, also sends the manager its destroy
    // call, ahead of any onDestroy.
    mgr.onActivityDestroy();
  }

}
