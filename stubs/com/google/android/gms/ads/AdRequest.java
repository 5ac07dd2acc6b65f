// Stand-in for the mobile ads SDK's AdRequest: no ad service is rebuilt here. It carries no data.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
