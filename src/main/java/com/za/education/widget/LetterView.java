/*
 * A vertical index strip of 27 clickable labels, A to Z followed by #, that reports the tapped
 * label's text through OnLetterSelectListener.
 */
package com.za.education.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LetterView extends LinearLayout {

    private Context context;
    private OnLetterSelectListener characterListener;


    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        addLetterViews();
    }

    private void addLetterViews() {
        // Letters are added in order, so child 0 is A and child 26 is #.
        for (char c = 'A'; c <= 'Z'; c++) {
            addView(createLetterView("" + c));
        }
        addView(createLetterView("#"));
    }

    private TextView createLetterView(final String letter) {
        // With equal weight 1 and MATCH_PARENT height, the 27 labels share the strip's height
        // equally.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
        TextView textView = new TextView(context);
        textView.setTextSize(10);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setClickable(true);
        textView.setText(letter);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are ignored; the listener is read on each tap, so
                // it can be replaced at any time.
                if (characterListener != null) {
                    characterListener.onLetterSelect(letter);
                }
            }
        });
        return textView;
    }

    public void setCharacterListener(OnLetterSelectListener listener) {
        this.characterListener = listener;
    }

    public interface OnLetterSelectListener {
        void onLetterSelect(String letter);
    }

}
