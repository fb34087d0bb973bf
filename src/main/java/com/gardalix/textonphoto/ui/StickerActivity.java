/*
 * Sticker picker that lists image paths from one asset folder per tab ("tab1", "tab2", …) and
 * shows them in a four-column grid under a horizontal tab strip. Choosing a tab re-reads its
 * folder into stickerPaths and rebuilds the grid; tapping a sticker returns that path and the
 * current tab index to the caller with RESULT_OK and closes. stickerPaths and selectedTab are the
 * shared state that keep the returned path and index matched to the grid on screen.
 */
package com.gardalix.textonphoto.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardalix.textonphoto.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.StickerAdapter;
import unnamed.StickerSources;
import unnamed.StickerTabAdapter;

public class StickerActivity extends BaseActivity implements StickerTabAdapter.Listener, StickerAdapter.Listener, View.OnClickListener {
    public ImageView closeButton;
    public RecyclerView stickerList;
    public RecyclerView tabList;

    public List<String> stickerPaths;
    public int selectedTab = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);

        closeButton = findViewById(R.id.imgClose);
        stickerList = findViewById(R.id.recyclerView);
        tabList = findViewById(R.id.recyclerViewTab);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        stickerPaths = listAssetFiles(this,"tab1");

        LinearLayoutManager tabLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        // Tab entries come from StickerSources.list, and this activity is passed as the tab
        // listener.
        StickerTabAdapter tabAdapter = new StickerTabAdapter(this, StickerSources.list, this, false);
        tabList.setAdapter(tabAdapter);
        tabList.setLayoutManager(tabLayoutManager);

        showStickers(stickerPaths);
    }

    /**
     * Collects file paths under an asset folder, each prefixed with its folder, so "tab1" holding
     * "a.png" yields "tab1/a.png"; entries judged to be directories are descended into and
     * appended in listing order. An empty folder or an IOException gives an empty list.
     */
    public final List<String> listAssetFiles(Context context, String path) {
        List<String> result = new ArrayList<>();
        try {
            String[] list;
            list = context.getAssets().list(path);
            if (list.length > 0) {
                // This is a folder
                for (String file : list) {
                    String startPath = path + "/" + file;
                    File subFile = new File(startPath);
                    boolean isDirectory = subFile.isDirectory();

                    if (isDirectory) {
                        result.addAll(listAssetFiles(context, startPath));
                    }
                    else {
                        result.add(startPath);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;

    }

    @Override
    public void onStickerClicked(Integer position) {
        //Return sticker
        Intent intent = new Intent();
        // position indexes stickerPaths, which must be the same list last handed to the adapter in
        // showStickers.
        intent.putExtra("Image", stickerPaths.get(position));
        // "Position" carries the zero-based tab index, not the sticker's index.
        intent.putExtra("Position", selectedTab);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * A new adapter and layout manager are created on each call, replacing the grid's previous
     * contents.
     */
    public final void showStickers(List<String> paths){
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        StickerAdapter stickerMoreAdapter = new StickerAdapter(this, paths, this, R.layout.item_sticker_more);
        stickerList.setLayoutManager(gridLayoutManager);
        stickerList.setAdapter(stickerMoreAdapter);
    }

    @Override
    public void onTabSelected(int position) {
        // Tab positions are zero-based but folders start at tab1, so position 2 loads "tab3".
        stickerPaths = listAssetFiles(this,"tab" + (position+1));
        showStickers(stickerPaths);
        // Updated only after the grid is rebuilt; onStickerClicked returns this value.
        selectedTab = position;
    }
}
