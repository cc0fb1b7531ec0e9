/*
 * Static helpers, each using the current Qt activity, turn a file path into a FileProvider content
 * URI string, resolve a URI string back to a filesystem path, and ask the media scanner to index a
 * file.
 */
package com.belverex.utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;

import org.ekkescorner.utils.QSharePathResolver;
import org.qtproject.qt5.android.QtNative;

public class Utils {
    public static String contentPath(String url) {
        Context ctx = QtNative.activity();
        Log.d("madcollage", String.format("Utils::convertPath: %s", url));

        // getUriForFile throws if the file lies outside the paths this provider is configured to
        // share.
        Uri contentUri = FileProvider.getUriForFile(ctx, ctx.getApplicationContext().getPackageName() + ".provider", new File(url));
        return contentUri.toString();
    }

    public static String filePath(String url) {
        Activity activity = QtNative.activity();
        Log.d("madcollage", String.format("Utils::resolvePath: %s", url));
        return QSharePathResolver.getRealPathFromURI(activity, Uri.parse(url));
    }

    public static void triggerMediaScanner(String path) {
        Log.d("madcollage", String.format("Utils.triggerMediaScanner: %s", path));
        Activity activity = QtNative.activity();
        // Scanning is asynchronous, so this returns at once and the listener only logs completion;
        // the null MIME type lets the scanner infer it from the extension.
        MediaScannerConnection.scanFile(activity, new String[] {path}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("madcollage", "Finished scanning " + path);
                    }
                });
    }
}
