package org.taptwo.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small working replacement for the ViewFlow library's indicator: a row of dots, one a page,
 * centred, the current page's filled and the others outlined.
 */
public class CircleFlowIndicator extends View {

    private final float radius;
    private final Paint active = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactive = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewFlow viewFlow;

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library reads radius and colours from the view's XML attributes; this stub ignores
        // them and fixes 4dp, white and light grey.
        radius = 4 * getResources().getDisplayMetrics().density;
        active.setColor(Color.WHITE);
        inactive.setColor(Color.LTGRAY);
        inactive.setStyle(Paint.Style.STROKE);
    }

    void setViewFlow(ViewFlow flow) {
        viewFlow = flow;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (4 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = viewFlow == null ? 0 : viewFlow.getViewsCount();
        float step = 3 * radius;
        float x = (getWidth() - (count - 1) * step) / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x + i * step, y, radius,
                    i == viewFlow.getSelectedItemPosition() ? active : inactive);
        }
    }
}
