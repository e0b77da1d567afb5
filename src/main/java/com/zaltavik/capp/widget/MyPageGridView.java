/*
 * Splits a flat item list into grid pages shown in a ViewPager. setRateViewPager sets the page
 * shape and is best called before setData, because each page reads pageSize, columns and data only
 * when it is built. The adapter's count and createPage share the same arithmetic to map page, row
 * and column to a list index, and each cell's click reports that index. onMeasure gives the pager
 * the height of its tallest built page.
 */
package com.zaltavik.capp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.CustomModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged icon grid (home categories): each page holds pageSize cells in rows of `columns`, each
 * cell an icon over a title; swiping moves between pages. Clicks report the item's index in the
 * whole list. Its height is that of one page.
 */
public class MyPageGridView extends ViewPager {

    /**
     * Defaults give two rows of five cells per page.
     */
    private int pageSize = 10;
    private int columns = 5;
    /**
     * Never null: setData swaps null for an empty list, which yields zero pages.
     */
    private List<CustomModel> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MyPageGridView(Context context) {
        super(context);
    }

    public MyPageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param pageSize cells per page, e.g. 10
     * @param columns  cells per row, e.g. 5
     */
    public void setRateViewPager(int pageSize, int columns) {
        this.pageSize = pageSize;
        this.columns = columns;
    }

    public void setData(List<CustomModel> data) {
        this.data = data == null ? new ArrayList<CustomModel>() : data;
        // A new adapter on every call replaces all pages built from the old list.
        setAdapter(new GridPagerAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ViewPager does not wrap its pages, so the height is taken from the tallest page.
        int height = 0;
        // Only pages already attached are measured; before any exist height stays 0 and the
        // parent's spec is used as given.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // UNSPECIFIED height lets each page report its natural height, while the real width
            // lets cells split it.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // An exact height from the layout wins; otherwise pages of 140 and 150 px fix the pager at
        // 150.
        if (height > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private View createPage(ViewGroup container, int page) {
        Context context = container.getContext();
        LinearLayout pageView = new LinearLayout(context);
        pageView.setOrientation(LinearLayout.VERTICAL);
        // Ceiling division: pageSize 10 and columns 4 give 3 rows, the last holding two real
        // slots.
        int rows = (pageSize + columns - 1) / columns;
        for (int row = 0; row < rows; row++) {
            LinearLayout rowView = new LinearLayout(context);
            rowView.setOrientation(LinearLayout.HORIZONTAL);
            for (int column = 0; column < columns; column++) {
                // Index in the whole list: page 1, row 1, column 2 with pageSize 10 and columns 5
                // is 10 + 5 + 2 = 17.
                final int index = page * pageSize + row * columns + column;
                View cell = LayoutInflater.from(context).inflate(R.layout.widget_page_grid_item, rowView, false);
                // Zero width with weight 1 splits the row evenly, invisible cells included.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                rowView.addView(cell, params);
                // The second test hides slots past pageSize: with pageSize 10 and columns 4, row 2
                // column 2 would map to index 10, which belongs to the next page.
                if (index < data.size() && row * columns + column < pageSize) {
                    CustomModel item = data.get(index);
                    ((TextView) cell.findViewById(R.id.tv_grid_title)).setText(item.getTitle());
                    ImageLoader.load(context, item.getIconUrl(), cell.findViewById(R.id.iv_grid_icon));
                    cell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Read at click time, so a listener set after setData still gets
                            // clicks.
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(index);
                            }
                        }
                    });
                } else {
                    // Empty cells keep the columns of a short last row aligned.
                    cell.setVisibility(View.INVISIBLE);
                }
            }
            pageView.addView(rowView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return pageView;
    }

    private class GridPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Ceiling division: 23 items at 10 per page give 3 pages; a pageSize of 0 or less
            // yields no pages.
            return pageSize <= 0 ? 0 : (data.size() + pageSize - 1) / pageSize;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = createPage(container, position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are not reused; a removed page is rebuilt from data when the pager needs it
            // again.
            container.removeView((View) object);
        }
    }

    public interface OnItemClickListener {
        /**
         * @param pos index of the item in the list given to setData
         */
        void onItemClick(int pos);
    }
}
