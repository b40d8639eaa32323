// Stand-in for the game's own activity, which is not in these sources.
package com.velsavio.extremeskater;

import android.app.Activity;

public class ExtremeSkaterActivity extends Activity {
}
