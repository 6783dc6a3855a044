/*
 * Pages through a list of drawable resource ids. It builds one center-cropped ImageView per page
 * when the ViewPager asks for it and removes that view when the pager drops the page. The view
 * itself serves as the page key, which isViewFromObject matches by identity.
 */
package com.app.ofmstudio.presentation.dashboard.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Shows each drawable of the home feed full size in its own page.
 */
public class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    private final List<Integer> drawables;
    private final Context context;

    public PagerAdapter(List<Integer> drawables, Context context) {
        this.drawables = drawables;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Read from the list passed in, which is held as given, so later changes to that list
        // change the count; an empty list gives no pages.
        return drawables.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(drawables.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
