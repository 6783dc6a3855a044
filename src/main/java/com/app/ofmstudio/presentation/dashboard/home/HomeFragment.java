/*
 * Inflates the home screen through view binding, fills an auto-playing pager with the feed items
 * from Utility, and shows the home text with its opening characters in bold. onCreateView must run
 * before onViewCreated, because initialize and setTextStyle both use the binding it creates.
 * onDestroyView clears that binding so the fragment holds no views once they are gone.
 */
package com.app.ofmstudio.presentation.dashboard.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.ofmstudio.R;
import com.app.ofmstudio.databinding.FragmentHomeBinding;
import com.app.ofmstudio.presentation.dashboard.home.adapter.PagerAdapter;
import com.app.ofmstudio.utils.Utility;
import com.av.smoothviewpager.utils.Smoolider_Utils;

public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
       binding = FragmentHomeBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
        setTextStyle();
    }

    private void initialize(){
        // A scrolling movement method lets the TextView scroll its own long content without a
        // parent scroll container.
        binding.tvHomeContent.setMovementMethod(new ScrollingMovementMethod());
        setUpViewPager();
    }

    private void setUpViewPager(){
        binding.vpSmooth.setAdapter(new PagerAdapter(Utility.feedItemList(),getActivity()));
        // Autoplay gets the page count from a second call to feedItemList, so it matches the
        // adapter's pages only while that list keeps the same size between calls.
        Smoolider_Utils.autoplay_viewpager(binding.vpSmooth,Utility.feedItemList().size());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void setTextStyle() {
        SpannableStringBuilder str = new SpannableStringBuilder(getString(R.string.home_text));

        // Bolds characters 0 through 10, the first 11; home_text needs at least 11 characters or
        // setSpan throws.
        str.setSpan(new StyleSpan(Typeface.BOLD), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvHomeContent.setText(str);
    }


}
