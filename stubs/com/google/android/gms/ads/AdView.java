/*
 * Stand-in for the ad service's banner: it loads and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** It shows nothing, so it takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /** The stand-in has no ad to load. */
    public void loadAd(AdRequest request) {
    }

    public void resume() {
    }

    /**
     * Does nothing; the library's banner pauses its ad.
     */
    public void pause() {
    }

    public void destroy() {
    }
}
