package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Facebook interstitial ad: plain, loadAd never loads one and show shows nothing. */
public class InterstitialAd implements Ad {
	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
	}

	public void loadAd() {
	}

	public void show() {
	}
}
