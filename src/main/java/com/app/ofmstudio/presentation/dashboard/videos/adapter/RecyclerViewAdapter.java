/*
 * Turns an array of video ids into a list of YouTube player rows, one per id, in array order. Each
 * row's player view is registered on the given lifecycle when it is created. The holder keeps the
 * id it was last bound to. A bind that comes before the player is ready is applied from onReady,
 * and one that comes after cues the video at once.
 */
package com.app.ofmstudio.presentation.dashboard.videos.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ofmstudio.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private String[] videoIds;
    private Lifecycle lifecycle;

    public RecyclerViewAdapter(String[] videoIds, Lifecycle lifecycle) {
        this.videoIds = videoIds;
        this.lifecycle = lifecycle;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        YouTubePlayerView youTubePlayerView =
                (YouTubePlayerView) LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item, parent, false);
        // Each created view is added as an observer, so the player follows the lifecycle's state
        // changes.
        lifecycle.addObserver(youTubePlayerView);

        return new ViewHolder(youTubePlayerView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are reused as rows scroll, so each bind overwrites the stored id; with ids
        // {"a","b"}, position 1 cues "b".
        holder.cueVideo(videoIds[position]);
    }

    @Override
    public int getItemCount() {
        return videoIds.length;
    }

    // extending RecyclerView.ViewHolder is a must,
    // so that the ViewHolder is compatible with the RecyclerView APIs
    static class ViewHolder extends RecyclerView.ViewHolder {

        private YouTubePlayerView youTubePlayerView;
        private YouTubePlayer youTubePlayer;
        private String currentVideoId;

        ViewHolder(YouTubePlayerView itemView) {
            super(itemView);
            this.youTubePlayerView = itemView;

            YouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer initializedYouTubePlayer) {
                    youTubePlayer = initializedYouTubePlayer;
                    // Uses the latest bound id, which may have changed since the holder was
                    // created; a start time of 0 cues from the beginning.
                    youTubePlayer.cueVideo(currentVideoId, 0);
                }
            };
            itemView.addYouTubePlayerListener(listener);
        }

        void cueVideo(String videoId) {
            this.currentVideoId = videoId;
            // Until onReady has stored the player there is nothing to cue; the id saved above is
            // cued then.
            if (youTubePlayer == null) return;
            youTubePlayer.cueVideo(videoId, 0);
        }
    }
}
