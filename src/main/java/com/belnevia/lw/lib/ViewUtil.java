package com.belnevia.lw.lib;

import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds views by their tag, so that layouts need no ids.
 */
public class ViewUtil {

  /**
   * Returns every view under group, depth first, whose tag equals tag.
   */
  public static List<View> getViewsByTag(ViewGroup group, String tag) {
    List<View> views = new ArrayList<View>();
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (tag.equals(child.getTag())) {
        views.add(child);
      }
      if (child instanceof ViewGroup) {
        views.addAll(getViewsByTag((ViewGroup) child, tag));
      }
    }
    return views;
  }
}
