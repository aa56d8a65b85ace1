// Stand-in for the RotateLoading spinner widget, on the framework's ProgressBar.
package com.victor.loading.rotate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class RotateLoading extends ProgressBar {

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts and shows the spinner. */
    public void a() {
        setIndeterminate(true);
        setVisibility(View.VISIBLE);
    }

    /** Stops and hides the spinner. */
    public void b() {
        setVisibility(View.GONE);
    }
}
