/*
 * Plays a sports sound for each of eight buttons on the sports layout. onCreate first inflates the
 * layout, then pairs each raw sound with the button of matching id, creating one MediaPlayer per
 * sound up front and letting that button's click listener start it. The players are gathered into
 * the players array, which onDestroy walks to release each one.
 */
package com.alrelor.multisounds;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Sports extends Activity{
	/**
	 * Holds the eight players in button order; assigned at the end of onCreate and read only by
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
	private Button bn8;
	
	private Button bn10;


   
	private Button bn9;

	@Override
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		// Must come before any findViewById, which looks up the buttons in this layout.
		setContentView(R.layout.sports);
		
		
		// Created once here rather than on each click; MediaPlayer.create returns null when the
		// sound can't be prepared, which is why onDestroy checks each entry for null.
		final MediaPlayer mp = MediaPlayer.create(this, R.raw.basket);		
		bn1 = findViewById(R.id.basket);		
		bn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each button has its own player, so different sounds can overlap; pressing again
				// while this sound plays has no effect, and pressing after it finishes plays it
				// again from the start.
				mp.start();
			}
		});
		
		final MediaPlayer mp2 = MediaPlayer.create(this, R.raw.hockey);		
		bn2 = findViewById(R.id.hockey);		
		bn2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp2.start();
			}
		});
		
		final MediaPlayer mp3 = MediaPlayer.create(this, R.raw.billar);		
		bn3 = findViewById(R.id.billar);		
		bn3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp3.start();
			}
		});
		
		final MediaPlayer mp4 = MediaPlayer.create(this, R.raw.bolos);		
		bn4 = findViewById(R.id.bolos);		
		bn4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp4.start();
			}
		});
		
		
		final MediaPlayer mp5 = MediaPlayer.create(this, R.raw.toros);		
		bn5 = findViewById(R.id.toros);		
		bn5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp5.start();
			}
		});
		
		final MediaPlayer mp6 = MediaPlayer.create(this, R.raw.beisbol);		
		bn6 = findViewById(R.id.beisbol);		
		bn6.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp6.start();
			}
		});
		
		final MediaPlayer mp7 = MediaPlayer.create(this, R.raw.futbol);		
		bn7 = findViewById(R.id.futbol);		
		bn7.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp7.start();
			}
		});
		
		final MediaPlayer mp8 = MediaPlayer.create(this, R.raw.buceo);		
		bn8 = findViewById(R.id.buceo);		
		bn8.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp8.start();
			}
		});
		// Kept so that onDestroy can release them.
		players = new MediaPlayer[] {mp, mp2, mp3, mp4, mp5, mp6, mp7, mp8};
		
	
		
		
		
	}

	@Override
	protected void onDestroy(){
		// Frees the native resources of each player; a released player can't be started again, so
		// this belongs here, after the screen is gone.
		for (MediaPlayer player : players) {
			if (player != null) {
				player.release();
			}
		}
		super.onDestroy();
	}
}
