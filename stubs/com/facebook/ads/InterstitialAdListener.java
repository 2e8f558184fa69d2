package com.facebook.ads;

/** Stand-in for the Facebook ad service's listener: the callbacks the app implements. */
public interface InterstitialAdListener {
	void onError(Ad ad, AdError error);

	void onAdLoaded(Ad ad);

	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);

	void onAdClicked(Ad ad);

	void onLoggingImpression(Ad ad);
}
