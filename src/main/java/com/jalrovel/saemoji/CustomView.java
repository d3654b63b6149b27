/*
 * Compound view that inflates a layout holding a title and a horizontally scrolling three-row
 * emoji grid, and sizes the grid from a stored height. The constructors run init first so that
 * mTitle exists before the XML title attribute is applied. Callers then fill the grid through
 * setAdapter and may replace the title with setTitle.
 */
package com.jalrovel.saemoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovel.saemoji.activity.SplashActivity;
import com.jalrovel.saemoji.adapters.RecyclerViewAdapter;

public class CustomView extends LinearLayout {
    private RecyclerView recyclerView;
    private TextView mTitle;

    public CustomView(Context context) {
        super(context);
        init(context);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

        // An absent title yields null, which leaves the TextView empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomView);
        String title = a.getString(R.styleable.CustomView_title);
        mTitle.setText(title);
        a.recycle();
    }

    public CustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomView);
        String title = a.getString(R.styleable.CustomView_title);
        mTitle.setText(title);
        a.recycle();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setAdapter(RecyclerViewAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    private void init(Context context) {
        inflate(context, R.layout.custom_view, this);
        mTitle = findViewById(R.id.title);
        recyclerView = findViewById(R.id.view);
        SharedPreferences userInfo =  context.getSharedPreferences(SplashActivity.TAG, Context.MODE_PRIVATE);
        // Height is read in pixels from the SplashActivity.TAG preferences under the HEIGHT key,
        // falling back to 250 when nothing was saved. It is written into the inflated view's
        // existing layout params, so this step must follow inflation.
        recyclerView.getLayoutParams().height = userInfo.getInt(SplashActivity.HEIGHT,250);
        recyclerView.setHasFixedSize(true);
        // With horizontal orientation the span count of 3 means three rows, filled column by
        // column as the user scrolls sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false));
    }
}
