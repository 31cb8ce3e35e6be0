/*
 * Shows a start screen with three buttons that each open a sound-category screen, and attaches a
 * banner ad to the main layout. onCreate looks up the buttons and gives all three one shared click
 * listener, which tells them apart by view id and starts Vehical, Animal or Birds. The banner size
 * depends on the display width. A display narrower than 480 pixels forces landscape, gets a fixed
 * banner, and pushes the scroll view down to make room. Wider displays get a smart banner.
 */
package com.example.horon;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.puretechh.soundsentertainment.R;

public class MainActivity extends Activity {

	Button animal,vehical,birds;
	public AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		 vehical = (Button) findViewById(R.id.vehical);
		 animal = (Button) findViewById(R.id.animal);
		 birds = (Button) findViewById(R.id.birds);
		 
		 // onClickListener is a field initialised when the object is built, so it is already set
		 // by the time onCreate runs.
		 vehical.setOnClickListener(onClickListener);
		 animal.setOnClickListener(onClickListener);
		 birds.setOnClickListener(onClickListener);
	        
	    	
	    RelativeLayout layout = (RelativeLayout)findViewById(R.id.mainLayout);
	    ScrollView sView=(ScrollView)findViewById(R.id.scrobar);
	    Display display = getWindowManager().getDefaultDisplay(); 
	    int width = display.getWidth(); 
	    sView.setHorizontalScrollBarEnabled(false); // Disallow Horizontal Scroll
	    sView.setVerticalScrollBarEnabled(true); // Allow Vertical Scroll
	    // For example, a 320-pixel-wide display takes this branch, while a 480-pixel or wider one
	    // falls to the smart banner below.
	    if (width < 480) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			sView.setVerticalScrollBarEnabled(true);
			// Create the adView
			adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
			
			// Leave room above the scroll view for the banner
			RelativeLayout.LayoutParams rllp =  (RelativeLayout.LayoutParams) sView.getLayoutParams();
			// setMargins takes raw pixels, so the 50-pixel gap does not scale with screen density.
			rllp.setMargins(0, 50, 0, 0);
			sView.setLayoutParams(rllp);
			
			
		} else {
			adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
		}
		 // Adding and loading happen after the branch, so the banner is attached whichever size
		 // was chosen.
		 layout.addView(adView);
			adView.loadAd(new AdRequest());
}
	
	
	private View.OnClickListener onClickListener = new View.OnClickListener() {
	        
		@Override
		public void onClick(View v) {
			// A view id that matches no case falls through the switch and opens nothing.
			switch(v.getId()) {
			case R.id.vehical:
				Intent vehical = new Intent(MainActivity.this,Vehical.class);
				startActivity(vehical);
				
				break;
			case R.id.animal:
				Intent animal = new Intent(MainActivity.this,Animal.class);
				startActivity(animal);
				
				break;
			case R.id.birds:
				Intent birds = new Intent(MainActivity.this,Birds.class);
				startActivity(birds);
				
				break;
			}
		}
	 };
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event){
			return super.onKeyDown(keyCode, event);
	 }


}
