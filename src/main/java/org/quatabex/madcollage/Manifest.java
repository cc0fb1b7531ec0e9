/*
 * Holds the custom C2D_MESSAGE permission name as a string constant.
 */
package org.quatabex.madcollage;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="org.quatabex.madcollage.permission.C2D_MESSAGE";
    }
}
