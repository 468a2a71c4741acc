/*
 * Shows a preference screen filled from the R.xml.settings resource, on top of
 * PloomPreferenceActivity.
 */
package com.selnotro.lwp;

import android.os.Bundle;
import android.preference.PloomPreferenceActivity;

public class Settings extends PloomPreferenceActivity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);

	}
}
