/*
 * Shows a grid of animal sounds with an ad banner. Tapping a cell plays its sound through one
 * shared MediaPlayer, and long-pressing opens a menu that saves that sound as the default ringtone
 * or notification. The long-pressed position goes from onCreateContextMenu into pos.
 * onContextItemSelected then calls setSound, which sets the flags, toast text and file name before
 * calling savering. savering copies the raw resource to an mp3 on external storage, asks the media
 * scanner to index it, inserts a MediaStore row and points the system default at that row, so
 * setSound depends on a long-press having set pos first.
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

public class Animal extends Activity {
	/**
	 * Grid position of the item last long-pressed. It is set in onCreateContextMenu and read later
	 * by setSound.
	 */
	public int pos;
	/**
	 * Base file name for the sound being saved. It is set in setSound before savering builds the
	 * file path from it.
	 */
	public String name;
	/**
	 * Kept so the context menu can be registered on the grid and the adapter and click listener
	 * attached to it.
	 */
	GridView gridview;
	/**
	 * Player shared by play, onKeyDown and onDestroy; play releases any earlier instance before
	 * creating a new one, so at most one sound is held at a time.
	 */
	public MediaPlayer mp;
	private AdView adView;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_animal );
		gridview = (GridView) findViewById( R.id.gridimgs );
		// Registering the grid makes a long-press on a cell open the menu built in
		// onCreateContextMenu, with that cell's position in the menu info.
		registerForContextMenu( gridview );
		Display display = getWindowManager().getDefaultDisplay();
		// Screens narrower than 400 pixels are forced to landscape and get the fixed-size banner;
		// wider screens get the smart banner, which sizes itself to the screen width.
		if (display.getWidth() < 400) {
			setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
			adView = new AdView( Animal.this, AdSize.BANNER,
					"YOUR_AD_UNIT_ID" );
		}

		else {
			adView = new AdView( Animal.this, AdSize.SMART_BANNER,
					"YOUR_AD_UNIT_ID" );
		}

		RelativeLayout layout = (RelativeLayout) findViewById( R.id.mainLayout );
		// The banner is added only after setContentView, because mainLayout must already be
		// inflated for findViewById to return it.
		layout.addView( adView );

		adView.loadAd( new AdRequest() );
		// The adapter's item order must match the position cases in play and setSound.
		gridview.setAdapter( new animalAdapter( this ) );

		// A tap plays the sound at the tapped position, while a long-press goes to the context
		// menu instead.
		gridview.setOnItemClickListener( new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick( AdapterView<?> parent, View v,
					int position, long id ) {

				play( position );

			}

		} );

	}

	/**
	 * Maps a grid position from 0 to 15 to a raw sound, creates a player for it and starts it at
	 * once. Any earlier player is released first so two sounds never overlap, and a position with
	 * no case plays nothing.
	 */
	public void play( int position ) {
		if (mp != null) {
			mp.release();
		}
		switch (position) {

		case 0:
			mp = MediaPlayer.create( Animal.this, R.raw.dog );
			mp.start();
			
			break;

		case 1:
			mp = MediaPlayer.create( Animal.this, R.raw.cat );
			mp.start();

			break;

		case 2:
			mp = MediaPlayer.create( Animal.this, R.raw.horse );
			mp.start();

			break;

		case 3:
			mp = MediaPlayer.create( Animal.this, R.raw.donkey );
			mp.start();

			break;
		case 4:
			mp = MediaPlayer.create( Animal.this, R.raw.cow );
			mp.start();
			break;

		case 5:
			mp = MediaPlayer.create( Animal.this, R.raw.buffalo );
			mp.start();
			break;
		case 6:
			mp = MediaPlayer.create( Animal.this, R.raw.sheep );
			mp.start();
			break;
		case 7:
			mp = MediaPlayer.create( Animal.this, R.raw.goat );
			mp.start();
			break;
		case 8:
			mp = MediaPlayer.create( Animal.this, R.raw.camel );
			mp.start();
			break;
		case 9:
			mp = MediaPlayer.create( Animal.this, R.raw.lion );
			mp.start();
			break;
		case 10:
			mp = MediaPlayer.create( Animal.this, R.raw.monkey );
			mp.start();
			break;

		case 11:
			mp = MediaPlayer.create( Animal.this, R.raw.wolf );
			mp.start();
			break;
		case 12:
			mp = MediaPlayer.create( Animal.this, R.raw.bear );
			mp.start();
			break;
		case 13:
			mp = MediaPlayer.create( Animal.this, R.raw.elephants );
			mp.start();
			break;
		case 14:
			mp = MediaPlayer.create( Animal.this, R.raw.zebra );
			mp.start();
			break;
		case 15:
			mp = MediaPlayer.create( Animal.this, R.raw.jackal );
			mp.start();
			break;
		}

	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event ) {
		// Only the back key stops and releases the player, and the event still goes to the
		// superclass so the default back handling runs.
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
 * Builds a two-item menu for the long-pressed cell. Both items use group 0, the grid's view id and
 * order 0, so onContextItemSelected tells them apart only by title.
 */
public  void  onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
{
	super.onCreateContextMenu(menu, v, menuInfo);
	// The cast holds because the menu is registered on an AdapterView, whose long-press supplies
	// an AdapterContextMenuInfo carrying the cell position.
	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
	
	// Stored so setSound knows which sound to save after the user picks a menu item.
	pos=info.position;
	menu.setHeaderTitle("Context Menu");
	menu.add(0, v.getId(), 0, "Set As Ringtone");
	menu.add(0, v.getId(), 0, "Set As Notification");
	
}

/**
 * Routes a menu choice to setSound by its title, 0 for ringtone and 1 for notification. It returns
 * true when it handled the item and false for any other item, so the event can go on to other
 * handlers.
 */
@Override
public boolean onContextItemSelected(MenuItem item)
{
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
 * The message shown after saving, set by setSound.
 */
public String notify;
/**
 * Which media flags savering writes. setSound always sets exactly one of them to true.
 */
public boolean ringtone,notification;


//Functon to set sound
/**
 * @param id 0 to save as ringtone, otherwise as notification
 */
public void setSound(int id){
	
	// The flags and message are set before the switch because savering and the toasts read them
	// from fields, not from parameters.
	if(id==0){
		ringtone=true;
		notification=false;
		notify="Saved As Ringtone";
	}else{
		ringtone=false;
		notification=true;
		notify="Saved as Notification";
	}
	
	
	// Cases 0 to 15 follow the same order as play, so a tap and a long-press on one cell use the
	// same sound; for example pos 2 with id 1 writes horse.mp3 and shows Saved as Notification.
	switch(pos)
	{
	case 0: name="dog";
	        if(savering(R.raw.dog)) {
				Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
	             
	        	} else
	        	{
				// The failure text is fail to joined directly to notify, for example fail toSaved
				// As Ringtone.
				Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
	        	}
	        
		break;
	case 1:  name="cat";
	if(savering(R.raw.cat)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
    
		break;
	case 2:  name="horse";
	if(savering(R.raw.horse)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
    
		break;
	case 3:  name="donkey";
	if(savering(R.raw.donkey)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	case 4:  name="cow";
	if(savering(R.raw.cow)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	case 5:  name="buffalo";
	if(savering(R.raw.buffalo)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	case 6:  name="sheep";
	if(savering(R.raw.sheep)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	case 7:  name="goat";
	if(savering(R.raw.goat)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	case 8:  name="camel";
	if(savering(R.raw.camel)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	case 9:  name="lion";
	if(savering(R.raw.lion)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	case 10:  name="monkey";
	if(savering(R.raw.monkey)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	case 11:  name="wolf";
	if(savering(R.raw.wolf)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	case 12:  name="bear";
	if(savering(R.raw.bear)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	// The file name here is elephant while the resource is elephants, so the saved file is
	// elephant.mp3.
	case 13:  name="elephant";
	if(savering(R.raw.elephants)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	case 14:  name="zebra";
	if(savering(R.raw.zebra)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	case 15:  name="jackal";
	if(savering(R.raw.jackal)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	case 16:  name="cycle";
	if(savering(R.raw.cycle)) {
		Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
         
    	} else
    	{
		Toast.makeText(getApplicationContext(), "fail to"+notify, Toast.LENGTH_SHORT).show();	
    	}
		break;
	}
	
	
}//set sound finished

// Now here are the real code to save ringtone to sdcard and set default ringtone
//save ring media 
 public  boolean savering(int ressound) {
	    
	    byte[] buffer = null;
	    InputStream fIn = getBaseContext().getResources().openRawResource(
	            ressound);
	    int size = 0;

	    try {
	        // The buffer is sized from available() and filled by a single read; if opening or
	        // reading throws, a toast shows the exception and nothing is written.
	        size = fIn.available();
	        buffer = new byte[size];
	        fIn.read(buffer);
	        fIn.close();
	    } catch (IOException e) {
	      Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
	        return  false ;
	    }

	        // File drops the trailing slash from dir, so for name dog dir+filename gives the
	        // storage root followed by /media/audio/ringtones/dog.mp3.
	        File sdCard = Environment.getExternalStorageDirectory();
	        File dir = new File(sdCard.getAbsolutePath()
	            + "/media/audio/ringtones/");
	        String filename = "/"+name+".mp3";
	        boolean exists = (new File(dir.toString())).exists();
	        // mkdirs also creates missing parent folders; if the folder still does not exist,
	        // opening the stream below throws FileNotFoundException and the method returns false.
	        if (!exists) {
	            new File(dir.toString()).mkdirs();
	        }

	    // try-with-resources closes the stream on success and failure alike, and an existing file
	    // with the same name is overwritten.
	    try (FileOutputStream save = new FileOutputStream(dir+filename)) {
	        save.write(buffer);
	        save.flush();
	    } catch (FileNotFoundException e) {
	      Toast.makeText(getApplicationContext(), e.toString(), 5).show();
	      
	        return false ;
	    } catch (IOException e) {
	        Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
	        return false;
	    }
    // The broadcast asks the media scanner to index the new file, identified by its file URI.
    sendBroadcast(new Intent(
            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
           Uri.parse("file://"+dir+filename)));
    // k names the file just written; joining dir and filename this way gives the same path, even
    // with the leading slash in filename.
    File k = new File(dir, filename);
    ContentValues values = new ContentValues();
    // The row stores the absolute path with a fixed title and artist; IS_RINGTONE and
    // IS_NOTIFICATION copy the flags from setSound, and IS_ALARM is true in both cases.
    values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
    values.put(MediaStore.MediaColumns.TITLE, "Sound Entertainment");
    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
    values.put(MediaStore.Audio.Media.ARTIST, "cssounds ");
    values.put(MediaStore.Audio.Media.IS_RINGTONE, ringtone);
    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, notification);
    values.put(MediaStore.Audio.Media.IS_ALARM, true);
    values.put(MediaStore.Audio.Media.IS_MUSIC, false);

    // getContentUriForPath chooses the audio content table that matches the file's path.
    Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());
    ContentResolver mCr = getContentResolver();
    // The URI from this insert is the one passed to RingtoneManager below. A null one means no
    // row was added, so the default is left as it is.
    Uri newUri = mCr.insert(uri, values);
    if(newUri==null)
        return false;

    // Setting the default writes a system setting and can throw, for example without permission to
    // change settings. Any throwable becomes a false result, but the file and the media row stay
    // in place.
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
