/*
 * Runs a photo editing screen that shows an image, lets the user add and style text through a
 * PhotoEditor, apply filters, crop, mirror and rotate the picture, and save the result. onCreate
 * inflates the layout, wires every tool button to onClick, and picks the starting image from a
 * shared URI, a file path or an asset path. The field bitmap is the working copy that the crop,
 * flip, reverse and rotate buttons read and replace, and crop hands it over through BitmapHolder.
 * currentTarget holds the text view last reported through setTextTarget, and the font, color and
 * edit actions act on it. Two interstitial ads are also requested when the screen is created.
 */
package com.gardalix.textonphoto.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.gardalix.textonphoto.R;
import com.gardalix.textonphoto.lib.libary.PhotoEditorView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.BitmapHolder;
import unnamed.ClearTextClickListener;
import unnamed.ColorAdapter;
import unnamed.ColorChangeListener;
import unnamed.ColorDialog;
import unnamed.ColorTool;
import unnamed.EditorProperties;
import unnamed.FilterEffect;
import unnamed.FontAdapter;
import unnamed.FontListAdapter;
import unnamed.FontSizeListener;
import unnamed.ImageClickListener;
import unnamed.OpacityListener;
import unnamed.OpacityTool;
import unnamed.PhotoEditor;
import unnamed.SaveTarget;
import unnamed.SaveSettings;
import unnamed.SaveTask;
import unnamed.SizeTool;
import unnamed.TextEditListener;
import unnamed.ToolAdapter;
import unnamed.ToolbarCallback;
import unnamed.ToolbarHelper;
import unnamed.ToolItem;
import unnamed.ToolTarget;
import unnamed.ToolType;
import unnamed.AdPreferences;

/**
 * Implements many listener interfaces so that tool, adapter and editor callbacks all reach this
 * one instance; onCreate, showTool and showColorPicker register this instance or inner listeners
 * that call back into it.
 */
public class TamActivity extends BaseActivity
        implements TextEditListener,
        View.OnClickListener,
        SizeTool.Listener,
        ColorTool.Listener,
        OpacityTool.Listener,
        ToolAdapter.Listener,
        ToolbarCallback,
        FontListAdapter.Listener {

    public AdPreferences adPreferences;
    public InterstitialAd facebookAd;
    public com.google.android.gms.ads.InterstitialAd adMobAd;
    public ToolbarHelper database;
    /**
     * Starts false; the interstitial's listener sets it true on load and false on its error
     * callback.
     */
    public boolean adLoaded = false;
    public RecyclerView toolRecycler;
    /**
     * Built at field initialisation with this activity passed in, before any view exists; onCreate
     * attaches it to toolRecycler later.
     */
    public ToolAdapter toolAdapter = new ToolAdapter(this);

    public ColorAdapter filterAdapter = new ColorAdapter(this);
    public RecyclerView filterRecycler;
    public ImageView closeFilterView, saveView, backView;
    public ImageView cropView, flipView, reverseView, rotateView, filterView;
    public ConstraintLayout rootLayout;
    public LinearLayout editLayout, filterLayout;
    public LinearLayout tabLayout, textLayout, colorLayout;
    public RecyclerView fontRecycler;
    public SeekBar sizeSeekBar, opacitySeekBar;
    public ColorSeekBar colorSeekBar;
    public ImageView editPhotoView, addTextView, stickerView;
    public TextView frameText;
    public View dividerView;
    public ConstraintSet constraintSet = new ConstraintSet();
    public PhotoEditorView photoEditorView;
    /**
     * Holds 21 entries, the same count as the positions 0 to 20 that onCreate gives the opacity
     * bar.
     */
    public String[] hexColors = {"00", "0D", "1A", "26", "33", "40", "4D", "59", "66", "73", "80", "8C", "99", "A6", "B3",
            "BF", "CC", "D9", "E6", "F2", "FF"};
    public String selectedText;
    public PhotoEditor photoEditor;
    /**
     * Working copy of the displayed picture; it stays null when no image could be decoded, and the
     * flip, reverse and rotate cases then do nothing.
     */
    public Bitmap bitmap = null;
    public SizeTool sizeTool;
    public ColorTool colorTool;
    public OpacityTool opacityTool;
    /**
     * Stays null until setTextTarget first runs, and until then applyFont, the ADD_TEXT tool and
     * the color picker skip their updates.
     */
    public ToolTarget currentTarget;
    /**
     * imageUrl comes from the "URL" extra and isFileUri from the "FLAG" extra, both read at the
     * end of onCreate.
     */
    public String imageUrl;
    public boolean isFileUri;

    @Override
    public void setTextTarget(View view, String text, int color) {
        currentTarget = new ToolTarget();
        currentTarget.view = view;
        currentTarget.text = text;
        currentTarget.color = color;
    }

    /**
     * This and the callbacks that follow down to onColorSelected have empty bodies, so those
     * events change nothing on this screen.
     */
    @Override
    public void onItemSelected(ToolItem item) {

    }

    @Override
    public void onItemValueChanged(ToolItem item, int value) {

    }

    @Override
    public void onToggle(boolean isOn, String value) {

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
    public void onColorSelected(int color) {

    }

    @Override
    public void applyFont(String file) {
        // Without a selected text view the chosen font is dropped.
        if (currentTarget != null) {
            EditorProperties properties = new EditorProperties();
            // The typeface is created again on each call; file is a path inside the app assets,
            // such as the "font/..." paths that listAssetFiles returns.
            Typeface typeface = Typeface.createFromAsset(getAssets(), file);
            properties.values.put(EditorProperties.Attribute.FONT_FAMILY, typeface);
            photoEditor.updateView(currentTarget.view, properties);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored, so the image on screen stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The sticker screen, started with code 100, returns an asset path in the
                    // "Image" extra; the decoded picture goes to photoEditor as its source, and
                    // this branch leaves the field bitmap unchanged.
                    String image = data.getStringExtra("Image");
                    Bitmap bitmap = loadBitmap(image);
                    photoEditor.setSourceBitmap(bitmap);
                    break;
                case 200:
                    // 200 is the crop request; the cropped image is handed back through the shared
                    // BitmapHolder rather than the intent. The field bitmap takes it too, so later
                    // flip and rotate steps work on the cropped image.
                    Bitmap cropBitmap = BitmapHolder.instance.bitmap;
                    this.bitmap = cropBitmap;
                    photoEditorView.getSource().setImageBitmap(cropBitmap);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // One Matrix variable serves all three transform cases; each case builds a new one, so no
        // scale or rotation carries over between taps.
        Matrix matrix;
        switch (view.getId()) {
            // Tints the sticker icon and clears the other two tab icons, then starts the sticker
            // screen with request code 100, which onActivityResult matches.
            case R.id.imgSticker:
                stickerView.setImageTintList(ColorStateList.valueOf(getColor(R.color.colorAccent)));
                editPhotoView.setImageTintList(null);
                addTextView.setImageTintList(null);
                startActivityForResult(new Intent(this, StickerActivity.class), 100);
                break;
            // Switches to the edit panel and hides the filter panel and the text tool list.
            case R.id.imgEditPhoto:
                editPhotoView.setImageTintList(ColorStateList.valueOf(getColor(R.color.colorAccent)));
                stickerView.setImageTintList(null);
                addTextView.setImageTintList(null);
                editLayout.setVisibility(View.VISIBLE);
                filterLayout.setVisibility(View.GONE);
                toolRecycler.setVisibility(View.GONE);

                break;
            // Shows the text tool list and the text panel and hides the edit panel, the tab bar,
            // the filter panel and the divider.
            case R.id.imgAddText:
                addTextView.setImageTintList(ColorStateList.valueOf(getColor(R.color.colorAccent)));
                editPhotoView.setImageTintList(null);
                stickerView.setImageTintList(null);
                toolRecycler.setVisibility(View.VISIBLE);
                textLayout.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
                filterLayout.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                break;
            // Opens the filter list with the sliding animation before showing its panel, and hides
            // the edit panel and the tool list.
            case R.id.imgFilter:
                highlightTool(filterView, cropView, flipView, reverseView, rotateView);
                setFilterLayout(true);
                editLayout.setVisibility(View.GONE);
                filterLayout.setVisibility(View.VISIBLE);
                toolRecycler.setVisibility(View.GONE);
                break;
            // Only swaps the filter panel for the edit panel; the filter list's constraints are
            // left in their open state.
            case R.id.imgCloseFilter:
                filterLayout.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgSave:
                // Without write permission the tap does nothing; with it, any exception raised
                // while setting up the save is printed and the screen stays as it is.
                if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    try {
                        // The file goes in the root of external storage and is named after the
                        // current time in milliseconds, so two saves made in different
                        // milliseconds never share a name.
                        String desPath = Environment.getExternalStorageDirectory() + File.separator + System.currentTimeMillis() + ".jpg";
                        SaveSettings.Builder builder = new SaveSettings.Builder();
                        builder.clearViewsEnabled = false;
                        builder.transparencyEnabled = true;
                        SaveSettings settings = new SaveSettings(builder, null);
                        SaveTarget target = new SaveTarget(this, desPath);
                        // The save task bundles the editor, the settings and the target path, and
                        // it is handed to the editor view's saveFilter.
                        photoEditor.editorView.saveFilter(new SaveTask(photoEditor, settings, target));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.imgCrop:

                highlightTool(cropView, filterView, flipView, reverseView, rotateView);
                try {
                    // The bitmap must be put into the shared holder before the crop screen starts,
                    // because that screen gets its input there and not from the intent.
                    BitmapHolder.instance.bitmap = bitmap;
                    startActivityForResult(new Intent(this, CropImageActivity.class), 200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imgFlip:
                highlightTool(flipView, filterView, cropView, reverseView, rotateView);
                // Each transform needs a decoded bitmap; with none the highlight still changes but
                // the image does not.
                if (bitmap == null) break;
                matrix = new Matrix();
                // A horizontal scale of -1 mirrors left to right: a pixel at x = 0 ends at the
                // right edge, and the size stays the same.
                matrix.preScale(-1.0f, 1.0f);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                photoEditorView.getSource().setImageBitmap(bitmap);
                break;
            case R.id.imgReverse:
                highlightTool(reverseView, filterView, cropView, flipView, rotateView);
                if (bitmap == null) break;
                matrix = new Matrix();
                // A 180 degree turn shows the picture upside down and keeps its width and height.
                matrix.postRotate(180);
                // Scaling to the bitmap's own width and height creates a same-sized bitmap before
                // the rotated one is built from it.
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                photoEditorView.getSource().setImageBitmap(bitmap);
                break;
            case R.id.imgRotate:
                highlightTool(rotateView, filterView, cropView, flipView, reverseView);
                if (bitmap == null) break;
                matrix = new Matrix();
                // A 90 degree turn swaps the sides, so a 400 by 300 bitmap becomes 300 by 400 and
                // the new bitmap replaces the field.
                matrix.postRotate(90);
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                photoEditorView.getSource().setImageBitmap(bitmap);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        // The layout has to be inflated here before any of the findViewById lookups below can find
        // their views.
        setContentView(R.layout.activity_tam);
        adPreferences = new AdPreferences(this);
        adMobAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The ad unit id is read from stored preferences, with an empty string used when the key
        // is absent.
        adMobAd.setAdUnitId(adPreferences.preferences.getString("fullscreen_share_admob", ""));
        adMobAd.loadAd(new AdRequest.Builder().addTestDevice("").build());
        facebookAd = new InterstitialAd(this, adPreferences.preferences.getString("fullscreen_share_fan", ""));

        // The only state this listener changes is adLoaded; the other callbacks do nothing.
        facebookAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                adLoaded = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                adLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        facebookAd.loadAd();

        database = new ToolbarHelper(this);
        backView = findViewById(R.id.imgBack);
        saveView = findViewById(R.id.imgSave);
        photoEditorView = findViewById(R.id.photoEditorView);
        TextView currentToolText = findViewById(R.id.txtCurrentTool);
        toolRecycler = findViewById(R.id.rvConstraintTools);
        filterRecycler = findViewById(R.id.rvFilterView);
        rootLayout = findViewById(R.id.rootView);
        editLayout = findViewById(R.id.lnEdit);
        filterLayout = findViewById(R.id.lnFilter);
        closeFilterView = findViewById(R.id.imgCloseFilter);
        editPhotoView = findViewById(R.id.imgEditPhoto);
        addTextView = findViewById(R.id.imgAddText);
        stickerView = findViewById(R.id.imgSticker);
        tabLayout = findViewById(R.id.lnTab);
        dividerView = findViewById(R.id.view);
        fontRecycler = findViewById(R.id.recyclerViewFont);
        sizeSeekBar = findViewById(R.id.seekBarSize);
        opacitySeekBar = findViewById(R.id.seekBarOpacity);
        colorLayout = findViewById(R.id.lnColor);
        colorSeekBar = findViewById(R.id.color_seek_bar);
        frameText = findViewById(R.id.txtFrame);
        textLayout = findViewById(R.id.lnText);
        filterView = findViewById(R.id.imgFilter);
        cropView = findViewById(R.id.imgCrop);
        flipView = findViewById(R.id.imgFlip);
        reverseView = findViewById(R.id.imgReverse);
        rotateView = findViewById(R.id.imgRotate);


        // Each of these buttons goes to the single onClick switch, which tells them apart by view
        // id.
        stickerView.setOnClickListener(this);
        editPhotoView.setOnClickListener(this);
        addTextView.setOnClickListener(this);
        filterView.setOnClickListener(this);
        cropView.setOnClickListener(this);

        flipView.setOnClickListener(this);
        reverseView.setOnClickListener(this);
        rotateView.setOnClickListener(this);
        closeFilterView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        backView.setOnClickListener(this);

        ImageView closeTextView = findViewById(R.id.imgCloseText);
        // The close-text button and taps on the source image use their own listener objects, which
        // get this activity passed in.
        closeTextView.setOnClickListener(new ClearTextClickListener(this));

        photoEditorView.getSource().setOnClickListener(new ImageClickListener(this));

        // The size bar runs from 10 to 100 and starts at 15.
        sizeSeekBar.setMin(10);
        sizeSeekBar.setMax(100);
        sizeSeekBar.setProgress(15);
        sizeSeekBar.setOnSeekBarChangeListener(new FontSizeListener(this));

        colorSeekBar.setOnColorChangeListener(new ColorChangeListener(this));

        // The opacity bar has 21 positions, from 0 to 20.
        opacitySeekBar.setMin(0);
        opacitySeekBar.setMax(20);
        opacitySeekBar.setOnSeekBarChangeListener(new OpacityListener(this));

        // The screen starts with the edit-photo tab highlighted and the other two tabs plain,
        // which matches the onClick state for that tab.
        editPhotoView.setImageTintList(ColorStateList.valueOf(getColor(R.color.colorAccent)));
        stickerView.setImageTintList(null);
        addTextView.setImageTintList(null);

        ImageView source = photoEditorView.getSource();
        String type;
        Uri data;
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getType();

            // When opened through a share of an image type, its URI is shown first; the URL or
            // FLAG extras handled below then replace it, and with neither it stays.
            if (type != null && type.startsWith("image/")) {
                data = intent.getData();
                if (data != null) {
                    source.setImageURI(data);
                }
            }
        }

        Typeface.createFromAsset(getAssets(), "beyond_wonderland.ttf");
        sizeTool = new SizeTool();
        colorTool = new ColorTool();
        opacityTool = new OpacityTool();
        // Each tool calls back into this activity through its Listener interface.
        opacityTool.listener = this;
        colorTool.listener = this;
        sizeTool.listener = this;

        LinearLayoutManager toolLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        toolRecycler.setLayoutManager(toolLayoutManager);
        toolRecycler.setAdapter(toolAdapter);

        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterRecycler.setLayoutManager(filterLayoutManager);
        filterRecycler.setAdapter(filterAdapter);

        // The editor can only be built after photoEditorView is found; registering this activity
        // as editListener routes editor events to the TextEditListener methods here.
        PhotoEditor.Builder builder = new PhotoEditor.Builder(this, photoEditorView);
        builder.textMode = true;
        photoEditor = builder.build();
        photoEditor.editListener = this;

        // These extras are read after the share branch above, so a URL or FLAG set here replaces
        // any image that came from a shared URI.
        imageUrl = getIntent().getStringExtra("URL");
        isFileUri = getIntent().getBooleanExtra("FLAG", false);
        // FLAG true means URL is a file system path read through the media store; otherwise URL is
        // an asset path. On an IOException the bitmap stays null, so the transform buttons then
        // do nothing.
        if (isFileUri) {
            bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.fromFile(new File(imageUrl)));
                photoEditorView.getSource().setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (imageUrl != null || source.getDrawable() == null) {
            bitmap = loadBitmap(imageUrl);
            photoEditorView.getSource().setImageBitmap(bitmap);
        }

    }

    @Override
    public void applyFilter(FilterEffect filter) {
        // Passes the chosen effect straight to the editor view; no state is kept in this activity.
        photoEditor.editorView.setFilterEffect(filter);
    }

    /**
     * Tints the first view with the accent color and clears the tint on the other four; callers
     * pass the tapped tool first and its four siblings after it.
     */
    public final void highlightTool(ImageView tool, ImageView one, ImageView two, ImageView three, ImageView four) {
        tool.setImageTintList(ColorStateList.valueOf(getColor(R.color.colorAccent)));
        one.setImageTintList(null);
        two.setImageTintList(null);
        three.setImageTintList(null);
        four.setImageTintList(null);
    }

    @Override
    public void showTool(ToolType type) {
        switch (type) {
            case TEXT:
                // For TEXT, the dialog's callback adds text with a size of 25 and the picked color
                // through updateText.
                ColorDialog textDialog = ColorDialog.newInstance(TamActivity.this);
                textDialog.listener = new ColorDialog.Listener() {
                    @Override
                    public void onColorPicked(String text, int color) {
                        EditorProperties properties = new EditorProperties();
                        properties.setTextSize(25.0f);
                        properties.values.put(EditorProperties.Attribute.COLOR, color);
                        photoEditor.updateText(text, properties);
                    }
                };
                break;
            case ADD_TEXT:
                if (currentTarget != null) {
                    // For ADD_TEXT the dialog starts from the current target's text and color, and
                    // its callback rewrites that same view through updateView.
                    ColorDialog editDialog = ColorDialog.newInstance(TamActivity.this, currentTarget.text, currentTarget.color);
                    editDialog.listener = new ColorDialog.Listener() {
                        @Override
                        public void onColorPicked(String text, int color) {
                            EditorProperties properties = new EditorProperties();
                            properties.values.put(EditorProperties.Attribute.COLOR, color);
                            photoEditor.updateView(currentTarget.view, text, properties);
                        }
                    };
                }

                break;
            case FONT:
                // Collects every path under the "font" asset folder and fills the font list with
                // them; this activity is passed as the listener, so a pick reaches applyFont.
                List<String> listFont = listAssetFiles(this, "font");
                LinearLayoutManager fontLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                fontRecycler.setLayoutManager(fontLayoutManager);
                FontListAdapter adapter = new FontListAdapter(this, listFont, this);
                fontRecycler.setAdapter(adapter);

                sizeSeekBar.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.VISIBLE);
                colorLayout.setVisibility(View.GONE);
                break;
            case FONT_SIZE:
                fontRecycler.setVisibility(View.GONE);
                sizeSeekBar.setVisibility(View.VISIBLE);
                colorLayout.setVisibility(View.GONE);
                break;
            case FONT_COLOR:
                // FONT_COLOR reuses the font list's RecyclerView to show the color adapter, which
                // is why that list is made visible here.
                showColorPicker();
                sizeSeekBar.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.VISIBLE);
                colorLayout.setVisibility(View.GONE);

                break;
            case OPACITY:
                // OPACITY shows the color layout and hides the font list and the size bar.
                colorLayout.setVisibility(View.VISIBLE);
                fontRecycler.setVisibility(View.GONE);
                sizeSeekBar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Replaces whatever adapter the font list had with a FontAdapter; a color picked in it
     * recolors the current text target and is ignored when there is none.
     */
    public void showColorPicker() {
        LinearLayoutManager colorLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        fontRecycler.setLayoutManager(colorLayoutManager);
        FontAdapter colorAdapter = new FontAdapter(this);
        fontRecycler.setAdapter(colorAdapter);
        colorAdapter.colorListener = new FontAdapter.ColorListener() {
            @Override
            public void onColorSelected(int color) {
                if (currentTarget != null) {
                    EditorProperties properties = new EditorProperties();
                    properties.values.put(EditorProperties.Attribute.COLOR, color);
                    photoEditor.updateView(currentTarget.view, properties);
                }
            }
        };
    }


    @Override
    public void onBitmapReady(Bitmap bitmap) {
    }

    // Slides the filter list in or out with an animated constraint change.
    public void setFilterLayout(boolean isOpen) {
        // Cloning first copies every existing constraint of the root layout, so only the filter
        // list's start and end are changed.
        constraintSet.clone(rootLayout);
        if (isOpen) {
            // When opened, the list is attached at both sides of the parent and spans its full
            // width.
            constraintSet.clear(filterRecycler.getId(), ConstraintSet.START);
            constraintSet.connect(filterRecycler.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(filterRecycler.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        } else {
            // When closed, the list's start is attached to the parent's end and its end is
            // cleared, which places it just past the right edge.
            constraintSet.connect(filterRecycler.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.clear(filterRecycler.getId(), ConstraintSet.END);
        }

        Transition transition = new ChangeBounds();
        transition.setDuration(350L);
        transition.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        // The transition has to begin before applyTo so that ChangeBounds animates the new
        // constraints over 350 ms instead of jumping to them.
        TransitionManager.beginDelayedTransition(rootLayout, transition);
        constraintSet.applyTo(rootLayout);
        rootLayout.setConstraintSet(null);
    }


    /**
     * Returns asset paths built as path + "/" + name, such as "font/a.ttf"; an entry counts as a
     * folder only when java.io.File reports that relative path as a directory, and a folder is
     * searched recursively.
     */
    public static List<String> listAssetFiles(Context context, String path) {

        List<String> pathList = new ArrayList<>();
        try {
            String[] list = context.getAssets().list(path);
            // An empty listing gives an empty result.
            if (list.length > 0) {
                // This is a folder
                for (String file : list) {
                    String newPath = path + "/" + file;
                    File f = new File(newPath);
                    boolean isDirectory = f.isDirectory();
                    if (isDirectory) {
                        pathList.addAll(listAssetFiles(context, newPath));
                    } else {
                        pathList.add(newPath);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On an IOException the paths gathered up to that point are returned.
        return pathList;
    }


    /**
     * Writes bitmap as a JPEG at quality 100 to path, then registers the file with the media
     * store. A file that cannot be opened ends it; each other step logs its own exception and
     * moves on to the next.
     */
    public void saveBitmap(Bitmap bitmap, String path, Context context) {
        File file = new File(path);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        try {
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // The file name is used as both the title and the description of the media store
            // entry.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes a picture from the app assets at the given relative path and returns whatever
     * BitmapFactory gives; an IOException on open is printed and the null stream is still passed
     * to decodeStream.
     */
    public Bitmap loadBitmap(String url) {
        AssetManager assetManager = getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        try {
            // The stream is closed only when it was opened, and a failure to close is only
            // printed.
            if (inputStream != null) inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_finish);
        // Because the dialog is not cancelable, pressing back or tapping outside it does not close
        // it, so one of the two buttons has to be chosen.
        dialog.setCancelable(false);

        Button ok = dialog.findViewById(R.id.btnOk);
        Button cancel = dialog.findViewById(R.id.btnCancel);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
