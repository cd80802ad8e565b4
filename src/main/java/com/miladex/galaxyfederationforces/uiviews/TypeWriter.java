/*
 * Types text one character at a time on a `Handler`, with a `Runnable` that re-posts itself every
 * `characterDelay` milliseconds. Line wrapping is done by hand: at each space it measures the
 * current line plus the next word against the view's width and inserts a line separator in place
 * of the space if it would not fit. `displayedText` accumulates what has been typed, while
 * `currentLine` holds only the current line for measuring. `animateText` resets all of this and
 * starts the chain, and `resumeTyping` continues it.
 */
package com.miladex.galaxyfederationforces.uiviews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TypeWriter extends AppCompatTextView {
	public CharSequence fullText;
	public String displayedText;
	public String currentLine;
	public int index;
	/**
	 * Milliseconds between characters.
	 */
	public long characterDelay = 500;
	/**
	 * When true, the runnable still appends one character, but it neither updates the view nor
	 * re-posts, so the chain stops.
	 */
	public boolean skipAnimation;
	public Handler handler = new Handler();
	public Runnable typeNext = new Runnable() {
		@Override
		public void run() {
			if (index < fullText.length())	{
				if (fullText.charAt(index) == ' ') {
					
					// For "go home now" at index 2, the rest after the space is "home now" and the
					// next word is "home".
					String restOfText = new StringBuilder().append(new StringBuilder().append(fullText).toString().substring(index + 1)).toString().trim();
					String nextWord = restOfText.split("\\s+").length > 0 ? restOfText.split("\\s+")[0] : "";
					// Break the line if the next word would not fit
					if (getPaint().measureText(currentLine + fullText.charAt(index) + nextWord) >= getMeasuredWidth()) {
						appendText(TypeWriter.this, System.getProperty("line.separator"));
						currentLine = "";
					}
					else {
						appendText(TypeWriter.this, new StringBuilder().append(fullText.charAt(index)).toString());
						currentLine += new StringBuilder().append(fullText.charAt(index)).toString();
					}
				}
				else { appendText(TypeWriter.this, new StringBuilder().append(fullText.charAt(index)).toString()); currentLine += new StringBuilder().append(fullText.charAt(index)).toString(); }
				
				index++;
				
				if (skipAnimation == false) {
					setText(displayedText);
					// Re-posting only while characters remain ends the chain after the last
					// character.
					if (index < fullText.length()) { handler.postDelayed(typeNext, characterDelay); }
				}
			}
		}
	};
	
	public TypeWriter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Only the string grows; the view shows it on the next `setText`.
	 */
	public static String appendText(TypeWriter writer, Object text) {
		return (writer.displayedText += text);
	}
	
	public void animateText(CharSequence text) {
		this.skipAnimation = false;
		this.displayedText = "";
        this.fullText = text;
        this.index = 0;
        this.displayedText = "";
        this.currentLine = "";
        
        setText("");
        // Dropping any pending step keeps a restart from running two chains at once, which would
        // double the typing speed.
        this.handler.removeCallbacks(typeNext);
        this.handler.postDelayed(typeNext, characterDelay);
    }
	
	public void resumeTyping() {
        this.skipAnimation = false;
        if (this.fullText != null && this.index < this.fullText.length()) {
            // A step still pending from before the pause is dropped, so one chain types on.
            this.handler.removeCallbacks(typeNext);
            this.handler.postDelayed(typeNext, characterDelay);
        }
    }
	
	public void setCharacterDelay(long millis) {
        this.characterDelay = millis;
    }

    public void setTextWithoutAnimation(CharSequence text) {
        this.skipAnimation = true;
        setText(text);
        
        if (this.fullText != null) {
            // Moving the index to the end keeps `resumeTyping` from restarting typing over text
            // that is already shown in full.
            this.index = this.fullText.length();
        }
    }
}
