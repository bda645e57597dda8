/*
 * An Activity subclass with no behaviour of its own.
 */
package com.brivotra.games.acty;

import android.app.Activity;

public class NewArrivalsActivity extends Activity {
}
