/*
 * Stand-in for the android-gif-drawable library, whose decoder is native Android code: this one
 * hands the decoding on to Glide's pure-Java gifdecoder.
 */
package pl.droidsonroids.gif;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

/**
 * A GIF read from the assets. Its level is the time in hundredths of a second; it shows the frame
 * that plays at that time, looping over the GIF's total duration.
 */
public class GifDrawable extends Drawable {
  private final Bitmap[] frames;
  /** The time in milliseconds at which each frame ends. */
  private final int[] frameEnds;
  private final int width;
  private final int height;
  private int frame;
  private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

  public GifDrawable(AssetManager assets, String name) throws IOException {
    InputStream in = assets.open(name);
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    for (int n; (n = in.read(buffer)) > 0;) {
      bytes.write(buffer, 0, n);
    }
    in.close();
    byte[] data = bytes.toByteArray();
    GifHeader header = new GifHeaderParser().setData(data).parseHeader();
    if (header.getStatus() != GifDecoder.STATUS_OK || header.getNumFrames() == 0) {
      throw new IOException("not a GIF: " + name);
    }
    StandardGifDecoder decoder = new StandardGifDecoder(new Bitmaps(), header, ByteBuffer.wrap(data));
    width = header.getWidth();
    height = header.getHeight();
    frames = new Bitmap[header.getNumFrames()];
    frameEnds = new int[frames.length];
    int time = 0;
    for (int i = 0; i < frames.length; i++) {
      decoder.advance();
      frames[i] = decoder.getNextFrame();
      time += decoder.getDelay(i);
      frameEnds[i] = time;
    }
  }

  @Override
  protected boolean onLevelChange(int level) {
    int total = frameEnds[frames.length - 1];
    int time = total == 0 ? 0 : level * 10 % total;
    int next = 0;
    while (next < frames.length - 1 && frameEnds[next] <= time) {
      next++;
    }
    boolean changed = next != frame;
    frame = next;
    invalidateSelf();
    return changed;
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.drawBitmap(frames[frame], null, getBounds(), paint);
  }

  @Override
  public int getIntrinsicWidth() {
    return width;
  }

  @Override
  public int getIntrinsicHeight() {
    return height;
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  /** Gives the decoder new bitmaps and arrays, so that every frame keeps its own bitmap. */
  private static class Bitmaps implements GifDecoder.BitmapProvider {
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
      return Bitmap.createBitmap(width, height, config);
    }

    public void release(Bitmap bitmap) {
    }

    public byte[] obtainByteArray(int size) {
      return new byte[size];
    }

    public void release(byte[] bytes) {
    }

    public int[] obtainIntArray(int size) {
      return new int[size];
    }

    public void release(int[] array) {
    }
  }
}
