/*
 * Ad event listener that holds the main activity passed to it; its close callback takes no action.
 */
package com.bralevel.colorfulpartyligths;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener{

    final MainActivity activity;

    AdClosedListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAdClosed(){
    }

}
