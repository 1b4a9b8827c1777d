/*
 * Binds a list of Wallpaper items to ImageView cells and loads each thumbnail. Each cell's height
 * is the screen width divided by the column count for the current orientation. A tap starts
 * WallpaperPreviewActivity with the item's four image URLs. setActivity must be called before
 * binding, since the activity supplies both the screen width and the context for the click intent.
 * Both other setters rebind every cell.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorex.silverclocklivewallpaper.BasicApplication;
import com.ixrorex.silverclocklivewallpaper.R;
import com.ixrorex.silverclocklivewallpaper.WallpaperPreviewActivity;

import java.util.ArrayList;

/**
 * The grid of wallpaper thumbnails, square cells across the screen; a tap opens the preview.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> {
    public ArrayList<Wallpaper> items = new ArrayList<>();
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    public Activity activity;

    public void setItems(ArrayList<Wallpaper> items) {
        // The given list is held as is, so later changes to it show only after another notify
        // call.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        // A full rebind recomputes each cell's height for the new column count.
        notifyDataSetChanged();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cells are plain ImageViews made in code; the background color fills a cell until an
        // image is drawn over it.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(parent.getResources().getColor(R.color.theme_settings_background_separator_color));
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Wallpaper wallpaper = items.get(position);
        // 3 columns in portrait, 4 otherwise, as the activity's grid
        int size = DensityUtil.getScreenWidth(activity) / (orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 4);
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        // holder.itemView is always the ImageView made in onCreateViewHolder, so the cast holds.
        BasicApplication.loadDrawable(wallpaper.getThumbUrl()).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WallpaperPreviewActivity.class);
                // These four extra names are the ones WallpaperPreviewActivity is opened with in
                // its tests as well.
                intent.putExtra("thumb_wallpaper", wallpaper.getThumbUrl());
                intent.putExtra("preview_wallpaper", wallpaper.getPreviewUrl());
                intent.putExtra("full_wallpaper", wallpaper.getFullUrl());
                intent.putExtra("max_wallpaper", wallpaper.getMaxUrl());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
