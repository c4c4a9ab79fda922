// Stand-in for the androidx activity base class that WebActivity extends: a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class c_2 extends Activity {
}
