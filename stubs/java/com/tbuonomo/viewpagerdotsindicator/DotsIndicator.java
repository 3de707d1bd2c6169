// Stands in for com.tbuonomo.viewpagerdotsindicator.DotsIndicator (a page-indicator view), which no registry here serves: one dot per page, the current one highlighted.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class DotsIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotSpacing;
    private int dotColor = Color.LTGRAY;
    private int selectedDotColor = Color.DKGRAY;
    private int pageCount;
    private int currentPage;

    private ViewPager2 pager;
    private RecyclerView.Adapter<?> adapter;

    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        // Only a page selection moves the highlight. The library also follows scroll progress,
        // stretching dots while the user swipes between pages.
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            invalidate();
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            refreshPages();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshPages();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshPages();
        }
    };

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are passed only to View. The library's XML attributes, such as dotsColor,
     * selectedDotColor, dotsSize and dotsSpacing, are never read, so every dot starts with the
     * fixed sizes and gray colours below.
     */
    public DotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        dotRadius = 4f * density;
        dotSpacing = 8f * density;
    }

    /** Shows the pages of pager, following its current page and its adapter's page count. */
    public void attachTo(ViewPager2 viewPager) {
        if (pager != null) pager.unregisterOnPageChangeCallback(pageCallback);
        if (adapter != null) adapter.unregisterAdapterDataObserver(dataObserver);
        pager = viewPager;
        adapter = viewPager.getAdapter();
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
        viewPager.registerOnPageChangeCallback(pageCallback);
        currentPage = viewPager.getCurrentItem();
        refreshPages();
    }

    private void refreshPages() {
        pageCount = adapter == null ? 0 : adapter.getItemCount();
        if (pager != null) currentPage = pager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setDotsColor(int color) {
        dotColor = color;
        invalidate();
    }

    public void setSelectedDotColor(int color) {
        selectedDotColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(pageCount * 2 * dotRadius + Math.max(0, pageCount - 1) * dotSpacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * dotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount == 0) return;
        float total = pageCount * 2 * dotRadius + (pageCount - 1) * dotSpacing;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + Math.max(0f, (contentWidth - total) / 2f) + dotRadius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPage ? selectedDotColor : dotColor);
            // The selected dot is drawn at 1.25 times the radius. The library instead widens the
            // selected dot by its width factor.
            canvas.drawCircle(x, y, i == currentPage ? dotRadius * 1.25f : dotRadius, paint);
            x += 2 * dotRadius + dotSpacing;
        }
    }
}
