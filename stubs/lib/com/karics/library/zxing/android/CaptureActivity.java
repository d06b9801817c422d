// Stand-in for com.karics.library.zxing.android.CaptureActivity, the camera QR scanner (a device,
// not served here). It shows an empty screen and decodes nothing; back finishes it with
// RESULT_CANCELED. A real scanner returns the decoded text in the extra "codedContent".
package com.karics.library.zxing.android;

import android.app.Activity;

public class CaptureActivity extends Activity {
}
