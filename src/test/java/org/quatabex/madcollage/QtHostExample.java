/*
 * Starts the activity and copies the image named by the image system property into its files dir.
 * It then makes the C++ side's calls in order and prints each result: the content URI, the
 * resolved file path, the scanned paths, and the chooser and extras of an image share and then a
 * text share.
 */
package org.quatabex.madcollage;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belverex.utils.Utils;

import java.io.File;
import java.nio.file.Files;

import net.ralvonex.androidshare.ShareIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

// The README's example, not a test: it makes the C++ side's calls and prints what they did.
@RunWith(RobolectricTestRunner.class)
public class QtHostExample {
    @Test
    public void run() throws Exception {
        QMadCollageActivity activity = Robolectric.setupActivity(QMadCollageActivity.class);
        File image = new File(System.getProperty("image"));
        File copy = new File(activity.getFilesDir(), image.getName());
        // The copy goes into the files dir because contentPath rejects paths outside it;
        // Files.copy fails if a file of that name is already there.
        Files.copy(image.toPath(), copy.toPath());
        String path = copy.getPath(), text = System.getProperty("text"), subject = System.getProperty("subject");
        System.out.println("content URI: " + Utils.contentPath(path));
        System.out.println("path: " + Utils.filePath("file://" + path));
        Utils.triggerMediaScanner(path);
        System.out.println("scanned: " + ShadowMediaScannerConnection.getSavedPaths());
        ShareIntent.shareImage(text, subject, path, activity);
        // print runs right after each share, so getNextStartedActivity returns the chooser that
        // this share started.
        print(activity);
        ShareIntent.shareText(text, subject, System.getProperty("html"), activity);
        print(activity);
    }

    static void print(QMadCollageActivity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("chooser " + chooser.getStringExtra(Intent.EXTRA_TITLE) + ": " + sent + " " + sent.getExtras());
    }
}
