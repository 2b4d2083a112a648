/*
 * Declares an empty class with no fields or methods.
 */
package com.quavivex.android.animation.ui.main;

public class DongHuaBussiness {

}
