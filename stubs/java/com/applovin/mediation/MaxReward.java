// Stand-in for the AppLovin MAX SDK.
package com.applovin.mediation;

public class MaxReward {
	public int getAmount() { return 5; }
}
