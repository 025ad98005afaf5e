/*
 * An edit text that draws a red horizontal rule under each line of its text, on top of the normal
 * drawing.
 */
package com.za.education.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LineEditText extends AppCompatEditText {

    private Paint paint;

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        //画笔类型为线,描边
        paint.setStyle(Paint.Style.STROKE);
        //画笔的颜色
        paint.setColor(Color.RED);
        //抗锯齿
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //获取当前文本的行数
        int lineTotalCount = getLineCount();

        //参数getLineHeight():每行文本的高度
        int yLine = 0;
        int lineHeight = getLineHeight();
        // One rule per text line at multiples of the line height across the full width: 3 lines at
        // 40 px give rules at y = 40, 80 and 120. A line count of 0 draws nothing.
        while (yLine < lineTotalCount) {
            yLine++;
            //画线
            canvas.drawLine(0f, yLine * lineHeight, getWidth(), yLine * lineHeight, paint);
        }
    }
}
