/*
 * Lists the available wallpapers in a grid. onCreate sizes the grid for the orientation and starts
 * loadWallpapers, which creates a new list, shows a wait dialog and asks WallpaperApi to fill the
 * list through wallpapersCallback. The callback copies the response's wallpapers into the list and
 * gives it to the adapter. An empty result or a failed call brings up a dialog that either retries
 * the load or closes the activity.
 */
package com.ixrorex.silverclocklivewallpaper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.LoadingDialog;
import unnamed.Wallpaper;
import unnamed.WallpaperAdapter;
import unnamed.WallpaperApi;
import unnamed.WallpaperListResponse;

public class WallpapersActivity extends AdsActivity
{
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public WallpaperAdapter adapter;
    public LoadingDialog loadingDialog;
    public ArrayList<Wallpaper> wallpapers;
    public Callback<WallpaperListResponse> wallpapersCallback = new Callback<WallpaperListResponse>()
    {
        @Override
        public void onResponse(Call<WallpaperListResponse> call, Response<WallpaperListResponse> response)
        {
            // Retrofit gives a null body for an unsuccessful response, which then ends in the
            // empty-list check below.
            WallpaperListResponse res = response.body();

            if (res != null)
            {
                for (int i = 0; i < res.getWallpapers().size(); i++)
                    wallpapers.add(res.getWallpapers().get(i));

                adapter.setItems(wallpapers);
            }

            // loadWallpapers sets the list before the request, so both a null body and an empty
            // array lead to the error dialog.
            if (wallpapers == null || wallpapers.size() == 0)
            {
                showNetworkError();
            }

            loadingDialog.dismiss();

        }

        @Override
        public void onFailure(Call<WallpaperListResponse> call, Throwable t)
        {
            // A failed call shows the retry dialog (only while resumed) and also a toast.
            showNetworkError();
            Toast.makeText
                    (
                            WallpapersActivity.this,
                            getResources().getString(R.string.cannot_load_wallpapers),
                            Toast.LENGTH_SHORT
                    ).show();
            loadingDialog.dismiss();
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Portrait gives 3 columns and landscape 4; the manager and adapter are set again so the
        // grid is laid out with the new count.
        layoutManager.setSpanCount(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 4);
        adapter.setOrientation(newConfig.orientation);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        loadingDialog = new LoadingDialog(this);

        ((ImageView) findViewById(R.id.iv_back)).setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.rv_wallpapers);
        // The grid starts as onConfigurationChanged sets it: 3 columns in portrait, 4 otherwise.
        int orientation = getResources().getConfiguration().orientation;
        layoutManager = new GridLayoutManager(this, orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WallpaperAdapter();
        adapter.setOrientation(orientation);
        adapter.setActivity(this);
        recyclerView.setAdapter(adapter);

        loadWallpapers();
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_wallpapers;
    }

    public final void loadWallpapers()
    {
        // Each load gets a fresh list, so a retry fills an empty list instead of adding to the
        // items of an earlier response.
        wallpapers = new ArrayList<>();
        loadingDialog.show(R.string.please_wait);
        WallpaperApi.loadWallpapers(this, wallpapersCallback);
    }

    public void retryLoad()
    {
        loadWallpapers();
    }

    public void showNetworkError()
    {
        // only show the dialog while the activity is in the foreground
        if (!resumed)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getResources().getString(R.string.internet_error_title));

        builder.setMessage(getResources().getString(R.string.internet_error_message)).setCancelable(false).setPositiveButton(getResources().getString(R.string.retry_caps), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
                // The retry starts a new load and its wait dialog before this dialog closes.
                retryLoad();
                dialog.cancel();
            }
        })
                .setNegativeButton(getResources().getString(R.string.cancel_caps), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.cancel();
                        // Cancel closes the activity as well as the dialog, leaving no empty grid
                        // behind.
                        finish();
                    }
                });

        builder.create().show();
    }
}
