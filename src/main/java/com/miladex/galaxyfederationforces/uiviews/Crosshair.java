package com.miladex.galaxyfederationforces.uiviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import display.GameDatabase;

public class Crosshair extends ImageView {
	public int crossHairX;
	public int crossHairY;
	public float crossHairSpread;
	public int crossHairThickness;
	public float crossHairAlpha;
	public int screenWidth;
	public int screenHeight;
	// Set by GameActivity: half the view's size, the stick range that maps to the full move, and
	// the farthest the crosshair goes from the centre.
	public int halfSize;
	public float inputRange;
	public float moveRange;
	
	public Crosshair(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Width takes the long side and height the short side, so both fields assume landscape
		// whatever the current orientation.
		this.screenWidth = GameDatabase.getInstance().getLongSide(context);
		this.screenHeight = GameDatabase.getInstance().getShortSide(context);
	}
	
	public float getCrossHairX() { return this.crossHairX; }
	public float getCrossHairY() { return this.crossHairY; }
}
