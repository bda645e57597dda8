/*
 * An Activity subclass with no behaviour of its own.
 */
package com.brivotra.newbbs.acty;

import android.app.Activity;

public class Bbs_theme_Acty extends Activity {
}
