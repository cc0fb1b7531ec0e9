/*
 * Entry activity that runs the Qt application; onCreate only defers to QtActivity.
 */
package org.quatabex.madcollage;

import android.os.Bundle;

import org.qtproject.qt5.android.bindings.QtActivity;

public class QMadCollageActivity extends QtActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
