package k;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for androidx.appcompat.widget.AppCompatTextView (minified k.d0_2), on TextView. */
public class d0_2 extends TextView {

    public d0_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
