/*
 * Sends text or an image file to other Android apps through the system share chooser, started from
 * the Qt activity passed in. Each method builds an ACTION_SEND intent and wraps it in a chooser
 * whose title is the text argument. Images are handed over as FileProvider content URIs rather
 * than raw file paths.
 */
package net.ralvonex.androidshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.util.Log;

import java.io.File;

import org.qtproject.qt5.android.QtNative;
import org.qtproject.qt5.android.bindings.QtActivity;

public class ShareIntent {

    public static void shareText(String text, String subject, String html, QtActivity qtActivity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The plain-text extra is the HTML with its markup stripped, for apps that do not read
        // EXTRA_HTML_TEXT; text is only the chooser title here.
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(html).toString());
        intent.putExtra(Intent.EXTRA_HTML_TEXT, html);
        qtActivity.startActivity(Intent.createChooser(intent, text));
    }

    public static void shareImage(String text, String subject, String url, QtActivity qtActivity)
    {
        Context context = QtNative.activity();

        Log.d("madcollage", String.format("ShareIntent::shareImage: %s, %s, %s", text, subject, url));

        Intent intent = new Intent(Intent.ACTION_SEND);


        Log.d("madcollage", String.format("files path: %s", context.getFilesDir().getAbsolutePath()));
        // This authority must match a FileProvider declared for the package, or getUriForFile
        // throws.
        String authority = context.getApplicationContext().getPackageName()+".provider";
        Log.d("madcollage", String.format("ShareIntent::shareImage: %s", authority));
        Uri imageUri = FileProvider.getUriForFile(
                context,
                authority,
                new File(url));

        intent.setType("image/*");
        Log.d("madcollage", String.format("ShareIntent::shareImage: imageUri =  %s, imageURL = %s", imageUri, url));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Lets the chosen app read the content URI without needing storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        qtActivity.startActivity(Intent.createChooser(intent, text));
    }
}
