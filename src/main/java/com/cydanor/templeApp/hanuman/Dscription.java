/*
 * Shows the help layout full screen without a title bar; it is reached from the HELP tile of the
 * temple grid.
 */
package com.cydanor.templeApp.hanuman;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class Dscription extends Activity {
	TextView disc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.describe);
		
	}

}
