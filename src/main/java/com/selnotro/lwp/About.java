/*
 * Shows a screen whose button opens the system wallpaper picker and then closes this screen.
 */
package com.selnotro.lwp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class About extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		Button b = (Button) findViewById(R.id.set);
		b.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// finish() removes this screen so that returning from the picker does not show it
				// again.
				startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
				finish();
				
			}
		});
	}

}
