/*
 * Shows a grid of vehicle images: tapping a cell plays its sound, and a long press offers to save
 * that sound as the device ringtone or notification tone. play maps grid positions 0 to 19 to raw
 * sound resources and keeps a single MediaPlayer in mp. onCreateContextMenu records the pressed
 * position in pos, and onContextItemSelected turns the chosen title into a call to setSound.
 * setSound sets the ringtone and notification flags, the file name and the toast text, then calls
 * savering. savering copies the sound to external storage, registers it with the media store and
 * makes it the default tone.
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

public class Vehical extends Activity {

	private AdView adView;
	GridView gridview;
	/**
	 * pos holds the grid position from the last context menu, and setSound reads it after the
	 * menu closes.
	 */
	public int pos;
	/**
	 * Base of the saved file name; setSound sets it before calling savering, which builds the path
	 * from it.
	 */
	public String name;
	/**
	 * Toast text for the chosen action; failures show it with "fail to" in front.
	 */
	public String notify;
	/**
	 * Set by setSound and read by savering to fill the media-store flags and to pick which default
	 * tone to replace.
	 */
	public boolean ringtone;
	public boolean notification;
	/**
	 * The one player shared by play, onKeyDown and onDestroy; each new sound releases the previous
	 * player first.
	 */
	public MediaPlayer mp;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehical);

        gridview = (GridView) findViewById(R.id.gridimgs);
        
        RelativeLayout layout = (RelativeLayout)findViewById(R.id.mainLayout);
        // Grid positions are the indices that play and setSound switch on, so cell order must
        // match those two case tables.
        gridview.setAdapter(new ImageAdapter(this));
        // Makes a long press on a grid cell open the menu built in onCreateContextMenu.
        registerForContextMenu(gridview);
        Display display = getWindowManager().getDefaultDisplay(); 
	    int width = display.getWidth(); 
        // This screen uses a 400-pixel threshold, not the 480 used on the start screen. A
        // 360-pixel-wide display forces landscape and a fixed banner here, and no margin is
        // adjusted.
        if (width < 400) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			// Create the adView
			adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
			} else {
			adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
		}
		 layout.addView(adView);
			adView.loadAd(new AdRequest());
        // A tap passes the cell's position straight to play.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            	play(position);
            }
        });
    }
    
    /**
     * Releasing first means only one sound plays at a time. A position above 19 matches no case,
     * so nothing new starts.
     */
    public void play(int position){
    	if(mp!=null)
        mp.release();
    	switch (position) {
		case 0:
		{
   		 // MediaPlayer.create returns an already prepared player, which is why start can follow at
   		 // once.
   		 mp=MediaPlayer.create(Vehical.this,R.raw.honk);  
   		 mp.start();
   		
		}
			break;
		case 1:
		{
   		mp=MediaPlayer.create(Vehical.this,R.raw.bong08);  
   		mp.start();
		}
			break;
		case 2:
		{
   		 mp=MediaPlayer.create(Vehical.this,R.raw.musicalhorn);  
   		 mp.start();
   		
		}
			break;
		case 3:
		{
   		 mp=MediaPlayer.create(Vehical.this,R.raw.anthorn);  
   		 mp.start();
   		
		}
			break;
		case 4:
		{
   		 mp=MediaPlayer.create(Vehical.this,R.raw.miatahorn);  
   		 mp.start();
   		
		}
			break;
		case 5:
		{
   		 mp=MediaPlayer.create(Vehical.this,R.raw.truckhorn);  
   		 mp.start();
   		
		}
			break;
		case 6:
		{
   		 mp=MediaPlayer.create(Vehical.this,R.raw.ambulance1);  
   		 mp.start();
   		
		}
			break;
		case 7:
		{
   		 mp=MediaPlayer.create(Vehical.this,R.raw.ambulance2);  
   		 mp.start();
   		
		}
			break;
		case 8:
		{
   		 mp=MediaPlayer.create(Vehical.this,R.raw.ambulance3);  
   		 mp.start();
   		
		}
			break;
		case 9:
		{
   		 mp=MediaPlayer.create(Vehical.this,R.raw.police1);  
   		 mp.start();
   		
		}
			break;
		case 10:
		{
   		 mp=MediaPlayer.create(Vehical.this,R.raw.truck1);  
   		 mp.start();
   		
		}
			break;
		case 11:
		{
   		 mp=MediaPlayer.create(Vehical.this,R.raw.bus1);  
   		 mp.start();
   		
		}
			break;
		case 12:
		{
   		 mp=MediaPlayer.create(Vehical.this,R.raw.bus2);  
   		 mp.start();
   		
		}
			break;
		case 13:
		{
   		 mp=MediaPlayer.create(Vehical.this,R.raw.tractor);  
   		 mp.start();
   		
		}
			break;
		case 14:
		{
   		 mp=MediaPlayer.create(Vehical.this,R.raw.schoolbus);  
   		 mp.start();
   		
		}
			break;
		case 15:
		{
   		 mp=MediaPlayer.create(Vehical.this,R.raw.kidcycle);  
   		 mp.start();
   		
		}
			break;
		case 16:
		{
   		 mp=MediaPlayer.create(Vehical.this,R.raw.cycle);  
   		 mp.start();
   		
		}
			break;
		case 17:
		{
   		 mp=MediaPlayer.create(Vehical.this,R.raw.train1);  
   		 mp.start();
   		
		}
			break;
		case 18:
		{
   		 mp=MediaPlayer.create(Vehical.this,R.raw.ship);  
   		 mp.start();
   		
		}
			break;
		case 19:
		{
   		 mp=MediaPlayer.create(Vehical.this,R.raw.rickshaw);  
   		 mp.start();
   		
		}
			break;
		}

    	
    }
    
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event){
		
		switch(keyCode){
	            
	            case KeyEvent.KEYCODE_BACK:
	            	// Stops and releases the current sound before the default back handling closes
	            	// the screen.
	            	if(mp!=null){
					mp.stop();
					mp.release();}
				default:
					break;
	           }
	      return super.onKeyDown(keyCode, event);
	 }
    // The player is released when the screen is destroyed, so a sound is freed however the screen
    // closes, not only by the back key.
    @Override
    protected void onDestroy(){
    	if(mp!=null)
    		mp.release();
    	super.onDestroy();
    }
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    	super.onCreateContextMenu(menu, v, menuInfo);

    	// The cast holds because the menu was registered on a GridView, an AdapterView, whose menu
    	// info carries the pressed position.
    	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
    	// The position has to be kept here, because by the time an item is chosen only the
    	// MenuItem is passed in.
    	pos=info.position;//stores the position of clicked image of gridview for later use 
    	menu.setHeaderTitle("Context Menu");
    	// Both items share group 0, the grid's id and order 0, so onContextItemSelected can tell
    	// them apart only by title.
    	menu.add(0, v.getId(), 0, "Set As Ringtone");
    	menu.add(0, v.getId(), 0, "Set As Notification");
    }
	
    @Override
    public boolean onContextItemSelected(MenuItem item) {
    	// Stays false when neither title matches, so other menu items are reported as not handled.
    	boolean retVal = false;
    	if (item.getTitle() == "Set As Ringtone"){
    		setSound(0);
    		retVal = true;
    	} else if(item.getTitle() == "Set As Notification") {
    		setSound(1);
    		retVal = true;
    	} 
    	return retVal;
    }

	/**
	 * value 0 selects ringtone; any other value selects notification. pos then picks the file name
	 * and raw resource. For example, pos 6 with value 0 saves ambulance1 as Ambulance.mp3 and
	 * shows "Saved As Ringtone".
	 */
	public void setSound(int value) {
		
		if(value==0){
				ringtone=true;
				notification=false;
    		notify="Saved As Ringtone";
			}
    		else{
    			ringtone=false;
				notification=true;
    			notify="Saved as Notification";
    		}
		// A pos outside 0 to 19 matches no case, so nothing is saved and no toast appears.
		switch(pos){
		case 0:
			{
				name="honk";
				
			if(savering(R.raw.honk))
				Toast.makeText(getApplicationContext(),notify, Toast.LENGTH_SHORT).show();
			else
					Toast.makeText(getApplicationContext(),"fail to"+notify, Toast.LENGTH_SHORT).show();		
			
			}
		
			break;
		case 1:
		{
			name="bong";
			
			if(savering(R.raw.bong08))
			Toast.makeText(getApplicationContext(),notify, Toast.LENGTH_SHORT).show();
		else
				Toast.makeText(getApplicationContext(),"fail to"+notify, Toast.LENGTH_SHORT).show();
		}
			break;
		case 2:
		{
			name="musicalhorn";
			
			if(savering(R.raw.musicalhorn))
			Toast.makeText(getApplicationContext(),notify, Toast.LENGTH_SHORT).show();
		else
				Toast.makeText(getApplicationContext(),"fail to"+notify, Toast.LENGTH_SHORT).show();
		}
			break;
			case 3:
			{
				name="anthorn";
				
				if(savering(R.raw.anthorn))
				Toast.makeText(getApplicationContext(),notify, Toast.LENGTH_SHORT).show();
			else
					Toast.makeText(getApplicationContext(),"fail to"+notify, Toast.LENGTH_SHORT).show();
			}
				break;
			case 4:
			{
				name="miatahorn";
				
				if(savering(R.raw.miatahorn))
				Toast.makeText(getApplicationContext(),notify, Toast.LENGTH_SHORT).show();
			else
					Toast.makeText(getApplicationContext(),"fail to"+notify, Toast.LENGTH_SHORT).show();
			}
				break;
			case 5:
			{
				name="truckhorn";
				
				if(savering(R.raw.truckhorn))
					Toast.makeText(getApplicationContext(),notify, Toast.LENGTH_SHORT).show();
				else
						Toast.makeText(getApplicationContext(),"fail to"+notify, Toast.LENGTH_SHORT).show();
			}
				break; 
			case 6:
			{
				// The file name is this text exactly, capitals included, so "Ambulance" and
				// "ambulance2" end up as differently cased files.
				name="Ambulance";
				
				if(savering(R.raw.ambulance1))
					Toast.makeText(getApplicationContext(),notify, Toast.LENGTH_SHORT).show();
				else
						Toast.makeText(getApplicationContext(),"fail to"+notify, Toast.LENGTH_SHORT).show();
			}
				break;
			case 7:
			{
				name="ambulance2";
				
				if(savering(R.raw.ambulance2))
					Toast.makeText(getApplicationContext(),notify, Toast.LENGTH_SHORT).show();
				else
						Toast.makeText(getApplicationContext(),"fail to"+notify, Toast.LENGTH_SHORT).show();
			}
				break;
				case 8:
				{
					name="ambulance3";
					
					if(savering(R.raw.ambulance3))
						Toast.makeText(getApplicationContext(),notify, Toast.LENGTH_SHORT).show();
					else
							Toast.makeText(getApplicationContext(),"fail to"+notify, Toast.LENGTH_SHORT).show();
				}
					break; 
			
			case 9:
			{
				name="police";
				
				if(savering(R.raw.police1))
					Toast.makeText(getApplicationContext(),notify, Toast.LENGTH_SHORT).show();
				else
						Toast.makeText(getApplicationContext(),"fail to"+notify, Toast.LENGTH_SHORT).show();
			}
			break;
			case 10:
			{
				name="Truck1";
				
				if(savering(R.raw.truck1))
					Toast.makeText(getApplicationContext(),notify, Toast.LENGTH_SHORT).show();
				else
						Toast.makeText(getApplicationContext(),"fail to"+notify, Toast.LENGTH_SHORT).show();
			}
			break;
			case 11:
			{
				name="bus1";
				
				if(savering(R.raw.bus1))
					Toast.makeText(getApplicationContext(),notify, Toast.LENGTH_SHORT).show();
				else
						Toast.makeText(getApplicationContext(),"fail to"+notify, Toast.LENGTH_SHORT).show();
			}
			break;
			case 12:
			{
				name="bus2";
				
				if(savering(R.raw.bus2))

					Toast.makeText(getApplicationContext(),notify, Toast.LENGTH_SHORT).show();
				else
						Toast.makeText(getApplicationContext(),"fail to"+notify, Toast.LENGTH_SHORT).show();
			}
			break;
			case 13:
			{
				name="tractor";
				
				if(savering(R.raw.tractor))

					Toast.makeText(getApplicationContext(),notify, Toast.LENGTH_SHORT).show();
				else
						Toast.makeText(getApplicationContext(),"fail to"+notify, Toast.LENGTH_SHORT).show();
			}
			break;
			case 14:
			{
				name="Schoolbus";
				
				if(savering(R.raw.schoolbus))

					Toast.makeText(getApplicationContext(),notify, Toast.LENGTH_SHORT).show();
				else
						Toast.makeText(getApplicationContext(),"fail to"+notify, Toast.LENGTH_SHORT).show();
			}
			break;
			case 15:
			{
				name="kidcycle";
			
				if(savering(R.raw.kidcycle))
					Toast.makeText(getApplicationContext(),notify, Toast.LENGTH_SHORT).show();
				else
						Toast.makeText(getApplicationContext(),"fail to"+notify, Toast.LENGTH_SHORT).show();
			}
			break;
			case 16:
			{
				name="cycle";
				
				if(savering(R.raw.cycle))
					Toast.makeText(getApplicationContext(),notify, Toast.LENGTH_SHORT).show();
				else
						Toast.makeText(getApplicationContext(),"fail to"+notify, Toast.LENGTH_SHORT).show();
			}
			break;
			case 17:
			{
				name="Train";
				
				if(savering(R.raw.train1))
					Toast.makeText(getApplicationContext(),notify, Toast.LENGTH_SHORT).show();
				else
						Toast.makeText(getApplicationContext(),"fail to"+notify, Toast.LENGTH_SHORT).show();
			}
			break;
			case 18:
			{
				name="Ship";
				
				if(savering(R.raw.ship))
					Toast.makeText(getApplicationContext(),notify, Toast.LENGTH_SHORT).show();
				else
						Toast.makeText(getApplicationContext(),"fail to"+notify, Toast.LENGTH_SHORT).show();
			}
			break;
			case 19:
			{
				name="Rickshaw";
				
				if(savering(R.raw.rickshaw))
					Toast.makeText(getApplicationContext(),notify, Toast.LENGTH_SHORT).show();
				else
						Toast.makeText(getApplicationContext(),"fail to"+notify, Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	
	/**
	 * Shows a fixed toast and ignores its argument.
	 */
	public void function2(int value) {
		Toast.makeText(this, "function 2 called", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns false when reading, writing, the media-store insert or setting the default fails,
	 * and true only when all steps succeed. It relies on name, ringtone and notification having
	 * been set by setSound beforehand.
	 */
	public boolean savering(int ressound){
				
				InputStream fIn = getBaseContext()
		      .getResources()
		      .openRawResource(ressound);
					 int size = 0;
					 byte[] buffer;
					 try {
						// The buffer is sized from available() and filled by a single read call,
						// then the stream is closed.
						size = fIn.available();
				
					 buffer = new byte[size];
					 fIn.read(buffer);
					 fIn.close();
					 }
					 catch(IOException e){
						 // A read failure shows the exception text and returns before anything is
						 // written to storage.
						 Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
						 
						  return false;
					 }

						 File sdCard = Environment.getExternalStorageDirectory(); 
						 
						 // With name "honk" the file becomes <external
						 // storage>/media/audio/ringtones/honk.mp3.
						 File dir = new File (sdCard.getAbsolutePath() + "/media/audio/ringtones/"); 
						 String filename = "/"+name+".mp3";
						boolean isPresent = true;
						File file = new File(dir.toString());
						isPresent = file.exists();
						// Missing folders along the path are created, so the first save on a
						// device has a directory to write into.
						if(!isPresent)
						new File(dir.toString()).mkdirs();
						 // The stream is opened without append, so saving the same sound again
						 // overwrites the earlier file. try-with-resources closes it on every
						 // path.
						 try (FileOutputStream save = new FileOutputStream ( dir+filename )) {
							 save.write(buffer); 
							 save.flush(); 
							 
						} catch (FileNotFoundException e) {
							Toast.makeText(getApplicationContext(), e.toString(), 5).show();
							
							 return false;
						} catch (IOException e) {
							Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
							
						    
							return false;
						}
				    // Asks the media scanner to index the newly written file.
				    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + dir+filename)));
					// k points at the same file just written, and its absolute path is what the
					// media-store row records.
					File k = new File (dir, filename); 
				
					//columns and values describing the saved file
					ContentValues values = new ContentValues();
					
					values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
					// Every saved tone gets this same title, whichever sound it came from.
					values.put(MediaStore.MediaColumns.TITLE, "Sound Entertainment");
					values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
					values.put(MediaStore.Audio.Media.ARTIST, "toneworks ");
					// Exactly one of these two flags is true, as set by setSound.
					values.put(MediaStore.Audio.Media.IS_RINGTONE, ringtone);
					values.put(MediaStore.Audio.Media.IS_NOTIFICATION, notification);
					// Each saved file is also marked as an alarm sound and kept out of the music
					// list, whichever flag setSound chose.
					values.put(MediaStore.Audio.Media.IS_ALARM, true);
					values.put(MediaStore.Audio.Media.IS_MUSIC, false);
					//pushing file into media lib
					ContentResolver mCr=getContentResolver();
					// Picks the internal or external audio table from the file's path, so the row
					// goes to the table that matches where the file was written.
					Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());
					
					// newUri is the row that gets set as the default tone. If insert returns null,
					// no row was added, so the default is left as it is and false is returned.
					Uri newUri = mCr.insert(uri, values);
					if(newUri==null)
						return false;
					
					//adding file as default ringtone or notification
					try {
						// The ringtone flag picks which default tone is replaced, matching the
						// choice made in setSound.
						if(ringtone){
						    RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE,newUri);
						}
						else{
							RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION,newUri);
						
						}
					} catch (Throwable t) {
						 // Any error from setting the default reports failure, but the file and
						 // its media-store row stay in place.
						 return false;
					}
					
			return true;
			}
	
}
