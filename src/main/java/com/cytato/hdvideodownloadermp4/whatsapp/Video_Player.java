/*
 * Plays a list of status videos as pages in a vertical RecyclerView that snaps one item at a time,
 * and lets the user save the visible video to Downloads/<appName> and share it. The item list is
 * read as Gson JSON from private preferences in onCreate, and the start page comes from the
 * intent's "pos" extra. Each time the scroll offset crosses into a new page, onScrolled releases
 * the old ExoPlayer, builds a new one for that page's .mp4 path, and rebinds the save and share
 * buttons to the page index. The activity listens to the current player, moves to the next page
 * when playback ends and closes after the last page. Static fields startPosition, pendingAction
 * and swipeAnimationShown carry state between these callbacks and across instances.
 */
package com.cytato.hdvideodownloadermp4.whatsapp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import app.ui.listeners.AdRequestHelper;
import app.ui.listeners.RateAppDialog;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;


import com.google.gson.Gson;

import com.airbnb.lottie.LottieAnimationView;
import com.cytato.hdvideodownloadermp4.AppOpenManagerNew;
import com.cytato.hdvideodownloadermp4.ui.Act_Main;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.gson.reflect.TypeToken;

import app.whatsapp.status.StatusItem;
import app.whatsapp.status.VideoAdInitListener;
import app.whatsapp.status.VideoAdListener;
import app.whatsapp.status.VideoDownloadClickListener;
import app.whatsapp.status.VideoNativeAdListener;
import app.whatsapp.status.VideoPlayClickListener;
import app.whatsapp.status.VideoWhatsappShareClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.ads2.AdUnits;
import app.ads2.VideoSharer;



import utils.AppUtils;

/**
 * The activity registers itself as the listener of whichever ExoPlayer is current, so
 * onPlayerStateChanged below receives that player's state changes; the listener is removed before
 * each player is released.
 */
public class Video_Player extends androidx.appcompat.app.AppCompatActivity implements Player.Listener {
   public VideoAdapter adapter;
   /**
    * Holder of the page whose player was built last; null until onScrolled finds a laid-out
    * holder. onPlayerStateChanged reads it without a null check, which relies on the listener
    * being added only after this field is assigned.
    */
   public VideoAdapter.ControlsHolder currentHolder;
   /**
    * Page index last handled by onScrolled; starting at -1 makes the first onScrolled call, whose
    * index is at least 0, count as a page change.
    */
   public int currentPosition = -1;
   /**
    * One player per visible page: onScrolled releases it and assigns a new one on a page change,
    * while the lifecycle methods and dialog buttons only toggle its playWhenReady.
    */
   public ExoPlayer exoPlayer;
   public RecyclerView recyclerView;
   public ArrayList<StatusItem> videoItems = new ArrayList<>();
   public ImageView backButton;
   public FrameLayout bottomLayout;
   public ImageView downloadButton;
   /**
    * Kept after the save dialog is shown so onResume can tell whether it is still on screen.
    */
   public androidx.appcompat.app.AlertDialog dialog;
   public ImageView shareButton;
   public ImageView whatsappShareButton;
   public ImageView swipeHint;
   /**
    * Static, so it outlives this instance: set from the intent's "pos" extra in onCreate, then
    * overwritten with the visible page by onScrolled, and read by onPlayerStateChanged to pick the
    * next page.
    */
   public static int startPosition;
   /**
    * Static, so once swipeupAnimation sets it the hint stays hidden for every later instance while
    * the class stays loaded.
    */
   public static boolean swipeAnimationShown;
   /**
    * Resolved once per instance and used by onBindViewHolder to find saved copies.
    */
   public File downloadsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
   /**
    * File name refreshDownloadButton uses to look for a saved copy; set in onScrolled, and null
    * until the first page holder is found.
    */
   public String lastTitle;
   public String downloadDir;
   public String videoUrl;
   /**
    * Static request read after a successful save: 1 shares the saved copy, 2 shares it to
    * WhatsApp. Cancelling, an existing copy and a failed copy reset it to 0.
    */
   public static int pendingAction;
   public FirebaseAnalytics mFirebaseAnalytics;
   public FrameLayout tempLayout;
   public NativeAd nativeAd;
   public FrameLayout adPlaceholder;
   public LinearLayoutManager layoutManager;

   // STATE_READY hides the progress view, STATE_ENDED moves on to the next video or closes the screen.
   @Override
   public void onPlayerStateChanged(boolean playWhenReady, int state) {
      // On STATE_ENDED the next page is taken from startPosition, which the scroll listener keeps
      // equal to the visible page. With 5 items, the last index is 4: from page 2 it scrolls to 3,
      // and on page 4 the screen closes.
      if (state != Player.STATE_READY) {
         // Only STATE_ENDED is handled in this branch; buffering and idle states change nothing.
         if (state == Player.STATE_ENDED) {
            int lastPosition = this.adapter.getItemCount() - 1;
            int nextPosition = startPosition;
            if (lastPosition != nextPosition) {
               RecyclerView list = this.recyclerView;
               // startPosition itself is not changed here; the smooth scroll fires onScrolled,
               // which updates it once the next page's offset is reached.
               nextPosition++;
               // smooth scroll to the next item through the layout manager
               if (!list.isLayoutSuppressed()) {
                  RecyclerView.LayoutManager manager = list.getLayoutManager();
                  if (manager != null) {
                     list.smoothScrollToPosition(nextPosition);
                  }
               }
            } else {
               // The last page has ended, so the screen closes; onBackPressed is not called, so
               // AppOpenManagerNew.adsEnabled keeps the value set in onCreate.
               this.finish();
            }
         }
      } else {
         this.currentHolder.progressView.setVisibility(View.GONE);
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(com.cytato.hdvideodownloadermp4.R.layout.wp_activity_video_player);
      this.recyclerView = this.findViewById(com.cytato.hdvideodownloadermp4.R.id.rv);
      this.backButton = this.findViewById(com.cytato.hdvideodownloadermp4.R.id.iv_back);
      this.swipeHint = this.findViewById(com.cytato.hdvideodownloadermp4.R.id.iv_swipe);
      // Act_Main.appName is static and names the Downloads subfolder used by every saved-copy path
      // in this file, so it is set before the adapter is attached and any page is bound.
      Act_Main.appName = this.getResources().getString(com.cytato.hdvideodownloadermp4.R.string.app_name);
      // Paired with onBackPressed, which sets the same static flag to false.
      AppOpenManagerNew.adsEnabled = true;
      this.tempLayout = this.findViewById(com.cytato.hdvideodownloadermp4.R.id.lytTemp1);
      this.bottomLayout = this.findViewById(com.cytato.hdvideodownloadermp4.R.id.linear_bottom);
      adPlaceholder = this.findViewById(com.cytato.hdvideodownloadermp4.R.id.fl_adplaceholder);
      // The native ad is requested only when AdUnits reports a network; offline, no loader or ad
      // listener is created.
      if (AdUnits.isNetworkAvailable(this)) {
         MobileAds.initialize(this, new VideoAdInitListener(this));

         AdLoader.Builder builder = new AdLoader.Builder(this, AdUnits.nativeAdUnitId1);

         builder.forNativeAd(new VideoNativeAdListener(this));
         AdLoader adLoader = builder.withAdListener(new VideoAdListener(this)).build();
         AdRequestHelper.loadAd(adLoader);
      }
      Intent intent = this.getIntent();
      // Defaults to page 0 when the caller passes no "pos" extra.
      startPosition = intent.getIntExtra("pos", 0);
      Type itemListType = new TypeToken<List<StatusItem>>() {
      }.getType();
      // The list comes from private preferences, not the intent, so a JSON array of StatusItem
      // must already be stored under "MyObject" in "yourPrefsKey" before this screen starts.
      SharedPreferences preferences = this.getSharedPreferences("yourPrefsKey", Context.MODE_PRIVATE);
      String json = preferences.getString("MyObject", "");
      Gson gson = new Gson();
      // For a List type token Gson builds an ArrayList, which is what the ArrayList field holds.
      this.videoItems = gson.fromJson(json, itemListType);
      this.videoItems.size();
      this.downloadButton = this.findViewById(com.cytato.hdvideodownloadermp4.R.id.iv_down);
      this.shareButton = this.findViewById(com.cytato.hdvideodownloadermp4.R.id.iv_share);
      this.whatsappShareButton = this.findViewById(com.cytato.hdvideodownloadermp4.R.id.iv_wp_share);
      // The orientation is vertical and the layout is not reversed, which the page arithmetic in
      // onScrolled depends on.
      this.layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
      // PagerSnapHelper settles each fling on one item, so when scrolling stops offset/height in
      // onScrolled is a whole page index, as long as each item is as tall as the RecyclerView.
      SnapHelper snapHelper = new PagerSnapHelper();
      this.recyclerView.setLayoutManager(this.layoutManager);
      snapHelper.attachToRecyclerView(this.recyclerView);
      this.adapter = new VideoAdapter(this, this.videoItems);
      this.recyclerView.setAdapter(this.adapter);
      // Jumps without animation to the tapped item; that page's player is built in onScrolled, not
      // here.
      this.recyclerView.scrollToPosition(startPosition);
      // setOnScrollListener replaces any listener set before it, so this is the one place where
      // page changes are detected.
      this.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrollStateChanged(RecyclerView view, int newState) {
         }

         @Override
         public void onScrolled(RecyclerView view, int dx, int dy) {
            // Integer division turns the offset into a page index: with a height of 1920, an
            // offset of 3840 gives page 2, and while scrolling down from page 1 the index stays 1
            // until the offset reaches 3840. Scrolling up from page 2, an offset of 3839 already
            // gives 1, so the switch happens as soon as the move starts.
            int visiblePosition = view.computeVerticalScrollOffset() / view.getHeight();
            // Most scroll events stay on the same page and skip everything below.
            if (visiblePosition != Video_Player.this.currentPosition) {
               Video_Player.this.currentPosition = visiblePosition;
               if (Video_Player.this.exoPlayer != null) {
                  // release the player of the previous page
                  Video_Player.this.exoPlayer.removeListener(Video_Player.this);
                  Video_Player.this.exoPlayer.release();
               }

               int position = Video_Player.this.currentPosition;
               // Keeping startPosition equal to the visible page is what lets onPlayerStateChanged
               // advance from the right page.
               Video_Player.startPosition = position;
               // Returns null when that position has no laid-out view yet; then no player is built
               // and currentHolder keeps the previous page, but the buttons below are still
               // rebound to the new position.
               RecyclerView.ViewHolder viewHolder = Video_Player.this.recyclerView.findViewHolderForAdapterPosition(position);
               if (viewHolder != null) {
                  VideoAdapter.ControlsHolder holder = (VideoAdapter.ControlsHolder) viewHolder;
                  Video_Player.this.currentHolder = holder;
                  // Save and share act on this page's file, under its own name (a .gif too).
                  Video_Player.this.lastTitle = new File(holder.getPath()).getName();
                  // Runs with the raw file name first; for .mp4 paths lastTitle is replaced below
                  // and the button state is set again.
                  Video_Player.this.refreshDownloadButton();
                  // getPath turns a null filePath into the text "null", which is why that string
                  // is rejected. Only paths ending in lowercase ".mp4" get a player; any other
                  // page has no live player after the release above.
                  if (holder.getPath() != null && !holder.getPath().equalsIgnoreCase("null") && !holder.getPath().isEmpty() && holder.getPath().endsWith(".mp4")) {
                     // Saved copies are looked for as Downloads/<appName>/<title>.mp4. A title
                     // "clip1" maps to clip1.mp4. refreshDownloadButton and VideoAdapter.onBindViewHolder use the
                     // same rule and must stay in step with it.
                     Video_Player.this.lastTitle = holder.titleView.getText() + ".mp4";
                     StringBuilder pathBuilder = new StringBuilder();
                     pathBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                     pathBuilder.append("/");
                     pathBuilder.append(Act_Main.appName);
                     pathBuilder.append("/");
                     pathBuilder.append(Video_Player.this.lastTitle);
                     File savedFile = new File(pathBuilder.toString());
                     if (Video_Player.this.currentHolder != null) {
                        if (savedFile.exists()) {
                           Video_Player.this.downloadButton.setVisibility(View.GONE);
                           // With a saved copy the progress view is hidden here instead of waiting
                           // for STATE_READY.
                           holder.progressView.setVisibility(View.GONE);
                        } else {
                           Video_Player.this.downloadButton.setVisibility(View.VISIBLE);
                        }
                     }

                     int sdkInt = Build.VERSION.SDK_INT;
                     String versionName = "?";
                     try {
                        String packageName = Video_Player.this.getPackageName();
                        versionName = Video_Player.this.getPackageManager().getPackageInfo(packageName, 0).versionName;
                     } catch (PackageManager.NameNotFoundException e) {
                     }

                     StringBuilder sb = new StringBuilder();
                     sb.append("Origin");
                     sb.append("/");
                     sb.append(versionName);
                     sb.append(" (Linux;Android ");
                     sb.append(Build.VERSION.RELEASE);
                     sb.append(") ");
                     sb.append("ExoPlayerLib/2.13.3");
                     String userAgent = sb.toString();
                     // A fresh player for this page; the previous one was released above.
                     Video_Player.this.exoPlayer = new ExoPlayer.Builder(Video_Player.this).build();
                     MediaItem mediaItem;
                     // a saved copy is played from storage, otherwise the original path is used
                     if (savedFile.exists()) {
                        mediaItem = MediaItem.fromUri(Uri.parse(savedFile.getAbsolutePath()));
                     } else {
                        mediaItem = MediaItem.fromUri(Uri.parse(holder.getPath()));
                     }

                     // prepare() comes after setMediaItem so the player loads this page's item.
                     Video_Player.this.exoPlayer.setMediaItem(mediaItem);
                     Video_Player.this.exoPlayer.prepare();
                     // The new player gets setPlayWhenReady(true) at once. onPause, onStop and the save dialog
                     // set it back with setPlayWhenReady(false).
                     Video_Player.this.exoPlayer.setPlayWhenReady(true);
                     // This pairs with exoPlayer.removeListener(this) in the teardown, so the activity
                     // stays attached only to the current player.
                     Video_Player.this.exoPlayer.addListener(Video_Player.this);
                     holder.playerView.setPlayer(Video_Player.this.exoPlayer);
                     // Touches on the video go to ControlsTouchListener with this page's holder;
                     // it is set again for each new player.
                     holder.playerView.setOnTouchListener(new ControlsTouchListener(Video_Player.this, holder));
                  }
               }

               // These three listeners are created again on every page change, carrying the page
               // index visible at that moment.
               Video_Player.this.downloadButton.setOnClickListener(new VideoDownloadClickListener(Video_Player.this, position));
               Video_Player.this.shareButton.setOnClickListener(new VideoPlayClickListener(Video_Player.this, position));
               Video_Player.this.whatsappShareButton.setOnClickListener(new VideoWhatsappShareClickListener(Video_Player.this, position));
            }
         }
      });
      // The hint shows only when no earlier instance has run swipeupAnimation.
      if (!swipeAnimationShown) {
         swipeHint.setVisibility(View.VISIBLE);
         swipeupAnimation(swipeHint);
      } else
         swipeHint.setVisibility(ImageView.GONE);

      this.backButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // Routing through onBackPressed also clears AppOpenManagerNew.adsEnabled.
            Video_Player.this.onBackPressed();
         }
      });
      this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
      Bundle eventParams = new Bundle();
      // One event, with an empty parameter bundle, is logged each time onCreate runs.
      mFirebaseAnalytics.logEvent("vd_Video_Player", eventParams);
   }

   @Override
   public void onBackPressed() {
      // super.onBackPressed is not called; finish() alone closes the screen, and the static flag
      // is cleared afterwards.
      finish();
      AppOpenManagerNew.adsEnabled = false;

   }

   @Override
   public void onPause() {
      super.onPause();
      if (this.exoPlayer != null) {
         this.exoPlayer.setPlayWhenReady(false);
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      // While the save dialog is showing, resume keeps setPlayWhenReady(false), so returning to the screen does
      // not override the paused state the dialog set.
      if (this.dialog != null) {
         if (this.dialog.isShowing()) {
            if (this.exoPlayer != null) {
               this.exoPlayer.setPlayWhenReady(false);
               return;
            }
         } else if (this.exoPlayer != null) {
            this.exoPlayer.setPlayWhenReady(true);
            return;
         }
      } else if (this.exoPlayer != null) {
         // No save dialog has been created yet, so returning to the screen restarts playback.
         this.exoPlayer.setPlayWhenReady(true);
      }

   }

   @Override
   public void onStop() {
      super.onStop();
      if (this.exoPlayer != null) {
         this.exoPlayer.setPlayWhenReady(false);
      }

   }

   // The save and share buttons ask for the save under this name.
   public void startDownload(String path) {
      saveVideo(path);
   }

   // Asks for confirmation, then copies the video into the app's download folder.
   public void saveVideo(String path) {
      // A one-element array lets the dialog's anonymous listener read the file through a final
      // reference.
      File[] targetFile = {new File(path)};

      String sourcePath = targetFile[0].toString();
      // The copy keeps the source file's own name, the name the existence checks elsewhere use
      // (lastTitle).
      String fileName = targetFile[0].getName();
      targetFile[0] = new File(sourcePath);
      StringBuilder destinationPathBuilder = new StringBuilder();
      destinationPathBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
      String separator = File.separator;
      destinationPathBuilder.append(separator);
      destinationPathBuilder.append(Act_Main.appName);
      destinationPathBuilder.append(separator);
      // Example: a source path ending in /Statuses/abc.mp4 is copied to
      // Downloads/<appName>/abc.mp4.
      destinationPathBuilder.append(fileName);
      // An existing copy of the same name is never overwritten; only a toast is shown.
      if ((new File(destinationPathBuilder.toString())).exists()) {
         Toast toast = Toast.makeText(this, "File Alrady Exits.", Toast.LENGTH_SHORT);
         toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
         toast.show();
         // No save runs, so a share waiting for it is dropped.
         Video_Player.pendingAction = 0;
      } else {
         // setPlayWhenReady(false) runs before the dialog appears. Both dialog buttons set it
         // back with setPlayWhenReady(true).
         if (this.exoPlayer != null) this.exoPlayer.setPlayWhenReady(false);
         AlertDialog.Builder builder = new AlertDialog.Builder(this);
         builder.setTitle("Video Save !!!");
         builder.setMessage("Do you want Video save to gallery ?");
         // Not cancelable, so only the two buttons close it; each restores playback and the three
         // buttons' clickability, and the cancel button also resets pendingAction.
         builder.setCancelable(false);

         builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
               if (Video_Player.this.exoPlayer != null) Video_Player.this.exoPlayer.setPlayWhenReady(true);
               Video_Player.this.shareButton.setClickable(true);
               Video_Player.this.whatsappShareButton.setClickable(true);
               Video_Player.this.downloadButton.setClickable(true);
               // The button is hidden before the copy; a failed copy brings it back through
               // refreshDownloadButton.
               Video_Player.this.downloadButton.setVisibility(View.GONE);

               try {
                  Video_Player.this.copyFile(targetFile[0], new File(destinationPathBuilder.toString()), Video_Player.this);
                  Toast savedToast = Toast.makeText(Video_Player.this, "Video Saved Successfully", Toast.LENGTH_SHORT);
                  savedToast.show();
                  // The button state comes from the path built from lastTitle, not from fileName
                  // used for the copy.
                  Video_Player.this.refreshDownloadButton();
                  int action = Video_Player.pendingAction;
                  if (action == 1) {
                     Video_Player.pendingAction = 0;
                     // The share uses the new copy's path, not the source path.
                     VideoSharer.shareVideo(Video_Player.this, destinationPathBuilder.toString());
                  } else if (action == 2) {
                     Video_Player.pendingAction = 0;
                     VideoSharer.shareVideoToWhatsapp(Video_Player.this, destinationPathBuilder.toString());
                  } else {
                     SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(Video_Player.this);

                     // The rating dialog needs all three: none shown yet while AdUnits stays
                     // loaded, a 0 from nextInt(2), which comes up in about half the draws, and a
                     // "firsttime" value below 1, which a missing key, read as 0, meets.
                     if (!AdUnits.rateDialogShown && new Random().nextInt(2) == 0
                             && defaultPreferences.getInt("firsttime", 0) < 1) {
                        new RateAppDialog(Video_Player.this).show();
                        AdUnits.rateDialogShown = true;
                     }
                  }
               } catch (IOException e) {
                  e.printStackTrace();
                  // No copy is kept, the save button comes back and a share waiting for it is dropped.
                  new File(destinationPathBuilder.toString()).delete();
                  Video_Player.this.refreshDownloadButton();
                  Video_Player.pendingAction = 0;
                  Toast.makeText(Video_Player.this, com.cytato.hdvideodownloadermp4.R.string.download_failed, Toast.LENGTH_SHORT).show();
               }


            }
         });
         builder.setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
               if (Video_Player.this.exoPlayer != null) Video_Player.this.exoPlayer.setPlayWhenReady(true);
               Video_Player.this.shareButton.setClickable(true);
               Video_Player.this.whatsappShareButton.setClickable(true);
               Video_Player.this.downloadButton.setClickable(true);
               // The save is cancelled, so a share waiting for it is dropped.
               Video_Player.pendingAction = 0;
               dialogInterface.cancel();
            }
         });
         this.dialog = builder.create();
         this.dialog.show();
         // These calls come after show(), which creates the buttons.
         this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(this.getResources().getColor(com.cytato.hdvideodownloadermp4.R.color.colorAccent));
         this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(this.getResources().getColor(com.cytato.hdvideodownloadermp4.R.color.colorAccent));
      }
   }


   // Copies the file and asks the media scanner to index the copy.
   public void copyFile(File sourceFile, File destinationFile, Activity activity) throws IOException {
      // AppUtils.checkFile runs on the source before any destination folder or file is created, so
      // if it throws nothing is written.
      AppUtils.checkFile(sourceFile);


      if (!destinationFile.getParentFile().exists()) {
         // Creates the Downloads/<appName> folder tree on the first save.
         destinationFile.getParentFile().mkdirs();
      }


      if (!destinationFile.exists()) {
         destinationFile.createNewFile();
      }

      ReadableByteChannel sourceChannel = new FileInputStream(sourceFile).getChannel();
      try {
         FileChannel destinationChannel = new FileOutputStream(destinationFile).getChannel();

         try {
            // Copies sourceFile.length() bytes starting at position 0 of the destination; a
            // zero-length source yields an empty copy.
            destinationChannel.transferFrom(sourceChannel, 0L, sourceFile.length());

            // The scan request is broadcast only after the transfer returns, so the media scanner
            // is pointed at a written file.
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(destinationFile));
            activity.sendBroadcast(scanIntent);

            // The channels are closed here and again in the finally blocks; closing a closed
            // channel has no effect, and the finally blocks still close both when the transfer or
            // broadcast throws.
            if (sourceChannel != null) {
               sourceChannel.close();
            }

            destinationChannel.close();
         } finally {
            destinationChannel.close();
         }
      } finally {
         sourceChannel.close();
      }


   }

   // Hides the download button when the current video is already saved.
   public void refreshDownloadButton() {
      // Does nothing until onScrolled has set currentHolder; the path uses the same
      // Downloads/<appName>/ prefix as onScrolled and onBindViewHolder.
      if (this.currentHolder != null) {
         StringBuilder pathBuilder = new StringBuilder();
         pathBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
         pathBuilder.append("/");
         pathBuilder.append(Act_Main.appName);
         pathBuilder.append("/");
         pathBuilder.append(this.lastTitle);
         File downloadedFile = new File(pathBuilder.toString());

         if (downloadedFile.exists()) {
            this.downloadButton.setVisibility(View.GONE);
         } else {
            this.downloadButton.setVisibility(View.VISIBLE);
         }
      }
   }

   public void swipeupAnimation(View view) {
      // The flag is set before the animation starts, so later instances skip the hint even if this
      // one closes before the animation ends.
      swipeAnimationShown = true;

      Animation animation = AnimationUtils.loadAnimation(this, com.cytato.hdvideodownloadermp4.R.anim.slide_up);
      view.startAnimation(animation);
      animation.setRepeatCount(Animation.INFINITE);
      animation.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public void onAnimationStart(Animation startedAnimation) {
         }

         @Override
         public void onAnimationEnd(Animation endedAnimation) {
            view.setVisibility(View.GONE);

         }

         @Override
         public void onAnimationRepeat(Animation repeatedAnimation) {
         }
      });
   }

   /**
    * Inner adapter over the deserialized StatusItem list; as an inner class it reads the
    * activity's downloadsFolder directly, and every item uses the same holder type.
    */
   public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
      public final Video_Player player = Video_Player.this;
      /**
       * Overwritten on each bind, so it holds the name of the most recently bound item, which with
       * prefetching need not be the visible page.
       */
      public String currentFileName;
      /**
       * The same list object the activity holds in videoItems, not a copy.
       */
      public ArrayList<StatusItem> items;

      public VideoAdapter(Context context, ArrayList<StatusItem> items) {
         this.items = items;
      }

      @Override
      public int getItemCount() {
         return this.items.size();
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
         ControlsHolder holder = (ControlsHolder) viewHolder;
         StatusItem item = this.items.get(position);
         holder.titleView.setText(item.name);
         StringBuilder nameBuilder = new StringBuilder();
         nameBuilder.append(item.name);
         nameBuilder.append(".mp4");
         this.currentFileName = nameBuilder.toString();
         // Example: an item named "clip1" is looked up as Downloads/<appName>/clip1.mp4; if that
         // file exists the holder plays the saved copy, otherwise item.path, which reads back as
         // "null" through getPath when it is null.
         File savedFile = new File(Video_Player.this.downloadsFolder + "/" + Act_Main.appName + "/" + this.currentFileName);
         if (savedFile.exists()) {
            holder.filePath = String.valueOf(savedFile);
         } else {
            holder.filePath = item.path;
         }

         // Rebound on each bind, so a recycled holder's button acts on its new contents.
         holder.playbackButton.setOnClickListener(new PlayPauseClickListener(this, holder));
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View itemView = LayoutInflater.from(parent.getContext())
                 .inflate(com.cytato.hdvideodownloadermp4.R.layout.wp_video_play_item, parent, false);
         return new ControlsHolder(itemView);
      }

      public class ControlsHolder extends RecyclerView.ViewHolder {
         public String filePath;
         public LottieAnimationView progressView;
         public PlayerView playerView;
         public final TextView titleView;
         public final ImageView playbackButton;
         public final ImageView playPauseButton;

         public ControlsHolder(View itemView) {
            super(itemView);
            this.progressView = itemView.findViewById(com.cytato.hdvideodownloadermp4.R.id.progrress);
            this.playerView = itemView.findViewById(com.cytato.hdvideodownloadermp4.R.id.videoFullScreenPlayer);
            this.titleView = itemView.findViewById(com.cytato.hdvideodownloadermp4.R.id.tv);
            this.playbackButton = itemView.findViewById(com.cytato.hdvideodownloadermp4.R.id.img_playback);
            // The play/pause listeners call the same button playPauseButton.
            this.playPauseButton = this.playbackButton;
         }

         public String getPath() {
            StringBuilder pathBuilder = new StringBuilder();
            // Appending a null filePath writes the text "null", so getPath never returns null; a
            // holder that was never bound returns "null" too.
            pathBuilder.append(this.filePath);
            pathBuilder.append("");
            return pathBuilder.toString();
         }
      }
   }
}
