package com.alrelor.multisounds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Main screen of sound categories, where each button opens the screen of its category.
 */
public class Catsounds extends Activity{
	private Button bn5;
	private Button bn7;

	@Override
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		// setContentView must come before findViewById; without the layout no button is found and
		// setting its listener fails on null.
		setContentView(R.layout.categorysounds);
		
		
		// button1 to button7 follow the categories of the strings (animals, machines_and_objects,
		// games, nature, sports, home, transports); only sports and transports have a screen.
		bn5 = findViewById(R.id.button5);		
		bn5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Catsounds is not finished here, so it stays beneath the opened category screen.
				Intent openSports = new Intent(Catsounds.this, Sports.class);
				startActivity(openSports);
			}
		});
		
		bn7 = findViewById(R.id.button7);		
		bn7.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent openTransports = new Intent(Catsounds.this, Transports.class);
				startActivity(openTransports);
			}
		});
		
	}
}
