/*
 * Shows the image from BitmapHolder in a photo editor view with a horizontal tool list and a
 * horizontal filter list, and applies the chosen effect to that view. onCreate builds the views,
 * the size, color and opacity tools with this activity as their listener, both adapters and the
 * PhotoEditor. It then slides the filter list into view and loads the shared bitmap as the
 * editor's source. applyFilter is the only callback with a body; every other listener method,
 * onClick included, accepts its event and does nothing. Back, close and save clicks go to separate
 * listener objects that are given this activity.
 */
package com.gardalix.textonphoto.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.gardalix.textonphoto.R;
import com.gardalix.textonphoto.lib.libary.PhotoEditorView;

import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.BitmapHolder;
import unnamed.CloseClickListener;
import unnamed.ColorAdapter;
import unnamed.ColorTool;
import unnamed.FilterEffect;
import unnamed.OpacityTool;
import unnamed.PhotoEditor;
import unnamed.SaveClickListener;
import unnamed.SizeTool;
import unnamed.TextEditListener;
import unnamed.ToolAdapter;
import unnamed.ToolItem;
import unnamed.ToolType;
import unnamed.ToolbarCallback;

public class FilterActivity extends BaseActivity implements TextEditListener, View.OnClickListener, SizeTool.Listener,
        ColorTool.Listener, OpacityTool.Listener, ToolAdapter.Listener, ToolbarCallback {

    /**
     * Both adapters are built during field initialization, so they receive this activity before
     * onCreate has run.
     */
    public ToolAdapter toolAdapter = new ToolAdapter(this);
    public ColorAdapter effectListAdapter = new ColorAdapter(this);
    public ImageView backButton, closeButton, saveButton;
    public PhotoEditorView photoEditorView;
    public RecyclerView toolsRecyclerView;
    public RecyclerView filterRecyclerView;
    public ColorTool colorTool;
    public OpacityTool opacityTool;
    public SizeTool sizeTool;
    public ConstraintLayout rootLayout;
    /**
     * One ConstraintSet is reused by every call to setFilterListVisible; each call clones the
     * layout first, so no earlier edits carry over.
     */
    public ConstraintSet constraintSet = new ConstraintSet();
    public PhotoEditor photoEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setContentView(R.layout.filter);

        backButton = findViewById(R.id.imgBack);
        closeButton = findViewById(R.id.imgClose);
        saveButton = findViewById(R.id.imgSave);
        photoEditorView = findViewById(R.id.photoEditorView);
        TextView textView = findViewById(R.id.txtCurrentTool);
        toolsRecyclerView = findViewById(R.id.rvConstraintTools);
        filterRecyclerView = findViewById(R.id.rvFilterView);
        rootLayout = findViewById(R.id.rootView);

        backButton.setOnClickListener(new BackClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));

        sizeTool = new SizeTool();
        colorTool = new ColorTool();
        opacityTool = new OpacityTool();

        // The three tools report back through this activity, whose matching callbacks are empty,
        // so their changes have no effect on this screen.
        opacityTool.listener = this;
        colorTool.listener = this;
        sizeTool.listener = this;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        toolsRecyclerView.setLayoutManager(layoutManager);
        toolsRecyclerView.setAdapter(toolAdapter);

        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterRecyclerView.setLayoutManager(filterLayoutManager);
        filterRecyclerView.setAdapter(effectListAdapter);

        // The editor wraps photoEditorView, and editListener points back here, so edit events
        // reach the empty callbacks below.
        PhotoEditor.Builder builder = new PhotoEditor.Builder(this, photoEditorView);
        builder.clipSourceImage = true;
        photoEditor = builder.build();
        photoEditor.editListener = this;
        // Must run after setContentView and after rootLayout is found, because it clones and
        // animates rootLayout's constraints.
        setFilterListVisible(true);

        // The shared bitmap goes onto the editor view's source image after the editor has been
        // built.
        Bitmap bitmap = BitmapHolder.instance.bitmap;
        photoEditorView.getSource().setImageBitmap(bitmap);
    }

    // Slides the filter list in or out by animating its start/end constraints.
    public void setFilterListVisible(final boolean visible) {
        // Cloning the live constraints means only the filter list's horizontal anchors change
        // below.
        constraintSet.clone(rootLayout);
        if (visible) {
            // Visible: start and end are both pinned to the parent, so the list spans the parent's
            // width.
            constraintSet.clear(filterRecyclerView.getId(), ConstraintSet.START);
            constraintSet.connect(filterRecyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(filterRecyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        } else {
            // Hidden: the list's start is tied to the parent's end and its end is freed, leaving
            // it just past the parent's end edge.
            constraintSet.connect(filterRecyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.clear(filterRecyclerView.getId(), ConstraintSet.END);
        }
        // ChangeBounds over 350 ms with an anticipate-overshoot curve of tension 1.0, so the list
        // pulls back slightly, moves, then overshoots and settles.
        Transition transition = new ChangeBounds();
        transition.setDuration(350L);
        transition.setInterpolator(new AnticipateOvershootInterpolator(1.0F));
        // beginDelayedTransition has to come before applyTo so the bounds change is recorded and
        // animated instead of happening at once.
        TransitionManager.beginDelayedTransition(rootLayout, transition);
        constraintSet.applyTo(rootLayout);
        rootLayout.setConstraintSet(null);
    }

    @Override
    public void setTextTarget(View view, String text, int color) {
    }

    @Override
    public void onColorSelected(int color) {}

    @Override
    public void onBitmapReady(Bitmap bitmap) {
    }

    @Override
    public void onToggle(boolean active, String whichOption) {
    }

    @Override
    public void showTool(ToolType toolType) {
    }

    @Override
    public void onItemSelected(ToolItem item) {
    }

    @Override
    public void onItemValueChanged(ToolItem item, int value) {
    }

    @Override
    public void onTextSelected(String text) {
    }

    @Override
    public void onItemRemoved(ToolItem item) {
    }

    @Override
    public void onItemMoved(ToolItem item, int position) {
    }

    @Override
    public void onValueChanged(int value) {
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void applyFilter(FilterEffect filterEffect) {
        // Passes the chosen effect straight to the editor's view, which shows the bitmap loaded in
        // onCreate.
        this.photoEditor.editorView.setFilterEffect(filterEffect);
    }

    @Override
    public void onClick(View view) {
    }
}
