package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Google ad service: initialize does nothing, and no ad ever loads. */
public class MobileAds {
	public static void initialize(Context context, String appId) {
	}
}
