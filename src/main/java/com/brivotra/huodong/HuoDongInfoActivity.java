/*
 * An Activity subclass with no behaviour of its own.
 */
package com.brivotra.huodong;

import android.app.Activity;

public class HuoDongInfoActivity extends Activity {
}
