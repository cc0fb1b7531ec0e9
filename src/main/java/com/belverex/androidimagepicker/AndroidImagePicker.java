/*
 * Static helpers convert between local file paths and content URI strings, using the current Qt
 * activity as context; one wraps a file with FileProvider, the other resolves a URI to a real
 * path.
 */
package com.belverex.androidimagepicker;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;

import org.ekkescorner.utils.QSharePathResolver;
import org.qtproject.qt5.android.QtNative;

public class AndroidImagePicker {


    public static String contentPath(String url) {
        Context ctx = QtNative.activity();
        Log.d("madcollage", String.format("AndroidImagePicker::convertPath: %s", url));

        // The authority is the package name plus ".provider", so a provider declared with that
        // authority must exist.
        Uri contentUri = FileProvider.getUriForFile(ctx, ctx.getApplicationContext().getPackageName() + ".provider", new File(url));
        return contentUri.toString();
    }

    public static String filePath(String url) {
        Activity activity = QtNative.activity();
        Log.d("madcollage", String.format("AndroidImagePicker::resolvePath: %s", url));
        return QSharePathResolver.getRealPathFromURI(activity, Uri.parse(url));
    }
}
