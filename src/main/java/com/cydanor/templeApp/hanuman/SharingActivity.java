/*
 * An activity that only runs the base onCreate; it sets no layout, so its view fields stay null.
 */
package com.cydanor.templeApp.hanuman;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

public class SharingActivity extends Activity {
	private String message;
	ImageView twit;
	private ImageView facebook;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
		
	
}
