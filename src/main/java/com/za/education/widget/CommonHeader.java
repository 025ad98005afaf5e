/*
 * Inflates the shared list pull-to-refresh header layout into itself at construction; only
 * attribute-taking constructors exist, so it is meant to be created from XML layouts.
 */
package com.za.education.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.za.education.R;

public class CommonHeader extends RelativeLayout {


    public CommonHeader (Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public CommonHeader (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }


    public void inflateLayout(Context context){
        inflate(context, R.layout.layout_recyclerview_refresh_header, this);

    }


}
