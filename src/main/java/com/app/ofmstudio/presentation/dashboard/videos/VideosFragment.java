/*
 * Shows a vertical list of video players built from the fixed id array in Constants, under a
 * header whose title comes from a string resource. The view binding is created in onCreateView,
 * used by initialize once the view exists, and cleared in onDestroyView, so every binding access
 * must happen between those two callbacks.
 */
package com.app.ofmstudio.presentation.dashboard.videos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ofmstudio.R;
import com.app.ofmstudio.databinding.FragmentVideosBinding;
import com.app.ofmstudio.presentation.dashboard.videos.adapter.RecyclerViewAdapter;
import com.app.ofmstudio.utils.Constants;

public class VideosFragment extends Fragment {

    private VideosViewModel videosViewModel;
    private FragmentVideosBinding binding;

    /**
     * Inflates without attaching to the container, since the fragment manager adds the returned
     * root itself.
     */
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideosBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
    }

    private void initialize() {
        binding.layoutHeader.tvTitle.setText(getString(R.string.vid_gallery));
        setListAdapter();
    }

    private void setListAdapter() {
        // Tells the list that its own size does not depend on its contents, so adapter changes
        // need not re-measure it.
        binding.rvVideos.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        binding.rvVideos.setLayoutManager(layoutManager);
        // The view's lifecycle is passed so that each player view the adapter creates can
        // observe it and is released with the view.
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(Constants.videoIds, getViewLifecycleOwner().getLifecycle());
        binding.rvVideos.setAdapter(recyclerViewAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment holds no views after they are destroyed, since the fragment
        // itself can outlive its view.
        binding = null;
    }
}
