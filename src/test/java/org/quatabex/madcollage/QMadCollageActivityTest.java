/*
 * Robolectric tests that start QMadCollageActivity and check the Java helpers its host calls:
 * passing the activity to QtNative, sharing text and images through a chooser, media scanning,
 * turning files-dir paths into content URIs, and turning file and content URLs into paths. launch
 * gives each test a fresh activity and picture path, and sent unwraps the chooser that a share
 * call started.
 */
package org.quatabex.madcollage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.belverex.androidimagepicker.AndroidImagePicker;
import com.belverex.utils.Utils;

import java.util.List;
import java.util.Map;

import net.ralvonex.androidshare.ShareIntent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.qtproject.qt5.android.QtNative;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class QMadCollageActivityTest {
    /**
     * The content URI both contentPath helpers must return for picture, which is the pic.png path
     * inside the activity's files dir.
     */
    static final String URI = "content://org.quatabex.madcollage.provider/files/pic.png";
    QMadCollageActivity activity;
    String picture;

    @Before
    public void launch() {
        // FileProvider keeps the first files dir; each test has its own.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        activity = Robolectric.setupActivity(QMadCollageActivity.class);
        picture = activity.getFilesDir() + "/pic.png";
    }

    /**
     * Takes the next activity the test activity started, which must be a chooser titled title, and
     * returns the ACTION_SEND intent in its EXTRA_INTENT; each call consumes one started activity,
     * so it pairs with one share call.
     */
    Intent sent(String title) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        return intent;
    }

    @Test
    public void startHandsTheActivityToQt() {
        assertSame(activity, QtNative.activity());
    }

    @Test
    public void shareText() {
        ShareIntent.shareText("Share", "Subject", "<b>bold</b>", activity);
        Intent intent = sent("Share");
        assertEquals("text/plain", intent.getType());
        assertEquals("Subject", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The plain text is the HTML with its tags stripped, so <b>bold</b> becomes bold, while
        // EXTRA_HTML_TEXT keeps the markup.
        assertEquals("bold", intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("<b>bold</b>", intent.getStringExtra(Intent.EXTRA_HTML_TEXT));
    }

    @Test
    public void triggerMediaScanner() {
        Utils.triggerMediaScanner(picture);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(picture));
    }

    @Test
    public void contentPathServesFilesDirOnly() {
        assertEquals(URI, Utils.contentPath(picture));
        assertEquals(URI, AndroidImagePicker.contentPath(picture));
        // A cache-dir path lies outside the files dir, so both helpers must throw
        // IllegalArgumentException instead of building a URI.
        String outside = activity.getCacheDir() + "/pic.png";
        assertThrows(IllegalArgumentException.class, () -> Utils.contentPath(outside));
        assertThrows(IllegalArgumentException.class, () -> AndroidImagePicker.contentPath(outside));
    }

    @Test
    public void shareImage() {
        ShareIntent.shareImage("Look", "Subject", picture, activity);
        Intent intent = sent("Look");
        assertEquals("image/*", intent.getType());
        assertEquals("Look", intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse(URI), intent.getParcelableExtra(Intent.EXTRA_STREAM));
        // The flags must equal the read grant exactly, so the receiver can open the URI and no
        // other flag is set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags());
    }

    @Test
    public void filePathResolvesFileAndContentUrls() {
        RoboCursor media = new RoboCursor();
        media.setColumnNames(List.of(MediaStore.MediaColumns.DATA));
        media.setResults(new Object[][] {{"/sdcard/7.jpg"}});
        shadowOf(activity.getContentResolver()).setCursor(Uri.parse("content://pictures/7"), media);
        assertEquals("/sdcard/a.png", Utils.filePath("file:///sdcard/a.png"));
        assertEquals("/sdcard/a.png", AndroidImagePicker.filePath("file:///sdcard/a.png"));
        assertEquals("/sdcard/7.jpg", Utils.filePath("content://pictures/7"));
        assertEquals("/sdcard/7.jpg", AndroidImagePicker.filePath("content://pictures/7"));
    }
}
