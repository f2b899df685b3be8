/*
 * Runs the shrine screen for one of seven deities, chosen by an integer in the launching intent,
 * which picks the banner mantra, the first image and the image array that taps step through. On
 * creation a curtain slides up with an entry sound; when it finishes the banner appears and
 * MyService is started once with the same index. The check field then records whether that chant
 * is playing or paused, so the center toggle can pause and resume MyService.player. Other views
 * ring bells, sound a conch while pressed, drop petals, and run incense and lamp frame animations.
 * The options menu opens an info dialog, a settings screen, or a share dialog whose rows come from
 * MyArrayAdapter and whose Twitter entry goes through connectToTwitter and its login listener.
 */
package com.cydanor.templeApp.hanuman;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydanor.temple_app.twitter.TestPost;
import com.cydanor.temple_app.twitter.TwitterApp;
import com.cydanor.temple_app.twitter.TwitterApp.TwDialogListener;

import java.util.ArrayList;

/**
 * All view handlers are anonymous listeners created in onCreate. Fields such as pagecount, check
 * and mpbell are shared between those listeners and the lifecycle methods further down.
 */
public class TempleApp_HanumanActivity extends Activity {
	
	/**
	 * Petal views that are looked up again and animated on every tap of the flower basket. slide1
	 * to slide5 hold the translation for each of them.
	 */
	ImageView flower1,flower2,flower3,flower4,flower5;
	TranslateAnimation slide1,slide2,slide3,slide4;
	Animation slide5;
	ImageView fllora;
	/**
	 * mpshankh is created anew on each conch press. enter_player plays when the curtain starts
	 * moving and is released in onPause.
	 */
	MediaPlayer mpshankh,enter_player;
	/**
	 * Index into the image array of the selected deity. Only one deity branch runs per instance,
	 * so a single counter serves it. It starts at 0, which is also the int default when a branch
	 * does not set it.
	 */
	int pagecount;
	AnimationDrawable mAnimation,frameAnimation,frameAnimation2;
	ImageView iv,iv1,bell,bell2;
	ImageView img6,shankh,img4,img5,img3,img2,img1,img;
	Animation animationRotateCenter;
	Bundle bundle;
	private TextView textView1;
	String godName;
	MediaPlayer mpbell;
	private String username="";
	/**
	 * Both keys are passed to the TwitterApp constructor each time connectToTwitter builds a
	 * client.
	 */
	private static final String twitter_consumer_key="YOUR_TWITTER_CONSUMER_KEY";
	private static final String twitter_secret_key="YOUR_TWITTER_CONSUMER_SECRET";
	String URL_DATA="";
	private ArrayList<String> aList=null;
	String TAG="Pause";
	/**
	 * Chant state read by the curtain end handler and the center toggle. 0 means MyService has not
	 * been started, 1 means started or resumed, and 2 means paused. The toggle ignores taps while
	 * it is 0.
	 */
	private int check = 0;
	/**
	 * Deity index parsed from the godname extra. It selects the branch in onCreate and is passed
	 * to MyService and TextViewActivity as a decimal string.
	 */
	private int position;
	private ArrayList<Integer> path;
	private TwitterApp mTwitter;
	
		CharSequence[] items = {"Facebook", "Twitter", "Gmail","Send SMS"};
		private ArrayList<String> List_Sh;
		private ArrayList<Integer> ImgList_Sh;
		private ListView shareList;
		private MyArrayAdapter shareAdapter;
		/**
		 * Tap-cycle images for each deity: ids serves position 0, ids3 position 1, ids2 position
		 * 2, ids1 position 3, ids4 position 4, ids5 position 5 and ids6 position 6. No list
		 * includes the first image that onCreate sets, so that image shows only until the first
		 * tap.
		 */
		Integer[] ids = {
				R.drawable.h_2,
				R.drawable.h_3,
				R.drawable.h_4,
				R.drawable.h_5,
				R.drawable.h_6
				};
		
		Integer[] ids1 = {
				R.drawable.lord_shiv2,
				R.drawable.lord_shiv3,
				R.drawable.lord_shiv4,
				R.drawable.lord_shiva5
				};
		Integer[] ids2 = {
				R.drawable.krishan_2,
				R.drawable.krishan_3,
				R.drawable.krishan_4,
				R.drawable.krishan_5
				};
		Integer[] ids3 = {
				R.drawable.lord_ganesh2,
				R.drawable.lord_ganesh3,
				R.drawable.lord_ganesh4,
				R.drawable.lord_ganesh5
				};
		Integer[] ids4 = {
				R.drawable.sr_2,
				R.drawable.sr_3,
				R.drawable.sr_4,
				R.drawable.sr_5
				};
		Integer[] ids5 = {
				R.drawable.md_2,
				R.drawable.md_3,
				R.drawable.md_4,
				R.drawable.md_5
				};
		Integer[] ids6 = {
				R.drawable.sw_2,
				R.drawable.sw_3,
				R.drawable.sw_4,
				R.drawable.sw_5
				};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before setContentView, because the request throws
		// once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Created here so the curtain listener can start it the moment the slide begins.
		enter_player = MediaPlayer.create(this, R.raw.pppp);
		bundle=  getIntent().getExtras();
		// The launching intent must carry a godname string extra that holds an integer. Missing
		// extras or non-numeric text fail here, before any view is set up. A value outside 0 to 6
		// matches no branch below, so the layout keeps its own image and banner and gets no tap
		// handler.
		position=Integer.parseInt(bundle.getString("godname"));
		Log.e("","POSITION++++"+position);
	
		Log.d("TempleApp_HanumanActivity", "########position#"+position);
		
		textView1=(TextView)findViewById(R.id.newtextView1);
		// Marquee scrolling runs only while the TextView is selected, which is why
		// setSelected(true) follows.
		textView1.setEllipsize(TruncateAt.MARQUEE);
		textView1.setSelected(true);
		textView1.setEnabled(true);
		// Each branch styles the banner, binds ImageView06 to its own field and installs a tap
		// handler that fades the image and steps through that deity's array.
		if(position==0) {
			textView1.setTextSize(18);
			textView1.setGravity(25);
			textView1.setPadding(5, 5, 5, 5);
			textView1.setText(" || Om Sri Hanumate Namah ||           Jai Bajrang Bali ");
			img=(ImageView)findViewById(R.id.ImageView06);
			img.setImageDrawable(getResources().getDrawable(R.drawable.h_1));
			pagecount = 0;
			img.setOnClickListener(new OnClickListener() 
			{
					public void onClick(View v) 
					{
						if(img.getVisibility()== View.VISIBLE)
						{
							Animation animationFadeIn = AnimationUtils.loadAnimation(TempleApp_HanumanActivity.this, R.anim.fadein);
							img.startAnimation(animationFadeIn);
						}
						else
						{
							Animation animationFadeOut = AnimationUtils.loadAnimation(TempleApp_HanumanActivity.this, R.anim.fadeout);
							img.startAnimation(animationFadeOut);
						}
						// Shows ids[pagecount] first and then advances, wrapping to 0 at the array
						// length. With five entries, taps 1 to 5 show h_2 through h_6 and tap 6
						// returns to h_2.
						img.setImageDrawable(getResources().getDrawable(ids[pagecount]));
						pagecount+=1;
						if(pagecount == ids.length)
							pagecount = 0;
					}
			});
		} else if(position==1) {
			textView1.setTextSize(15);
			textView1.setGravity(18);
			textView1.setPadding(40, 3, 1, 0);
			textView1.setText("|| Om Gun Ganapatayei Namaha ||           Jai Ganesh Deva ");
			img3=(ImageView)findViewById(R.id.ImageView06);
			img3.setImageDrawable(getResources().getDrawable(R.drawable.lord_ganesh));
			pagecount = 0;
			img3.setOnClickListener(new OnClickListener() 
			{
					public void onClick(View v) 
					{
						if(img3.getVisibility()== View.VISIBLE)
						{
							Animation animationFadeIn = AnimationUtils.loadAnimation(TempleApp_HanumanActivity.this, R.anim.fadein);
							img3.startAnimation(animationFadeIn);
						}
						else
						{
							Animation animationFadeOut = AnimationUtils.loadAnimation(TempleApp_HanumanActivity.this, R.anim.fadeout);
							img3.startAnimation(animationFadeOut);
						}
						// Same step and wrap over four images: taps show indices 0, 1, 2 and 3,
						// then pagecount resets to 0 and tap 5 shows lord_ganesh2 again.
						img3.setImageDrawable(getResources().getDrawable(ids3[pagecount]));
						pagecount+=1;
						if(pagecount == ids3.length)
							pagecount = 0;
					}
			});
		} else if(position==2) {
			textView1.setTextSize(15);
			textView1.setSingleLine(true);
			textView1.setPadding(5, 14, 5, 0);
			textView1.setText("|| Om Shri Krishnam Sharanam Mamah ||           Radhe Radhe ");
			img2=(ImageView)findViewById(R.id.ImageView06);
			img2.setImageDrawable(getResources().getDrawable(R.drawable.krishan_1));
			pagecount = 0;
			img2.setOnClickListener(new OnClickListener() 
			{
					public void onClick(View v) 
					{
						if(img2.getVisibility()== View.VISIBLE)
						{
							Animation animationFadeIn = AnimationUtils.loadAnimation(TempleApp_HanumanActivity.this, R.anim.fadein);
							img2.startAnimation(animationFadeIn);
						}
						else
						{
							Animation animationFadeOut = AnimationUtils.loadAnimation(TempleApp_HanumanActivity.this, R.anim.fadeout);
							img2.startAnimation(animationFadeOut);
						}
						// Wraps after index 3 of ids2, so every fifth tap shows krishan_2 again.
						img2.setImageDrawable(getResources().getDrawable(ids2[pagecount]));
						pagecount+=1;
						if(pagecount == ids2.length)
							pagecount = 0;
					}
			});
		} else if(position==3) {
			textView1.setTextSize(15);
			textView1.setGravity(18);
			textView1.setPadding(5, 4, 2, 0);
			textView1.setText("|| Om Namah Shivaya ||              Jai Shiv Onkara ");
			img1=(ImageView)findViewById(R.id.ImageView06);
			img1.setImageDrawable(getResources().getDrawable(R.drawable.lord_shiv));
			pagecount = 0;
			img1.setOnClickListener(new OnClickListener() 
			{
					public void onClick(View v) 
					{
						if(img1.getVisibility()== View.VISIBLE)
						{
							Animation animationFadeIn = AnimationUtils.loadAnimation(TempleApp_HanumanActivity.this, R.anim.fadein);
							img1.startAnimation(animationFadeIn);
						}
						else
						{
							Animation animationFadeOut = AnimationUtils.loadAnimation(TempleApp_HanumanActivity.this, R.anim.fadeout);
							img1.startAnimation(animationFadeOut);
						}
						// Steps through ids1, which holds four Shiva images, and wraps back to
						// index 0 when pagecount reaches 4.
						img1.setImageDrawable(getResources().getDrawable(ids1[pagecount]));
						pagecount+=1;
						if(pagecount == ids1.length)
							pagecount = 0;
					}
			});
		} else if(position==4) {
			textView1.setTextSize(15);
			textView1.setGravity(18);
			textView1.setPadding(5, 4, 2, 0);
			textView1.setText(" || Om Namah Shirdi Sai Baba ||           Jai Shirdi Sai Baba ");
			img4=(ImageView)findViewById(R.id.ImageView06);
			img4.setImageDrawable(getResources().getDrawable(R.drawable.sr_1));
			pagecount=0;
			img4.setOnClickListener(new OnClickListener() 
			{
					public void onClick(View v) 
					{
						if(img4.getVisibility()== View.VISIBLE)
						{
							Animation animationFadeIn = AnimationUtils.loadAnimation(TempleApp_HanumanActivity.this, R.anim.fadein);
							img4.startAnimation(animationFadeIn);
						}
						else
						{
							Animation animationFadeOut = AnimationUtils.loadAnimation(TempleApp_HanumanActivity.this, R.anim.fadeout);
							img4.startAnimation(animationFadeOut);
						}
						// Steps through ids4 with the same four-step wrap.
						img4.setImageDrawable(getResources().getDrawable(ids4[pagecount]));
						pagecount+=1;
						if(pagecount == ids4.length)
							pagecount = 0;
					}
			});
		} else if(position==5) {
			textView1.setTextSize(15);
			textView1.setGravity(18);
			textView1.setPadding(5, 4, 0, 0);
			textView1.setText(" || Om Dum Durgayei Namaha ||           Jai Mata Di ");
			img5=(ImageView)findViewById(R.id.ImageView06);
			img5.setImageDrawable(getResources().getDrawable(R.drawable.md_1));
			pagecount = 0;
			img5.setOnClickListener(new OnClickListener() 
			{
					public void onClick(View v) 
					{
						if(img5.getVisibility()== View.VISIBLE)
						{
							Animation animationFadeIn = AnimationUtils.loadAnimation(TempleApp_HanumanActivity.this, R.anim.fadein);
							img5.startAnimation(animationFadeIn);
						}
						else
						{
							Animation animationFadeOut = AnimationUtils.loadAnimation(TempleApp_HanumanActivity.this, R.anim.fadeout);
							img5.startAnimation(animationFadeOut);
						}
						// Steps through ids5 with the same four-step wrap.
						img5.setImageDrawable(getResources().getDrawable(ids5[pagecount]));
						pagecount+=1;
						if(pagecount == ids5.length)
							pagecount = 0;
					}
			});
		}
		else if(position==6) {
			textView1.setTextSize(18);
			textView1.setGravity(25);
			textView1.setPadding(0, 4, 0, 0);
			textView1.setText("||Aum Shreem Bhreem Saraswatyea Namaha || ");
			img6=(ImageView)findViewById(R.id.ImageView06);
			img6.setImageDrawable(getResources().getDrawable(R.drawable.sw_1));
			// This branch does not assign pagecount. It starts from the field's default of 0,
			// because no other branch runs in the same instance.
			img6.setOnClickListener(new OnClickListener() 
			{
					public void onClick(View v)
					{
						if(img6.getVisibility()== View.VISIBLE)
						{
							Animation animationFadeIn = AnimationUtils.loadAnimation(TempleApp_HanumanActivity.this, R.anim.fadein);
							img6.startAnimation(animationFadeIn);
						}
						else
						{
							Animation animationFadeOut = AnimationUtils.loadAnimation(TempleApp_HanumanActivity.this, R.anim.fadeout);
							img6.startAnimation(animationFadeOut);
						}
						img6.setImageDrawable(getResources().getDrawable(ids6[pagecount]));
						pagecount+=1;
						if(pagecount == ids6.length)
							pagecount = 0;
					}
			});
		}

		// iv1 and om_bg, further down, look up the same imageView3 view.
		iv1 =(ImageView) findViewById(R.id.imageView3);
		iv=(ImageView)findViewById(R.id.curtain_view);
		iv.setBackgroundResource(R.anim.curtainicon);
		AnimationDrawable frameAnimation1=(AnimationDrawable) iv.getBackground();		
		// Moves the curtain from 5 to 900 pixels above its layout position over ten seconds.
		// setFillAfter keeps it at the end position, so it does not snap back over the shrine.
		TranslateAnimation slide=new TranslateAnimation(0, 0, -5, -900);
		slide.setDuration(10000);
		slide.setFillAfter(true);	
		slide.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				Log.e("", "Animation Started");	
				enter_player.start();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				Toast.makeText(getBaseContext(), "Animation repeated",
						Toast.LENGTH_LONG).show();
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Log.e("", "Animation ended");
				textView1.setVisibility(View.VISIBLE);
				if (position==0) { 
					Log.e("", "POSITION++++"+position);
					if(check == 0)
					{	
						Log.e("", "Animation ended"+position);
						Intent intent=new Intent(TempleApp_HanumanActivity.this,MyService.class);
						// The index travels as a string extra named Position, for example "3" for
						// position 3.
						intent.putExtra("Position", ""+position);
						startService(intent);
						check = 1;
					} 
				}else if (position==1) {
					Log.e("", "POSITION++++"+position);
					if(check == 0)
					{	
						Log.e("", "Animation ended"+position);
						Intent intent=new Intent(TempleApp_HanumanActivity.this,MyService.class);
						intent.putExtra("Position", ""+position);
						startService(intent);
						check = 1;
					}
				}else if (position==2) {
					Log.e("", "POSITION++++"+position);
					if(check == 0)
					{	
						Log.e("", "Animation ended"+position);
						Intent intent=new Intent(TempleApp_HanumanActivity.this,MyService.class);
						intent.putExtra("Position", ""+position);
						startService(intent);
						check = 1;
					}
				}else if (position==3) {
					Log.e("", "POSITION++++"+position);
					if(check == 0)
					{	
						Log.e("", "Animation ended"+position);
						Intent intent=new Intent(TempleApp_HanumanActivity.this,MyService.class);
						intent.putExtra("Position", ""+position);
						startService(intent);
						check = 1;
					}
				}else if (position==4) {
					Log.e("", "POSITION++++"+position);
					if(check == 0)
					{	
						Log.e("", "Animation ended"+position);
						Intent intent=new Intent(TempleApp_HanumanActivity.this,MyService.class);
						intent.putExtra("Position", ""+position);
						startService(intent);
						check = 1;
					}
				}else if (position==5) {
					Log.e("", "POSITION++++"+position);
					if(check == 0)
					{	
						Log.e("", "Animation ended"+position);
						Intent intent=new Intent(TempleApp_HanumanActivity.this,MyService.class);
						intent.putExtra("Position", ""+position);
						startService(intent);
						check = 1;
					}
				}else if (position==6) {
					Log.e("", "POSITION++++"+position);
					if(check == 0)
					{	
						Log.e("", "Animation ended"+position);
						Intent intent=new Intent(TempleApp_HanumanActivity.this,MyService.class);
						intent.putExtra("Position", ""+position);
						startService(intent);
						check = 1;
					}
				}
			}

		});
		iv.startAnimation(slide);
		// The drawable was just set as the background and has not been started, so this takes the
		// start branch.
		if (frameAnimation1.isRunning() ) {
			frameAnimation1.stop();
	    } else {
	    	frameAnimation1.start();
	    }
		final ImageView om_bg = (ImageView) findViewById(R.id.imageView3);					
		// The same Animation object is reused when the chant toggle restarts the rotation.
		animationRotateCenter = AnimationUtils.	loadAnimation(this,	R.anim.rotate_center);
		Log.e("", "rotation");
		om_bg.startAnimation(animationRotateCenter);		
		shankh = (ImageView) findViewById(R.id.ImageView04);
		shankh.setOnTouchListener(new OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A new MediaPlayer is created on every press and released on lift, so the conch
				// sound lasts only as long as the finger is down. The ACTION_UP branch uses the
				// player created by the preceding ACTION_DOWN.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					 mpshankh= MediaPlayer.create(TempleApp_HanumanActivity.this, R.raw.shankh);					
					Log.d("touch up", "touch down +++++++++");
					mpshankh.start();  
				} else if(event.getAction() == MotionEvent.ACTION_UP){
					Log.d("touch up", "touch up +++++++++");
					mpshankh.stop();  
					mpshankh.release();
				}
				// Returning true consumes the gesture, so the ACTION_UP for the same press is
				// delivered to this listener.
				return true;				  
			}
		});
		ImageView chantToggle = (ImageView) findViewById(R.id.imageView2);
		chantToggle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Pausing hides and stops the rotating symbol together with the service's player;
				// resuming does the reverse. Taps made before the curtain finishes find check at 0
				// and do nothing.
				if (check == 1) { 
					Log.e("", "visibility gone");
					om_bg.clearAnimation();
					om_bg.setVisibility(View.GONE);
					check = 2;
					// MyService.player is a static field read directly, so this toggle needs the
					// service to have set it by the time check is 1.
					MyService.player.pause();
				}else if (check == 2) {
					check = 1;
					om_bg.startAnimation(animationRotateCenter);
					om_bg.setVisibility(View.VISIBLE);
					MyService.player.start();
				}
			}
		});
		final ImageView aggarbati = (ImageView) findViewById(R.id.imageView5);
		aggarbati.setImageBitmap(null);
		aggarbati.setBackgroundResource(R.anim.agarbattiicons);
		final AnimationDrawable Anim=(AnimationDrawable) aggarbati.getBackground();
		// Starting the frame animation is posted to the view's queue, so it runs after the view is
		// attached. An AnimationDrawable started directly inside onCreate may stay on its first
		// frame.
		aggarbati.post(new Runnable() {
			public void run() {
				if(Anim!=null){
				Anim.start();
				}
			}
		});
		
		textView1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens TextViewActivity with the deity index as a string extra named text.
				Intent i = new Intent(TempleApp_HanumanActivity.this, TextViewActivity.class);
				i.putExtra("text", position+"");
				startActivity(i);
			}
		});
		
		
		final ImageView diya=(ImageView) findViewById(R.id.ImageView07);
		diya.setImageBitmap(null);
		diya.setBackgroundResource(R.anim.diyas);
		 final AnimationDrawable diya1=(AnimationDrawable) diya.getBackground();
		diya.post(new Runnable() {
			public void run() {
				if(diya1!=null)
				{
					diya1.start();
				}
			}
		});
		
		final ImageView flower = (ImageView) findViewById(R.id.imageView4);
		flower.setOnClickListener(new OnClickListener()	{
			public void onClick(View v) {
				// The basket stays hidden while petals fall. Every petal's end listener shows it
				// again, so the fastest slide, 1500 ms on iv2, brings it back first.
				flower.setVisibility(flower.INVISIBLE);
				flowerAnimation();
			}
			private void flowerAnimation(){
				
				fllora=(ImageView) findViewById(R.id.iv);
				// Drops the petal from 10 to 811 pixels below its place over 1.6 seconds. Fill is
				// enabled without fill-after, and the end handler clears the animation, so the
				// petal returns to its layout position.
				TranslateAnimation slide=new TranslateAnimation(0,0,10,811);
				slide.setDuration(1600);
				slide.setFillEnabled(true);
				fllora.startAnimation(slide);
				slide.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
					@Override
					public void onAnimationEnd(Animation animation) {
						Log.e("", "ENDED");
						fllora.clearAnimation();
						flower.setVisibility(flower.VISIBLE);
					}
				});
				
				
				flower1=(ImageView) findViewById(R.id.iv1);
				slide1=new TranslateAnimation(0,0,10,811);
				slide1.setDuration(1600);
				slide1.setFillEnabled(true);
				flower1.startAnimation(slide1);
				slide1.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
					@Override
					public void onAnimationEnd(Animation animation) {
						Log.e("", "ENDED");
						flower1.clearAnimation();
						flower.setVisibility(flower.VISIBLE);
					}
				});
				
				flower2=(ImageView) findViewById(R.id.iv2);
				slide2=new TranslateAnimation(0,0,10,811);
				// Durations of 1500, 1600 and 1700 ms make the petals land at staggered times
				// rather than all together.
				slide2.setDuration(1500);
				slide2.setFillEnabled(true);
				flower2.startAnimation(slide2);
				slide2.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
					@Override
					public void onAnimationEnd(Animation animation) {
						Log.e("", " ANIMATION ENDED");
						flower2.clearAnimation();
						flower.setVisibility(flower.VISIBLE);
					}
				});
				
				flower3=(ImageView) findViewById(R.id.iv3);
				slide3=new TranslateAnimation(0,0,10,811);
				slide3.setDuration(1600);
				slide3.setFillEnabled(true);
				flower3.startAnimation(slide3);
				slide3.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
					@Override
					public void onAnimationEnd(Animation animation) {
						Log.e("", "ENDED");
						flower3.clearAnimation();
						flower.setVisibility(flower.VISIBLE);
					}
				});	
				
				flower4=(ImageView) findViewById(R.id.iv4);
				slide4=new TranslateAnimation(0,0,10,811);
				// This is the slowest petal at 1.7 seconds, so its end callback is the last to
				// run.
				slide4.setDuration(1700);
				slide4.setFillEnabled(true);
				flower4.startAnimation(slide4);
				slide4.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
					@Override
					public void onAnimationEnd(Animation animation) {
						Log.e("", "ENDED");
						flower4.clearAnimation();
						flower.setVisibility(flower.VISIBLE);
					}
				});
				
				flower5=(ImageView) findViewById(R.id.iv5);
				slide5=new TranslateAnimation(0,0,10,811);
				slide5.setDuration(1600);
				slide5.setFillEnabled(true);
				flower5.startAnimation(slide5);
				slide5.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
					@Override
					public void onAnimationEnd(Animation animation) {
						Log.e("", "ENDED");
						flower5.clearAnimation();
						flower.setVisibility(flower.VISIBLE);
					}
				});
				
			}
		});

		ImageView flowerPot = (ImageView) findViewById(R.id.imageView1);	

		flowerPot.setOnClickListener(new OnClickListener() {	
			public void onClick(View v) {	
				// Tapping the pot shows the basket again, even while petals are still falling.
				flower.setVisibility(flower.VISIBLE);
			}
		});

		bell = (ImageView) findViewById(R.id.ImageView02);
		mpbell = MediaPlayer.create(this, R.raw.temple_bell);
		bell.setOnClickListener(new OnClickListener() {		
			public void onClick(View v) {
				{
					// On later taps the background may already hold this running animation.
					// Stopping and then starting it makes each tap replay the swing from the first
					// frame.
					bell.setBackgroundResource(R.drawable.main1);
					frameAnimation=(AnimationDrawable) bell.getBackground();
					   if (frameAnimation.isRunning() ) {
						   frameAnimation.stop();
						    frameAnimation.start();
					    } else {
					    	frameAnimation.start();
					    }
	       		  
					Log.e("~~~~~", "~~~~~~~~~~+left bell is ringing");		
					// Calling start on a player that is already playing leaves it playing, so
					// rapid taps do not stack bell sounds.
					mpbell.start();
					Log.e("~~~~~", "~~~~~~~~~~+left bell is ringing"+mpbell);
				}
			}
		});	
		
		bell2 = (ImageView) findViewById(R.id.ImageView09);
		// This reassigns mpbell, so both bell handlers play this second player. The player created
		// for the left bell above is released first.
		mpbell.release();
		mpbell = MediaPlayer.create(this, R.raw.temple_bell);
		bell2.setOnClickListener(new OnClickListener() {		
			public void onClick(View v1) {
				{
					// Same replay logic as the left bell, using the separate frameAnimation2 field
					// so the two bells animate on their own.
					bell2.setBackgroundResource(R.drawable.main1);
					frameAnimation2=(AnimationDrawable) bell2.getBackground();
					   if (frameAnimation2.isRunning() ) {
						   frameAnimation2.stop();
						    frameAnimation2.start();
					    } else {
					    	frameAnimation2.start();
					    }
	       		  
					Log.e("~~~~~", "~~~~~~~~~~+right bell is ringing");	
					mpbell.start();
					Log.e("~~~~~", "~~~~~~~~~~+right bell is ringing"+mpbell);
				}
			}
		});	
	}

	@Override
	public void onPause() {
		super.onPause();
		// The entry sound is needed only during the curtain slide, so it is released once the
		// activity pauses.
		if (enter_player!=null){
			enter_player.release();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the bell player that both bell handlers share.
		mpbell.release();
	}
//*************** Back button functionality *************************
	@Override
	public void onBackPressed() {
		Log.e("", "music stopped");
		// Stopping MyService ends the chant before the activity finishes. No other method here
		// stops the service.
		stopService(new Intent(this,MyService.class));
		finish();
	}
//************* menu items  *********************
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The items info, share and setting from this menu are handled in onOptionsItemSelected.
		getMenuInflater().inflate(R.layout.menuscreen, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch(item.getItemId()){
		case R.id.info:
			Dialog infomenuitem = new Dialog(this, R.style.Theme_CustomDialog);
			infomenuitem.setTitle("Info");
			infomenuitem.setContentView(R.layout.infomenuitem);
			// The second setTitle call replaces the first, so the dialog shows Info page.
			infomenuitem.setTitle("Info page");
			infomenuitem.show();
			
			TextView infotext = (TextView)infomenuitem.findViewById(R.id.infotext1);
			// The font is loaded from the app's assets each time the item is chosen, and the info
			// text is then set from a string resource.
			Typeface customF = Typeface.createFromAsset(this.getAssets(), "mangal.ttf");            
			infotext.setTypeface(customF);
			infotext.setText(R.string.infoscreen); 		
			break;
		case R.id.share:
			final Dialog dialog = new Dialog(this,R.style.Theme_CustomDialog);
			dialog.setContentView(R.layout.sharing);
			dialog.show();
			shareList = (ListView)dialog.findViewById(R.id.lstshrng);
			 // Labels and icons are parallel lists built in the same order, so row i shows label i
			 // with icon i. The click handler relies on that order: 0 is Facebook, 1 Twitter, 2
			 // Gmail and 3 SMS.
			 List_Sh = new ArrayList<String>();
			List_Sh.add("Share on Facebook");
			List_Sh.add("Share on Twitter");
			List_Sh.add("Share on Gmail");
			List_Sh.add("Send SMS");
			ImgList_Sh = new ArrayList<Integer>();
			ImgList_Sh.add(R.drawable.fb_icon);
			ImgList_Sh.add(R.drawable.twitter);
			ImgList_Sh.add(R.drawable.gmails_ic);
			ImgList_Sh.add(R.drawable.sms_icon);
			shareAdapter = new MyArrayAdapter(this,List_Sh,ImgList_Sh);
			shareList.setAdapter(shareAdapter);
			shareList.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int index, long id) {																		
					if (index==3) {
						// ACTION_VIEW with the SMS type and an sms_body extra opens a messaging
						// app with the message text filled in.
						Intent sendIntent = new Intent(Intent.ACTION_VIEW);
						sendIntent.putExtra("sms_body", "Check this application on android market  https://play.google.com/store/apps/details?id=com.cydanor.templeApp.hanuman&feature=search_result "); 
						sendIntent.setType("vnd.android-dir/mms-sms");
						startActivity(sendIntent);
					}
					else if (index==2) {
						Intent intent = new Intent(android.content.Intent.ACTION_SEND);
						intent.setType("text/plain");
						// The recipient list holds one empty address, so the user enters the
						// recipient in the mail app. The chooser lets the user pick which app
						// sends it.
						intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{""});
						intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Application Sharing ");
						intent.putExtra(android.content.Intent.EXTRA_TEXT, " Check this application on android market   https://play.google.com/store/apps/details?id=com.cydanor.templeApp.hanuman&feature=search_result ");
						startActivity(Intent.createChooser(intent, "Send mail..."));
					}
					else if (index==1) {
						connectToTwitter();
					} 
					else if (index==0) {
						// Built with this activity as both arguments, and the new object is not
						// kept in any field.
						new ShareAtFacebook(TempleApp_HanumanActivity.this, TempleApp_HanumanActivity.this);
					}
					}
				});
		
		break;
		case R.id.setting:
			Intent i3 = new Intent(this, SettingActivity.class);
			startActivity(i3);
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		// Handled items return true, so the framework does not process them further.
		return true;
	}
	//***** Row holder for the sharing list in the dialog *******
	class ViewHolder {
		/**
		 * Caches the two child views of a share row in the row's tag, so recycled rows skip
		 * findViewById.
		 */
		ImageView image2;
		TextView text;
	}

	/**
	 * Backs the share list with two parallel lists. getCount follows texts, so imageIds must hold
	 * at least as many entries or getView fails on the extra rows.
	 */
	public class MyArrayAdapter extends BaseAdapter {
		private LayoutInflater kInflater;
		ArrayList<String> texts;
		ArrayList<Integer> imageIds;

		public MyArrayAdapter(Context context,ArrayList<String> List_Sh2, ArrayList<Integer> imgList_Sh2) {
			kInflater = LayoutInflater.from(context);
			texts = List_Sh2;
			imageIds = imgList_Sh2;
		}

		public int getCount() {
			return texts.size();
		}

		public Object getItem(final int position) {
			// Returns the row index itself, boxed, rather than the label. The click handler works
			// from the index it receives.
			return position;
		}

		public long getItemId(final int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A null convertView means no recycled row is available, so one is inflated and its
			// holder stored. Otherwise the holder in the tag is reused and only the contents are
			// rebound.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = kInflater.inflate(
						R.layout.list_sharing_itm, null);
				holder.image2 = (ImageView) convertView
						.findViewById(R.id.share_im);
				holder.text = (TextView) convertView
						.findViewById(R.id.txt_im);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The icon is set as the view's background, not as its image source.
			holder.image2
					.setBackgroundResource(imageIds.get(position));
			holder.text.setText(texts.get(position));
			return convertView;
		}
	}
	//******* function to connect twitter ***************** 
	protected void connectToTwitter() {
		// A new TwitterApp is built on every Twitter tap. The listener is attached before
		// authorize, so its onComplete or onError receives the result of that login.
		mTwitter = new TwitterApp(this,twitter_consumer_key,twitter_secret_key);
		mTwitter.setListener(mTwLoginDialogListener);
		// With a stored access token the user goes straight to TestPost. Otherwise authorize
		// starts the login flow, and the listener opens TestPost after success.
		if (mTwitter.hasAccessToken()) {
			username = mTwitter.getUsername();
			// An empty user name is replaced by No Name. The name is stored in username but not
			// shown on this path.
			username = (username.equals("")) ? "No Name" : username;
			Intent i = new Intent(this,TestPost.class);
			startActivity(i);
		} else {
			mTwitter.authorize();
		}
	}
	/**
	 * Field initializers run at construction, so this listener exists before connectToTwitter uses
	 * it. onComplete reads the name from the mTwitter that connectToTwitter assigned.
	 */
	private final TwitterApp.TwDialogListener mTwLoginDialogListener = new TwDialogListener() {
		public void onComplete(String value) {
			username = mTwitter.getUsername();
			username = (username.equals("")) ? "No Name" : username;
			Toast.makeText(TempleApp_HanumanActivity.this, "Connected to Twitter as "+ username,Toast.LENGTH_LONG).show();
			Intent i = new Intent(TempleApp_HanumanActivity.this, TestPost.class);
			startActivity(i);
		}
		public void onError(String value) {
			// On failure only a toast is shown, and the user stays in the share dialog.
			Toast.makeText(TempleApp_HanumanActivity.this,"Twitter connection failed", Toast.LENGTH_LONG).show();
		}
	};
	
	
}
