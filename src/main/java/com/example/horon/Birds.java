/*
 * Shows a grid of bird sounds with an ad banner. A tap plays a cell's sound through one shared
 * MediaPlayer, and a long-press offers to save it as the default ringtone or notification.
 * onCreateContextMenu stores the position in pos, and onContextItemSelected passes the choice to
 * setSound. setSound sets the flags, message and file name, then savering writes the mp3,
 * registers it with MediaStore and sets the system default. Both the play and setSound switches
 * cover positions 0 to 11 in the same order.
 */
package com.example.horon;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.puretechh.soundsentertainment.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Birds extends Activity {
	/**
	 * Grid position of the item last long-pressed, which setSound reads.
	 */
	public int pos;
	/**
	 * Base file name used by savering, set in setSound before each save.
	 */
	public String name;
	GridView gridview;
	/**
	 * Single player shared by play, onKeyDown and onDestroy; play releases the previous one before
	 * creating another.
	 */
	public MediaPlayer mp;
	private AdView adView;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_birds );
		gridview = (GridView) findViewById( R.id.gridimgs );
		// A long-press on a grid cell opens the menu from onCreateContextMenu, with that cell's
		// position in the menu info.
		registerForContextMenu( gridview );
		Display display = getWindowManager().getDefaultDisplay();
		// Screens under 400 pixels wide are locked to landscape and use the fixed banner, while
		// others use the smart banner sized to the screen width.
		if (display.getWidth() < 400) {
			setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
			adView = new AdView( Birds.this, AdSize.BANNER, "YOUR_AD_UNIT_ID" );
		}

		else {
			adView = new AdView( Birds.this, AdSize.SMART_BANNER,
					"YOUR_AD_UNIT_ID" );
		}

		RelativeLayout layout = (RelativeLayout) findViewById( R.id.mainLayout );
		// mainLayout exists only after setContentView, which is why the banner is added here.
		layout.addView( adView );

		adView.loadAd( new AdRequest() );
		// The adapter's item order must match the position cases in play and setSound.
		gridview.setAdapter( new birdsAdapter( this ) );

		gridview.setOnItemClickListener( new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick( AdapterView<?> parent, View v,
					int position, long id ) {

				play( position );

			}

		} );

	}

	/**
	 * Positions 0 to 11 each map to one raw sound, which is created and started at once. The old
	 * player is released first so sounds never overlap, and an unknown position plays nothing.
	 */
	public void play( int position ) {
		if (mp != null) {
			mp.release();
		}
		switch (position) {

		case 0:
			mp = MediaPlayer.create( Birds.this, R.raw.hen );
			mp.start();
			
			break;

		case 1:
			mp = MediaPlayer.create( Birds.this, R.raw.cock );
			mp.start();

			break;

		case 2:
			mp = MediaPlayer.create( Birds.this, R.raw.duck );
			mp.start();

			break;

		case 3:
			mp = MediaPlayer.create( Birds.this, R.raw.koyal );
			mp.start();

			break;
		case 4:
			mp = MediaPlayer.create( Birds.this, R.raw.eagle );
			mp.start();
			break;

		case 5:
			mp = MediaPlayer.create( Birds.this, R.raw.sparrow );
			mp.start();
			break;
		case 6:
			mp = MediaPlayer.create( Birds.this, R.raw.toucan );
			mp.start();
			break;
		case 7:
			mp = MediaPlayer.create( Birds.this, R.raw.pigoen );
			mp.start();
			break;
		case 8:
			mp = MediaPlayer.create( Birds.this, R.raw.crow );
			mp.start();
			break;
		case 9:
			mp = MediaPlayer.create( Birds.this, R.raw.chukar );
			mp.start();
			break;
		case 10:
			mp = MediaPlayer.create( Birds.this, R.raw.grayfrancolan );
			mp.start();
			break;

		case 11:
			mp = MediaPlayer.create( Birds.this, R.raw.kalatetar );
			mp.start();
			break;
		}

	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event ) {
		// The player is stopped and released only for the back key, and super still handles the
		// key afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mp != null) {
				mp.stop();
				mp.release();
			}
		}

		return super.onKeyDown( keyCode, event );
	}

	/**
	 * The player is released when the screen is destroyed, so a sound is freed however the screen
	 * closes, not only by the back key.
	 */
	@Override
	protected void onDestroy() {
		if (mp != null) {
			mp.release();
		}
		super.onDestroy();
	}

/**
 * Both items share group 0, the view id and order 0, so the selection handler can only tell them
 * apart by title.
 */
public  void  onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
{
	super.onCreateContextMenu(menu, v, menuInfo);
	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
	
	// Remembered for setSound after the user picks a menu item.
	pos=info.position;
	menu.setHeaderTitle("Context Menu");
	menu.add(0, v.getId(), 0, "Set As Ringtone");
	menu.add(0, v.getId(), 0, "Set As Notification");
	
}

@Override
public boolean onContextItemSelected(MenuItem item)
{
	// A title match calls setSound with 0 for ringtone or 1 for notification and returns true; any
	// other item returns false so other handlers can take it.
	if(item.getTitle()=="Set As Ringtone")
	{
		setSound(0);  
	}
	else if(item.getTitle()=="Set As Notification")
	{
		setSound(1);
	}
	else
	{
		return false;
	}
	return true;
}


/**
 * Toast text for setSound's result, also shown with the fail to prefix when savering returns
 * false.
 */
public String notify;
/**
 * Media flags for savering. Exactly one is true after setSound runs.
 */
public boolean ringtone,notification;


//Functon to set sound
/**
 * @param id 0 to save as ringtone, otherwise as notification
 */
public void setSound(int id){
	
	// Set before the switch, because savering and the toasts read these fields rather than
	// parameters.
	if(id==0){
		ringtone=true;
		notification=false;
		notify="Saved As Ringtone";
	}else{
		ringtone=false;
		notification=true;
		notify="Saved as Notification";
	}
	
	
	// Each case sets the file name and saves the matching raw sound; for example pos 1 saves the
	// cock resource as Roaster.mp3, and pos 11 saves kalatetar as kala tetar.mp3.
	switch(pos)
	{
	case 0: name="hen";
	        if(savering(R.raw.hen)) {
				Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
	             
	        	} else
	        	{
				// On failure the toast joins fail to directly to notify, for example fail toSaved
				// as Notification.
				Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
	        	}
	        
		break;
	case 1:  name="Roaster";
	if(savering(R.raw.cock)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
    
		break;
	case 2:  name="dcuk";
	if(savering(R.raw.duck)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
    
		break;
	case 3:  name="koyal";
	if(savering(R.raw.koyal)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	case 4:  name="eagle";
	if(savering(R.raw.eagle)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	case 5:  name="sparrow";
	if(savering(R.raw.sparrow)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	case 6:  name="toucan";
	if(savering(R.raw.toucan)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	case 7:  name="pigeon";
	if(savering(R.raw.pigoen)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	case 8:  name="crow";
	if(savering(R.raw.crow)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	case 9:  name="chukar";
	if(savering(R.raw.chukar)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	case 10:  name="grayfrancolan";
	if(savering(R.raw.grayfrancolan)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	case 11:  name="kala tetar";
	if(savering(R.raw.kalatetar)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	}
	
	
}//set sound finished

//Now here are the real code to save ringtone to sdcard and set default ringtone
//save ring media 
public  boolean savering(int ressound) {

   byte[] buffer = null;
   InputStream fIn = getBaseContext().getResources().openRawResource(
           ressound);
   int size = 0;

   try {
       // The buffer is sized from available() and filled with a single read; an exception here is
       // shown in a toast and ends the save.
       size = fIn.available();
       buffer = new byte[size];
       fIn.read(buffer);
       fIn.close();
   } catch (IOException e) {
     Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
       return  false ;
   }

       // File normalizes away the trailing slash, so dir+filename yields the storage root followed
       // by /media/audio/ringtones/hen.mp3 for name hen.
       File sdCard = Environment.getExternalStorageDirectory();
       File dir = new File(sdCard.getAbsolutePath()
           + "/media/audio/ringtones/");
       String filename = "/"+name+".mp3";
       boolean exists = (new File(dir.toString())).exists();
       if (!exists) {
           new File(dir.toString()).mkdirs();
       }

   // The stream closes whether or not the write succeeds, and an existing file of that name is
   // overwritten.
   try (FileOutputStream save = new FileOutputStream(dir+filename)) {
       save.write(buffer);
       save.flush();
   } catch (FileNotFoundException e) {
     Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
     
       return false ;
   } catch (IOException e) {
       Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
       return false;
   }
// Requests a media-scanner pass over the new file, addressed by its file URI.
sendBroadcast(new Intent(
       Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
      Uri.parse("file://"+dir+filename)));
File k = new File(dir, filename);
ContentValues values = new ContentValues();
values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
values.put(MediaStore.MediaColumns.TITLE, "Sound Entertainment");
values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
values.put(MediaStore.Audio.Media.ARTIST, "cssounds ");
// The two flags come from setSound, while IS_ALARM is set to true for both choices.
values.put(MediaStore.Audio.Media.IS_RINGTONE, ringtone);
values.put(MediaStore.Audio.Media.IS_NOTIFICATION, notification);
values.put(MediaStore.Audio.Media.IS_ALARM, true);
values.put(MediaStore.Audio.Media.IS_MUSIC, false);

Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());
ContentResolver mCr = getContentResolver();
// A null URI means no row was added, so the method returns false and leaves the default unchanged.
Uri newUri = mCr.insert(uri, values);
if(newUri==null)
    return false;

// Any throwable from setting the default, such as a missing settings permission, gives false,
// while the file and row are kept.
try {
	if(ringtone){
   RingtoneManager.setActualDefaultRingtoneUri(this,
           RingtoneManager.TYPE_RINGTONE, newUri);}
	
	else{
		 RingtoneManager.setActualDefaultRingtoneUri(this,
                RingtoneManager.TYPE_NOTIFICATION, newUri);
	}
} catch (Throwable e) {
   return false;
}
   return true;

}
//End of save ring media with ringtone setting

}
