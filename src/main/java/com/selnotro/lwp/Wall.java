/*
 * Runs a live wallpaper that plays the bundled asset "anim.gif" as a GifDrawable. Each engine
 * redraws on its handler at the frame rate taken from the shared preferences. It draws the GIF
 * only once calcMatrix has succeeded for the current surface size and visible period. Until then
 * it draws a slowly turning white line on black and retries calcMatrix each frame. Visibility
 * changes start and stop the loop, and surface changes force the layout to be worked out again.
 */
package com.selnotro.lwp;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class Wall extends WallpaperService {
    public Wall() {
    }

    private class WallEngine extends Engine {

		
		/**
		 * Stays null if the asset cannot be read, and then calcMatrix always returns early, so
		 * only the placeholder line is drawn.
		 */
		Drawable gif = null;
		long started = 0;
		int screenWidth = 0;
		int screenHeight = 0;
		boolean matrixUpdated = false;
		/**
		 * Milliseconds between frames, set to 1000 divided by the fps preference; the default of
		 * 20 gives 50.
		 */
		int delay = 0;
		int imageScale = 0;
		int speedScale = 0;
		Matrix matrix = new Matrix();
		int offsetX = 0;
		int offsetY = 0;
		/**
		 * False only for scale mode 2, where the image is stretched to the whole screen, so the
		 * black clear is not needed.
		 */
		boolean cleanBg = true;
		
		private final Handler handler = new Handler();
	    private final Runnable drawRunner = new Runnable() {
			@Override
			public void run() {
				draw();
				
				
			}
	    };
	    public WallEngine() {
			try {
				gif = new GifDrawable(getAssets(), "anim.gif");
			
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		/**
		 * Works out the matrix and centering offsets for the scale mode and sets matrixUpdated,
		 * which is what lets draw() paint the GIF. It needs a loaded GIF, a known surface size and
		 * a nonzero started time.
		 */
		private void calcMatrix() {
			matrix.reset();
			if (gif==null || screenHeight==0 || screenWidth==0 || started==0){
				return;
			}
			
			int newImgHeight=1;
			int newImgWidth=1;
			int imgHeight = gif.getMinimumHeight();
			int imgWidth = gif.getMinimumWidth();
			boolean imageVertical = (imgWidth<imgHeight);
			boolean screenVertical = (screenWidth<screenHeight);
			
			// If the image and the screen differ in orientation, the image is turned by -90
			// degrees. It is then shifted down by its old width so that it lies back in positive
			// coordinates, and its width and height are swapped.
			if (imageVertical!=screenVertical){
				matrix.postRotate(-90);
				matrix.postTranslate(0, imgWidth);
				int tmp = imgWidth;
				imgWidth = imgHeight;
				imgHeight = tmp;
			}
			
			
			cleanBg = true;
			float scale = 1f;
			switch (imageScale){
				// Cover mode takes the larger ratio. A 480x800 image on a 1080x1920 screen uses
				// max(2.25, 2.4) = 2.4, giving 1152x1920 and offsetX = -36.
				case 4:
					scale = Math.max((float)screenWidth/(float)imgWidth, 
							(float)screenHeight/(float)imgHeight);
					matrix.postScale(scale,scale);
					newImgWidth = (int)(imgWidth * scale);
					newImgHeight = (int)(imgHeight * scale);
					break;
				// Fit mode takes the smaller ratio. The same example uses 2.25, giving 1080x1800
				// and offsetY = 60.
				case 3:
					scale = Math.min((float)screenWidth/(float)imgWidth, 
							(float)screenHeight/(float)imgHeight);
					matrix.postScale(scale,scale);
					newImgWidth = (int)(imgWidth * scale);
					newImgHeight = (int)(imgHeight * scale);
					break;
				case 1:
					newImgWidth = imgWidth;
					newImgHeight = imgHeight;
					break;
				case 2:
					matrix.postScale((float)screenWidth/(float)imgWidth, 
							(float)screenHeight/(float)imgHeight);
					cleanBg = false;
					newImgWidth = screenWidth;
					newImgHeight = screenHeight;
					break;
				// Unknown modes keep the 1x1 size, so the offsets are about half the screen.
				default:
					break;
			}
			
			offsetX = (screenWidth-newImgWidth)/2;
			offsetY = (screenHeight-newImgHeight)/2;
			
			matrix.postTranslate(offsetX,offsetY);
			matrixUpdated = true;
			gif.setBounds(new Rect(0, 0, gif.getMinimumWidth(), gif.getMinimumHeight()));
		}
		/**
		 * Reads the preferences again on each show, so settings changes take effect when the
		 * wallpaper becomes visible.
		 */
		public void onVisibilityChanged(boolean visible) {
			matrixUpdated = false;
			if (visible) {
				SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Wall.this);
				imageScale = Integer.valueOf(sp.getString("size", "2"));
				speedScale = Integer.valueOf(sp.getString("speed", "1"));
				String fpsString = sp.getString("fps", "20");
				delay = 1000/Integer.valueOf(fpsString);
				// This runs before started is set, so after a hide it returns early. draw() then
				// shows the placeholder line for one frame and calls calcMatrix again.
				calcMatrix();
				started = System.currentTimeMillis();
				handler.post(drawRunner);
			} else {
				handler.removeCallbacks(drawRunner);
				// A zero start time blocks calcMatrix until the next show.
				started = 0;
			}
		}

		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Stops the loop so that nothing tries to lock a canvas on a surface that is gone.
			handler.removeCallbacks(drawRunner);
		}
		
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
			screenWidth = width;
			screenHeight = height;
			// A new size makes the old layout invalid, so draw() falls back to the placeholder and
			// calls calcMatrix again.
			matrixUpdated = false;
			super.onSurfaceChanged(holder, format, width, height);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);
		}

		/**
		 * Paints one frame, then always schedules the next one after delay milliseconds. The loop
		 * runs until removeCallbacks stops it, even after a caught exception.
		 */
		private void draw() {
			Canvas canvas = null;
			SurfaceHolder holder = getSurfaceHolder();
			try {
				canvas = holder.lockCanvas();
				
				if (canvas != null && matrixUpdated ) {
					// draw the current animation frame
					long time = System.currentTimeMillis()/10;
					gif.setLevel((int)(time*speedScale%100000));
					if (cleanBg){
						canvas.drawColor(Color.BLACK);
					}
					canvas.concat(matrix);
					gif.draw(canvas);
				} else {
					Paint paint = new Paint();
					paint.setColor(Color.WHITE);
					paint.setStrokeWidth(2);
					
					int x = screenWidth/2;					
					int y = screenHeight/2;
					// The time is in tens of seconds, so the 400-pixel line about the screen
					// center makes one full turn in about 63 seconds.
					double time = System.currentTimeMillis()/10000.0;					
					int rx = (int)(200*Math.sin(time));
					int ry = (int)(200*Math.cos(time));
					if (canvas != null) {
						canvas.drawColor(Color.BLACK);
						canvas.drawLine(x-rx, y-ry, x+rx, y+ry,paint );
					}
					calcMatrix();
				}
			} catch (Exception e) {
			} finally {
				// The canvas is only unlocked if it was locked, whatever happened while drawing.
				if (canvas != null) {
					holder.unlockCanvasAndPost(canvas);
				}
			}
			
			handler.postDelayed(drawRunner, delay );
			Thread.yield();
		}

	}

	@Override
	public Engine onCreateEngine() {
		// Every engine the system asks for loads its own GIF and runs its own handler loop.
		return new WallEngine();
	}    
}
