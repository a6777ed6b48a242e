package com.alrelor.multisounds;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

/** Splash screen de MultiSounds */

public class SplashScreenMultiSounds extends Activity {
	/* Este timepo define cuanto tiempo estara el splash antes
	de dar paso a la pantalla principal */
	
	// Este timepo define cuanto tiempo estara el splash antes de dar paso a la pantalla principal de la aplicacion.
	// En este caso serian alrededor de 10 segundos
	
	private final static int SPLASH_TIME = 10000;
	
	// Holds the delayed opening of Catsounds, so that Back can cancel it.
	private final Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		//SetPhone mode in portrait
		//Modo pantalla
		super.onCreate(savedInstanceState);
		// Portrait is requested before the layout is set, so the splash is inflated in that
		// orientation.
		setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.splashmultisounds);
		
		
		try{		
			//Configuramos el spash
			handler.postDelayed(new Runnable(){
				public void run(){
					// After SPLASH_TIME (10000 ms, about 10 seconds) the splash opens Catsounds
					// and finishes itself, so Back from there does not come back here.
					Intent openPrincipal = new Intent(SplashScreenMultiSounds.this, Catsounds.class);
					startActivity(openPrincipal);
					SplashScreenMultiSounds.this.finish();
				}
				
			}, SPLASH_TIME);
			
			
			new Handler().postDelayed(new Runnable(){
				public void run(){
				}
				
				}, SPLASH_TIME);
						
				
		}catch (Exception ie) {
			
		}
		
	}
	@TargetApi(Build.VERSION_CODES.ECLAIR)
	@Override
	public void onBackPressed(){
	//Utilizamos el boton back para salir
			handler.removeCallbacksAndMessages(null);
			finish();
			// finish() runs first; the default back handling then closes the activity as well.
			super.onBackPressed();
	}
	

}
