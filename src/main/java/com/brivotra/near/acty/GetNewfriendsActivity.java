/*
 * An Activity subclass with no behaviour of its own.
 */
package com.brivotra.near.acty;

import android.app.Activity;

public class GetNewfriendsActivity extends Activity {
}
