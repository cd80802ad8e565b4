package k;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for androidx.appcompat.widget.AppCompatImageView (minified k.p_2), on ImageView. */
public class p_2 extends ImageView {

    public p_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
