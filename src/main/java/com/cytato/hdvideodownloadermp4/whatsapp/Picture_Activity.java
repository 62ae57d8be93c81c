/*
 * A full-screen, swipeable viewer for a list of picture files, with share and save-to-Downloads
 * actions. The static sourceMode, set before launch, picks the list. Mode 0 takes the
 * PicturesFragment adapter's list and hides saving. Mode 1 takes the status images list and shows
 * saving only while no file of the same name exists in the app's Downloads folder. The intent's
 * "pos" sets the first page and "Pic" the first currentPath; page changes keep currentPath in
 * step, and both buttons act on it. The copy helper writes the file, then asks the media scanner
 * to index it.
 */
package com.cytato.hdvideodownloadermp4.whatsapp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.ads2.AdUnits;
import app.ui.listeners.AdRequestHelper;
import app.ui.listeners.PicturesFragment;
import app.whatsapp.status.PictureAdInitListener;
import app.whatsapp.status.PictureAdListener;
import app.whatsapp.status.PictureNativeAdListener;
import utils.AppUtils;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_Main;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class Picture_Activity extends AppCompatActivity {

    /**
     * Assigned by reference from the chosen fragment adapter, so the pager reads that same list
     * object.
     */
    public static ArrayList<File> mediaFiles = new ArrayList();
    public PicturePagerAdapter pagerAdapter;
    public ImageView shareButton, downloadButton;
    public TextView titleView;
    public String currentPath;
    public int startPosition;
    /**
     * Static, so it outlives this activity instance; it is used to avoid opening a second save
     * dialog while one is showing.
     */
    public static AlertDialog saveDialog;
    public FirebaseAnalytics analytics;
    public NativeAd nativeAd;
    /**
     * Read in onCreate and on each page change; values other than 0 and 1 leave mediaFiles as it
     * was and the download button as the layout sets it.
     */
    public static int sourceMode;

    public void copyFileAndScan(File source, File target, Activity activity) throws IOException {
        AppUtils.validate(source);

        // Creates missing parent folders and an empty target so the output stream opens on an
        // existing file.
        if (!target.getParentFile().exists()) {
            target.getParentFile().mkdirs();
        }
        if (!target.exists()) {
            target.createNewFile();
        }
        // Opened before the outer try: if opening the output throws, the outer finally still
        // closes this input channel.
        FileChannel inChannel = new FileInputStream(source).getChannel();
        try {
            FileChannel outChannel = new FileOutputStream(target).getChannel();
            try {
                // Copies source.length() bytes from the input's current position, which is 0 for a
                // fresh stream, into the target starting at offset 0.
                outChannel.transferFrom(inChannel, 0, source.length());
                // The scan broadcast makes the new file show up in media listings such as the
                // gallery.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(target));
                activity.sendBroadcast(intent);
                // The finally blocks below close the channels again when the transfer throws,
                // and the exception reaches the caller.
                if (inChannel != null) {
                    inChannel.close();
                }
                // Closing an already closed channel does nothing, so the repeated closes in the
                // finally blocks raise no error.
                outChannel.close();
            } finally {
                outChannel.close();
            }
        } finally {
            inChannel.close();
        }
    }
    public FrameLayout adTopContainer,adBottomContainer,adPlaceholder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);

        adTopContainer = findViewById(R.id.lytTemp1);
        adBottomContainer= findViewById(R.id.linear_bottom);
        adPlaceholder= findViewById(R.id.fl_adplaceholder);

         // Ads load only with a network: the SDK is initialized, a native-ad loader is built for
         // nativeAdUnitId1 with listeners built on this activity, then the ad is requested.
         if(AdUnits.isNetworkAvailable(this)) {
            MobileAds.initialize(this, new PictureAdInitListener(this));//1 mobile ad initialize
            AdLoader.Builder builder = new AdLoader.Builder(this, AdUnits.nativeAdUnitId1);// 2 add unit ID
            builder.forNativeAd(new PictureNativeAdListener(this));//3 response for loaded ad

            AdLoader adLoader = builder
                    .withAdListener(new PictureAdListener(this))
                    .build();

            AdRequestHelper.loadAd(adLoader);
        }

        Intent intent = getIntent();
        this.currentPath = intent.getStringExtra("Pic");
        this.startPosition = intent.getIntExtra("pos", 0);
        this.shareButton = findViewById(R.id.iv_share);
        this.downloadButton = findViewById(R.id.iv_down);
        if (sourceMode == 0) {
            mediaFiles = PicturesFragment.PictureAdapter.pictures;
            this.downloadButton.setVisibility(View.GONE);
        } else if (sourceMode == 1) {
            mediaFiles = StatusImagesFragment.ImageAdapter.imageFiles;
            // A file of the same name in Downloads/appName/imageDirName means the status was saved
            // before, so the button is hidden. mediaFiles.get(startPosition) throws if "pos" is
            // outside the list.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + Act_Main.appName + "/" + Act_Main.imageDirName + "/" + mediaFiles.get(startPosition).getName());
            if (file.exists()) {
                this.downloadButton.setVisibility(View.GONE);
            } else {
                this.downloadButton.setVisibility(View.VISIBLE);
            }
        }
        this.pagerAdapter = new PicturePagerAdapter(this);
        this.titleView = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picture_Activity.this.finish();
            }
        });
        this.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A one-element array lets the dialog's inner listener replace the File while the
                // captured variable stays effectively final.
                final File[] sourceFile = {new File(Picture_Activity.this.currentPath)};
                if (saveDialog == null || !saveDialog.isShowing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Picture_Activity.this).setTitle("Save Picture");
                    builder.setMessage("Save this Picture File ?");
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                           String sourcePath = sourceFile[0].toString();
                           String name = sourceFile[0].getName();
                            sourceFile[0] = new File(sourcePath);
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + Act_Main.appName);
                            stringBuilder.append(File.separator);
                            stringBuilder.append(Act_Main.imageDirName);
                            stringBuilder.append(File.separator);
                            stringBuilder.append(name);
                            // Target path is Downloads/appName/imageDirName/name, the same path
                            // that onCreate and page changes test to decide the button's
                            // visibility.
                            File newFile = new File(stringBuilder.toString());

                            // An existing file is not overwritten; the user only sees a message.
                            if (newFile.exists()) {
                                Toast.makeText(Picture_Activity.this, "File Alrady Exits.", Toast.LENGTH_SHORT).show();
                            } else {
                                try {
                                    copyFileAndScan(sourceFile[0], new File(stringBuilder.toString()), Picture_Activity.this);
                                    Toast.makeText(Picture_Activity.this, "Picture Saved Successfully.", Toast.LENGTH_SHORT).show();
                                    downloadButton.setVisibility(View.GONE);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // Removes a partly written or empty target, so a failed save
                                    // does not later count as already saved by the exists checks.
                                    new File(stringBuilder.toString()).delete();
                                    Toast.makeText(Picture_Activity.this, R.string.download_failed, Toast.LENGTH_SHORT).show();
                                }
                            }
                            dialog.cancel();
                        }
                    };
                    builder.setPositiveButton("Save", listener);
                    listener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    };
                    builder.setNegativeButton("Cancle", listener);
                    Picture_Activity.saveDialog = builder.create();
                    Picture_Activity.saveDialog.show();
                }
            }
        });
        this.pager = findViewById(R.id.pager);
        this.pager.setAdapter(this.pagerAdapter);
        this.pager.setCurrentItem(startPosition);
        this.titleView.setText(mediaFiles.get(startPosition).getName());
        this.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Keeps the title and currentPath on the visible page so share and save act on it; the
            // saved-file check is repeated only in mode 1.
            public void onPageSelected(int position) {
                Picture_Activity.this.titleView.setText(Picture_Activity.mediaFiles.get(position).getName());
                Picture_Activity.this.currentPath = Picture_Activity.mediaFiles.get(position).getPath();
                if (sourceMode == 1) {
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + Act_Main.appName + "/" + Act_Main.imageDirName + "/" + Picture_Activity.mediaFiles.get(position).getName());
                    if (file.exists()) {
                        Picture_Activity.this.downloadButton.setVisibility(View.GONE);
                    } else {
                        Picture_Activity.this.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Context context = Picture_Activity.this;
                Uri imgUri;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    imgUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(Picture_Activity.this.currentPath));
                } else {
                    imgUri = Uri.parse("file://" + Picture_Activity.this.currentPath);
                }
                AppUtils.validate(imgUri);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, Picture_Activity.this.getResources().getString(R.string.share_msg) + "\n\n"+"https://play.google.com/store/apps/details?id=" + Picture_Activity.this.getPackageName());
                sendIntent.setType("text/plain");
                sendIntent.setType("image/*");
                sendIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, Picture_Activity.this.getResources().getString(R.string.app_name));
                Picture_Activity.this.startActivity(Intent.createChooser(sendIntent, "Share image"));
            }
        });

        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        analytics.logEvent("vd_Picture_Activity", bundle);
    }

    public ViewPager pager;

    /**
     * Pages are built from the static mediaFiles list at request time, one inflated pager_item per
     * page.
     */
    public class PicturePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        public Context context;
        public LayoutInflater inflater;

        public PicturePagerAdapter(Context context) {
            this.context = context;
            this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return Picture_Activity.mediaFiles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the inflated root view itself; this cast, like the one in
            // destroyItem, requires pager_item's root to be a LinearLayout.
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            // Inflated without attaching and then added by hand, because the pager expects
            // instantiateItem to add the view to the container.
            View itemView = this.inflater.inflate(R.layout.pager_item, container, false);
            ImageView imageView = itemView.findViewById(R.id.imageView);
            // Glide loads the image from the file path asynchronously into the page's ImageView.
            Glide.with(this.context).load(Picture_Activity.mediaFiles.get(position).getPath()).into(imageView);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }
    }
}
