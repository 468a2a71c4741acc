/*
 * Finds the launcher activity through the package manager rather than naming it, so it follows
 * whatever the manifest declares. Native graphics mode makes drawing the decor view produce real
 * pixels for the saved picture.
 */
package com.selnotro.lwp;

import java.io.FileOutputStream;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, through its launcher activity, prints what the screen shows
 * and writes its picture to target/launcher.png. Run with: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

  @Test
  @SuppressWarnings("unchecked")
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // getLaunchIntentForPackage returns null when no activity handles the launcher intent, and the
    // next line would then throw.
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    // visible() attaches the window, so the decor view is measured and laid out. That gives the
    // non-zero width and height that Bitmap.createBitmap requires.
    Activity activity = Robolectric.buildActivity(launcher, intent).setup().visible().get();
    View window = activity.getWindow().getDecorView();
    print(window);
    Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(picture));
    // The target directory must already exist, as it does after a Maven build, or this throws
    // FileNotFoundException.
    FileOutputStream out = new FileOutputStream("target/launcher.png");
    picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    out.close();
    System.out.println("picture: target/launcher.png");
  }

  private static void print(View view) {
    // A view that is not visible skips its whole subtree, so only what is on screen is printed.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Buttons extend TextView, so their labels are printed here too, under their own class name.
    if (view instanceof TextView) {
      System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
