/*
 * An Activity subclass with no behaviour of its own.
 */
package com.iapps.groupon.acty;

import android.app.Activity;

public class GrouponDetailsActy extends Activity {
}
