/*
 * Shows one chalisa without a title bar: the "text" extra, a position string, picks the string
 * resource that fills the layout's TextView.
 */
package com.cydanor.templeApp.hanuman;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

/**
 * Shows the chalisa of the deity whose grid position arrives in the "text" extra.
 */
public class TextViewActivity extends Activity {
	int[] chalisa = { R.string.hanuman_chalisa, R.string.ganesh_chalisa,
			R.string.krishna_chalisa, R.string.shiv_chalisa,
			R.string.Sai_chalisa, R.string.durga_chalisa,
			R.string.saraswati_chalisa };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.txtmain);
		TextView text = (TextView) findViewById(R.id.textView1);
		// Index order follows the temple grid, so "6" gives saraswati_chalisa; a null or
		// non-numeric extra makes parseInt throw, and values outside 0 to 6 fall outside the
		// array.
		text.setText(chalisa[Integer.parseInt(getIntent().getStringExtra("text"))]);
	}

}
