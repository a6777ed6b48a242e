/*
 * Plays a transport sound for each of seven buttons on the transports layout. onCreate inflates
 * the layout, creates one MediaPlayer per raw sound, and gives the button of matching id a click
 * listener that starts it. The players are then stored so onDestroy can release them when the
 * screen closes.
 */
package com.alrelor.multisounds;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Transports extends Activity{
	/**
	 * Holds the seven players in button order; assigned at the end of onCreate and read only by
	 * onDestroy.
	 */
	private MediaPlayer[] players;
	private Button bn1;
	private Button bn2;
	private Button bn3;
	private Button bn4;
	private Button bn5;
	private Button bn6;
	private Button bn7;
	
	
	 private Button bn9;
	    private Button bn10;
	

	@Override
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		// Must come before any findViewById, which looks up the buttons in this layout.
		setContentView(R.layout.transports);
		
		
		// MediaPlayer.create prepares the sound now and returns null if it can't, hence the null
		// check in onDestroy.
		final MediaPlayer mp = MediaPlayer.create(this, R.raw.metro);		
		bn1 = findViewById(R.id.metro);		
		bn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Pressing while this sound still plays has no effect; once it has finished, a
				// press replays it from the start.
				mp.start();
			}
		});
		
		final MediaPlayer mp2 = MediaPlayer.create(this, R.raw.helicoptero);		
		bn2 = findViewById(R.id.helicoptero);		
		bn2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp2.start();
			}
		});
		
		final MediaPlayer mp3 = MediaPlayer.create(this, R.raw.camion);		
		bn3 = findViewById(R.id.camion);		
		bn3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp3.start();
			}
		});
		
		final MediaPlayer mp4 = MediaPlayer.create(this, R.raw.porche);		
		bn4 = findViewById(R.id.porche);		
		bn4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp4.start();
			}
		});
		
		
		final MediaPlayer mp5 = MediaPlayer.create(this, R.raw.barco);		
		bn5 = findViewById(R.id.barco);		
		bn5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp5.start();
			}
		});
		
		final MediaPlayer mp6 = MediaPlayer.create(this, R.raw.autobus);		
		bn6 = findViewById(R.id.autobus);		
		bn6.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp6.start();
			}
		});
		
		final MediaPlayer mp7 = MediaPlayer.create(this, R.raw.avion);		
		bn7 = findViewById(R.id.avion);		
		bn7.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp7.start();
			}
		});
		// Kept so that onDestroy can release them.
		players = new MediaPlayer[] {mp, mp2, mp3, mp4, mp5, mp6, mp7};
		
	
		
		
		
	}

	@Override
	protected void onDestroy(){
		// Release frees each player's native resources; after it, the players can't be started
		// again.
		for (MediaPlayer player : players) {
			if (player != null) {
				player.release();
			}
		}
		super.onDestroy();
	}
}
