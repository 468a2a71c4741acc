/*
 * Provides static helpers that set up the ad and user-defined buttons on an activity screen, with
 * every resource found by name at run time through getIdentifier. Both button setups build their
 * press-state backgrounds with getButtonBackground, and the user buttons take their text color
 * from getFontColor. Each button click starts an ACTION_VIEW intent from the given activity for
 * its address. For the user buttons, the address is kept in the button's tag.
 */
package com.belnevia.lw.utils;

import java.util.List;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belnevia.lw.lib.ViewUtil;

public class PloomLWUtil {

	/**
	 * Takes the first view in vg tagged "specialOfferButton", makes it visible and gives it the
	 * gift images and white text. Clicking it opens a fixed web address, and the button is
	 * returned for further setup.
	 */
	public static Button initSpecialOfferButton(final Activity activity, ViewGroup vg) {
		StateListDrawable states = getButtonBackground(activity, "button_gift_normal", "button_gift_touch"); 
		
		List<View> specialOfferButtons = ViewUtil.getViewsByTag(vg, "specialOfferButton");
		Button specialOfferButton = (Button) specialOfferButtons.get(0);
		specialOfferButton.setVisibility(Button.VISIBLE);
		// The press-state drawable replaces any background the layout gave the button.
		specialOfferButton.setBackgroundDrawable(states);
		
		specialOfferButton.setTextColor(Color.WHITE);
		
		specialOfferButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String path = "https://admin.appnext.com/ClickUrl.html?id=YOUR_APPNEXT_ID";
				Intent installGift = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
				activity.startActivity(installGift);
			}
		});
		
		return specialOfferButton;
	}
	
	/**
	 * Adds one inflated button to userButtonContainer for each option listed for
	 * activityScreenName. A screen named "settings" reads the string array
	 * "moolplwx_ad_screen_settings_user_btn".
	 */
	public static void addUserCustomButtons(final Activity activity, ViewGroup userButtonContainer, String activityScreenName) {
		LayoutInflater layoutInflater = activity.getLayoutInflater();
		Resources r = activity.getResources();
	    String packageName = activity.getPackageName();

	    /**
	     * Retrieve user defined list of button ID's for display on the given activity screen
	     * Each component of button will be prefixed with "moolplwx_" as well as suffixed with "_url" or "_label"
	     */
	    int buttonsResourceID = r.getIdentifier("moolplwx_ad_screen_" + activityScreenName + "_user_btn", "array", packageName);
	    
	    String[]  buttons;
	    // getIdentifier returns 0 when no such array exists, so the screen simply gets no buttons.
	    if (buttonsResourceID  != 0) {
	    	buttons = r.getStringArray(buttonsResourceID);
	    } else {
	    	buttons = new String[] {};
	    }
	    
	    int numOfButtons = buttons.length;
	    
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The margins are in pixels, not dp, so they look narrower on dense screens.
		layoutParams.setMargins(30, 0, 30, 10);

		// One listener serves every button because each button carries its own address in its tag.
		View.OnClickListener btnOnClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) v.getTag())));
			}

		};
		
		int fontColor = getFontColor(activity);
		
		for (int i=0; i<numOfButtons; i++) {
			String btnOption = buttons[i];
			// An option "rate" is looked up as the strings "moolplwx_rate_label" and
			// "moolplwx_rate_url".
			int labelResourceID = r.getIdentifier("moolplwx_"+btnOption+"_label", "string", packageName);
			int urlResourceID = r.getIdentifier("moolplwx_"+btnOption+"_url", "string", packageName);
			
			// Options without a label string are skipped and no button is added for them.
			if (labelResourceID != 0) {
				// Inflating with a null parent drops the layout root's own layout params, so the
				// params passed to addView below decide width and margins.
				Button customButton = (Button) layoutInflater.inflate(r.getIdentifier("moolplwx_view_user_btn", "layout", packageName), null);
				
				customButton.setText(r.getString(labelResourceID));
				customButton.setTextColor(fontColor);
				customButton.setTag(r.getString(urlResourceID));
				customButton.setBackgroundDrawable(getButtonBackground(activity, "button_cuser_normal", "button_cuser_touch"));
				
				customButton.setOnClickListener(btnOnClickListener );
				userButtonContainer.addView(customButton, layoutParams);
			}
		}
	}

	/**
	 * Builds a two-state background from two drawables found by name: selectedKey while pressed,
	 * normalKey otherwise.
	 */
	public static StateListDrawable getButtonBackground(Context context, String normalKey, String selectedKey) {
		StateListDrawable states = new StateListDrawable();
		
		Resources r = context.getResources();
	    String packageName = context.getPackageName();
		
		// The pressed state must be added first: StateListDrawable uses the first entry that
		// matches, and the empty state set added next matches every state.
		states.addState(new int[] { android.R.attr.state_pressed }, r.getDrawable(r.getIdentifier(selectedKey, "drawable", packageName)));
		states.addState(new int[] {}, r.getDrawable(r.getIdentifier(normalKey, "drawable", packageName)));
		return states;
	}

	/**
	 * Reads the color resource named "moolpx_font_color" from the app's own package.
	 */
	public static int getFontColor(Context context) {
		Resources r = context.getResources();
	    String packageName = context.getPackageName();
	    int fontColor = r.getColor(r.getIdentifier("moolpx_font_color", "color", packageName));
		return fontColor;
	}
	
}
