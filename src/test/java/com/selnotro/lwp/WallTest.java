package com.selnotro.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;

import com.android.internal.view.BaseSurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class WallTest {

  private WallpaperService.Engine shown(String size, int width, int height) {
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("size", size).putString("speed", "2").putString("fps", "25").commit();
    WallpaperService.Engine engine = Robolectric.setupService(Wall.class).onCreateEngine();
    engine.onSurfaceChanged(null, 0, width, height);
    engine.onVisibilityChanged(true);
    return engine;
  }

  private static Object field(Object engine, String name) throws Exception {
    Field field = engine.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(engine);
  }

  /** Works the layout out as draw() does on its next frame, and returns where the GIF lands. */
  private static RectF placed(WallpaperService.Engine engine) throws Exception {
    Method calcMatrix = engine.getClass().getDeclaredMethod("calcMatrix");
    calcMatrix.setAccessible(true);
    calcMatrix.invoke(engine);
    assertTrue((Boolean) field(engine, "matrixUpdated"));
    RectF placed = new RectF(((Drawable) field(engine, "gif")).getBounds());
    ((Matrix) field(engine, "matrix")).mapRect(placed);
    return placed;
  }

  @Test
  public void showReadsSettingsAndDrawsAtFpsUntilHidden() throws Exception {
    WallpaperService.Engine engine = shown("3", 1080, 1920);
    assertEquals(48, ((Drawable) field(engine, "gif")).getMinimumWidth());
    assertEquals(3, field(engine, "imageScale"));
    assertEquals(2, field(engine, "speedScale"));
    assertEquals(40, field(engine, "delay"));
    // Shown for the first time, the layout is still unknown: the placeholder line is drawn.
    assertFalse((Boolean) field(engine, "matrixUpdated"));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(SystemClock.uptimeMillis() + 40, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
    engine.onVisibilityChanged(false);
    assertEquals(0, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
  }

  @Test
  public void drawPaintsTheGifThroughTheMatrix() throws Exception {
    WallpaperService.Engine engine = shown("3", 1080, 1920);
    Matrix applied = new Matrix();
    Canvas canvas = new Canvas() {
      @Override
      public void concat(Matrix matrix) {
        applied.postConcat(matrix);
      }
    };
    ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
    ((BaseSurfaceHolder) engine.getSurfaceHolder()).mSurface = new Surface() {
      @Override
      public Canvas lockCanvas(Rect dirty) {
        return canvas;
      }

      @Override
      public void unlockCanvasAndPost(Canvas posted) {
      }
    };
    // The first frame draws the placeholder and works out the layout; the next draws the GIF.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
    RectF placed = new RectF(((Drawable) field(engine, "gif")).getBounds());
    applied.mapRect(placed);
    assertEquals(new RectF(0, 60, 1080, 1860), placed);
    // The level is the play time, and a negative one would stop the GIF on its first frame.
    assertTrue(((Drawable) field(engine, "gif")).getLevel() >= 0);
  }

  @Test
  public void sizeModesPlaceTheGifAndTurnItToTheScreen() throws Exception {
    // anim.gif is 48x80, the shape of the 480x800 image in Wall's comments.
    assertEquals(new RectF(516, 920, 564, 1000), placed(shown("1", 1080, 1920)));
    assertEquals(new RectF(0, 0, 1080, 1920), placed(shown("2", 1080, 1920)));
    assertEquals(new RectF(0, 60, 1080, 1860), placed(shown("3", 1080, 1920)));
    assertEquals(new RectF(-36, 0, 1116, 1920), placed(shown("4", 1080, 1920)));
    // A landscape screen turns the portrait GIF to 80x48 before fitting it.
    assertEquals(new RectF(60, 0, 1860, 1080), placed(shown("3", 1920, 1080)));
  }
}
