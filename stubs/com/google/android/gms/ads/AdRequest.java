// Stand-in for Google Mobile Ads, which no registry here serves: an ad request and its builder.
package com.google.android.gms.ads;

public class AdRequest {
	/** The request went through, but no ad was there to fill it. */
	public static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
