/*
 * Handles a status row's save button. It asks for confirmation in a dialog and, on Save, copies
 * the status file into the app's folder under the public Downloads directory. The dialog is stored
 * in the fragment's dialog field, so a tap while one is showing does nothing. The copy goes
 * through the adapter's copyFile. Success triggers a rebind that swaps the row's save button for
 * share. A failed copy removes the partial output and shows a failure toast.
 */
package app.whatsapp.status;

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

public class ItemSaveClickListener implements View.OnClickListener {
    private final StatusFragment.StatusAdapter adapter;
    private final File[] files;

    public ItemSaveClickListener(StatusFragment.StatusAdapter adapter, File[] files) {
        this.adapter = adapter;
        this.files = files;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built only when none exists or the last one is no longer showing, so
        // repeated taps do not stack dialogs.
        if (adapter.fragment.dialog == null || adapter.fragment.dialog != null && !adapter.fragment.dialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity).setTitle("Save Video");
            builder.setMessage("Save this Video File ?");
            DialogInterface.OnClickListener saveClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String sourcePath = files[0].toString();
                    String fileName = files[0].getName();
                    files[0] = new File(sourcePath);
                    StringBuilder destinationPath = new StringBuilder();
                    // The destination is Downloads/<appName>/<fileName>, the same path
                    // onBindViewHolder checks when it chooses between the save and share buttons.
                    destinationPath.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                    destinationPath.append(File.separator);
                    destinationPath.append(Act_Main.appName);
                    destinationPath.append(File.separator);
                    destinationPath.append(fileName);
                    File savedCopy = new File(destinationPath.toString());
                    // An existing copy is left as it is; the user only gets a toast and nothing is
                    // copied.
                    if (savedCopy.exists()) {
                        Toast toast = Toast.makeText(adapter.activity, "File Alrady Exits.", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        toast.show();
                    } else {
                        try {
                            adapter.copyFile(files[0], new File(destinationPath.toString()), adapter.activity);
                            Toast toast = Toast.makeText(adapter.activity, "Video Saved Successfully", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();
                            // Rebinding makes onBindViewHolder find the new file, which hides save
                            // and shows share for this row.
                            adapter.notifyDataSetChanged();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Deleting the destination removes any partly written file, so a later
                            // bind does not treat it as saved.
                            new File(destinationPath.toString()).delete();
                            Toast.makeText(adapter.activity, R.string.download_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Runs on every path, including a failed copy.
                    dialog.cancel();
                }
            };
            builder.setPositiveButton("Save", saveClickListener);
            DialogInterface.OnClickListener cancelClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            };
            builder.setNegativeButton("Cancle", cancelClickListener);
            // The showing check above reads this field on the next tap.
            adapter.fragment.dialog = builder.create();
            adapter.fragment.dialog.show();
        }
    }
}
