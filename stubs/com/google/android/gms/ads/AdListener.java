// Stand-in for the mobile ads SDK's AdListener: no ad service is rebuilt here.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
