/*
 * Shows text that sizes itself to all its lines once laid out, then scrolls upward for 70 seconds
 * until it has moved fully off the top of the screen. A one-shot layout listener measures the
 * text, sets the view's height and starts the scroll unless `cancelled` is already set. When the
 * scroll ends and was not cancelled, the end callback enables the exit button of the
 * `EndingActivity` held in `endListener` and fades it in. `endListener` must therefore be an
 * `EndingActivity`, since it is cast to one.
 */
package com.miladex.galaxyfederationforces.uiviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.miladex.galaxyfederationforces.activities.cinematics.EndingActivity;

import animation.AnimatorHelper;

import androidx.appcompat.widget.AppCompatTextView;

import display.GameDatabase;

public class ScrollingTextView extends AppCompatTextView  {
	public interface ScrollEndListener {}
	
	public int textHeight;
	public int screenHeight;
	public boolean cancelled;
	public ObjectAnimator scrollAnimator;
	public ScrollEndListener endListener;
	public long scrollPlayTime;
	public ScrollingTextView textView;
	
	public ScrollingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setup(context);
	}
	
	private void setup(Context context) {
		this.textView = this;
		GameDatabase.getInstance().getLongSide(context);
		this.screenHeight = GameDatabase.getInstance().getShortSide(context);
		
		// Size the view to its full text once laid out, then start scrolling
		this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				// The full text height is the line count times the line height, e.g. 40 lines of
				// 50 px give 2000 px.
				ScrollingTextView.this.textHeight = ScrollingTextView.this.getLineCount() * ScrollingTextView.this.getLineHeight();
				ScrollingTextView.this.textView.getLayoutParams().height = ScrollingTextView.this.textHeight;
                ScrollingTextView.this.textView.requestLayout();
				// The listener removes itself so it runs only once; otherwise the layout pass
				// triggered by `requestLayout` would resize again and start a second scroll.
				ScrollingTextView.this.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				
				if (ScrollingTextView.this.cancelled == false) { ScrollingTextView.this.startScroll(); }
			}
		});
	}
	
	public final void startScroll() {
		// The target clears the screen plus a 10% margin plus the whole text, e.g. a 1080 px
		// screen with 2000 px of text gives -(1188 + 2000) = -3188.
		this.scrollAnimator = ObjectAnimator.ofFloat(this, "translationY", this.getY(), -(this.screenHeight * 1.1f + this.textHeight));
		AnimatorHelper.prepare(this.scrollAnimator);
		this.scrollAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				
				// A cancelled scroll still ends, but must not reveal the exit button.
				if (ScrollingTextView.this.cancelled == false) {
					if (ScrollingTextView.this.endListener != null) {
						EndingActivity ea = (EndingActivity)endListener;
						ea.exitButton.setEnabled(true);
						
						ObjectAnimator textAnim = ObjectAnimator.ofFloat(ea.exitButton, "alpha", 0f, 1f);
						textAnim.setDuration(2000);
						textAnim.start();
					}
				}
			}
		});
		
		this.scrollAnimator.setDuration(70000);
		this.scrollAnimator.start();
	}
}
