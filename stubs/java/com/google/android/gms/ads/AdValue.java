// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

public class AdValue {
	private final long valueMicros;

	public AdValue(long valueMicros) { this.valueMicros = valueMicros; }
	public String getCurrencyCode() { return "USD"; }
	public long getValueMicros() { return valueMicros; }
}
