// Stand-in for the AppLovin MAX SDK.
package com.applovin.mediation;

public class MaxAd {
	public double getRevenue() { return 0.015; }
	public String getNetworkName() { return "AppLovin"; }
}
