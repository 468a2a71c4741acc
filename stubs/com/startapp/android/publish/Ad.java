/* Stand-in for the StartApp ad SDK: an ad service is not rebuilt here. */
package com.startapp.android.publish;

/** A received ad. */
public class Ad {
}
