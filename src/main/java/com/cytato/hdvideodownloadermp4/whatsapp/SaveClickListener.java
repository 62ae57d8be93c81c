/*
 * Copies one status image into the app's picture folder under public Downloads once the user
 * confirms in a dialog. On Save it builds the destination path and refuses if a file with that
 * name is already there. Otherwise it copies through the adapter's copyFile, reports the result
 * with a toast and refreshes the adapter so the row swaps its save button for share. The dialog is
 * kept on the shared adapter, so only one save dialog can be open at a time.
 */
package com.cytato.hdvideodownloadermp4.whatsapp;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_Main;

import java.io.File;
import java.io.IOException;

public class SaveClickListener implements View.OnClickListener {
    public final StatusImagesFragment.ImageAdapter adapter;
    /**
     * This is the one-element array passed in by onBindViewHolder; element 0 is the status image
     * bound to this row.
     */
    public final File[] files;

    public SaveClickListener(StatusImagesFragment.ImageAdapter adapter, File[] files) {
        this.adapter = adapter;
        this.files = files;
    }

    @Override
    public void onClick(View v) {
        // A second tap while the adapter's dialog is still showing does nothing, so dialogs don't
        // stack.
        if (adapter.saveDialog == null || !adapter.saveDialog.isShowing()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(adapter.activity).setTitle("Save Picture");
            alertDialogBuilder.setMessage("Save this Picture File ?");
            // set positive button: Save
            alertDialogBuilder.setPositiveButton(
                    "Save",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            String path = files[0].toString();
                            String name = files[0].getName();
                            files[0] = new File(path);
                            // This is the same folder that onBindViewHolder checks. For example,
                            // IMG1.jpg becomes Downloads/<appName>/<imageDirName>/IMG1.jpg, so
                            // once saved, this row's save button is hidden.
                            String destPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() //environment
                                    + "/" + Act_Main.appName //your application parent folder
                                    + File.separator + Act_Main.imageDirName//your application secondary folde
                                    + File.separator + name; // file name to save
                            File file = new File(destPath);
                            // An existing copy is never overwritten; the user only gets a notice.
                            if (file.exists()) {
                                Toast toast = Toast.makeText(adapter.activity, "File Alrady Exits.", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                                toast.show();
                            } else {
                                try {
                                    adapter.copyFile(files[0], new File(destPath), adapter.activity);

                                    Toast toast = Toast.makeText(adapter.activity, "Picture Saved Successfully.", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                                    toast.show();

                                    // Rebinding runs the existence check again, which flips this
                                    // row to show share instead of save.
                                    adapter.notifyDataSetChanged();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // This removes any partly written copy, so the existence check
                                    // won't treat it as saved.
                                    new File(destPath).delete();
                                    Toast.makeText(adapter.activity, R.string.download_failed, Toast.LENGTH_SHORT).show();
                                }
                            }
                            // This runs on every branch, so the dialog closes after success, after
                            // a duplicate and after a failure.
                            dialog.cancel();
                        }
                    });
            alertDialogBuilder.setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            adapter.saveDialog = alertDialogBuilder.create();
            // show message
            adapter.saveDialog.show();
        }
    }
}
