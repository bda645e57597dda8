/*
 * An Activity subclass with no behaviour of its own.
 */
package com.brivotra.activity;

import android.app.Activity;

public class WfxinfoActivity extends Activity {
}
