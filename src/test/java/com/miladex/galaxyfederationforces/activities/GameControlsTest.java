/*
 * Starts the game screen in arcade mode and drives its controls with synthetic MotionEvents and
 * clicks, moving time on with GameScreens.idleFor and GameScreens.run. The controls do not act
 * during the opening seconds, so most tests wait 9100 ms before expecting input to work. Several
 * checks hold the game loop's monitor so that newly fired shots stay in the sprite manager's
 * drawList, letting a test count shots by the length of that queue. Results are read from
 * GameState, the ship, the crosshair and the message typewriter.
 */
package com.miladex.galaxyfederationforces.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import animation.DecayingSprite;
import animation.MovingSprite;
import animation.Particle;
import animation.SpriteManager;
import app.asteroids.Asteroid;
import app.asteroids.AsteroidManager;
import game.GameState;
import ship.Spaceship;

/**
 * The controls of the game screen once the intro is over: steering, the two ways of firing and the
 * button between them, the weapon button and the energy pulse.
 */
@RunWith(RobolectricTestRunner.class)
public class GameControlsTest {
    private ActivityController<GameActivity> controller;
    private GameActivity activity;
    private Spaceship ship;

    @Before
    public void startArcadeAfterIntro() {
        controller = GameScreens.start(0, 0, 0);
        activity = controller.get();
        ship = GameState.getInstance().session.spaceship;
    }

    @After
    public void leave() {
        controller.pause().stop().destroy();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are the same instant; the event is recycled after dispatch
        // because MotionEvent objects come from a shared pool.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void joystickSteersTheViewAndTheCrosshairOnceTheIntroIsOver() {
        int width = activity.joystick.getWidth();
        int height = activity.joystick.getHeight();
        assertTrue(width > 0);
        // A touch at the right edge and mid-height is full right steering, but while the joystick
        // is still disabled targetX stays 0.
        touch(activity.joystick, MotionEvent.ACTION_DOWN, width, height / 2f);
        assertEquals(0, GameState.getInstance().targetX);

        // 9100 ms of idle time outlasts the opening, after which the joystick accepts touches.
        GameScreens.idleFor(9100);
        assertFalse(activity.joystick.disabled);
        touch(activity.joystick, MotionEvent.ACTION_DOWN, width, height / 2f);
        int steer = GameState.getInstance().targetX;
        // Full right deflection gives targetX equal to movementRange cast to int, and mid-height
        // gives no vertical steering.
        assertEquals((int) activity.movementRange, steer);
        assertEquals(0, GameState.getInstance().targetY);
        GameScreens.run(300);
        int scrolled = activity.universe.offsetX;
        // After 300 ms the view has scrolled left by more than a fifth of the steering value, and
        // it keeps scrolling while the touch is held.
        assertTrue(scrolled < -steer / 5);
        GameScreens.run(300);
        // The stars keep moving against the steering, as the asteroids do.
        assertTrue(activity.universe.offsetX < scrolled);
        assertEquals(0, activity.universe.offsetY);
        // The crosshair has moved right of centre, and its view X equals its centre minus halfSize
        // to within half a pixel.
        assertTrue(activity.crosshair.crossHairX > activity.crosshair.screenWidth / 2);
        assertEquals(activity.crosshair.crossHairX - activity.crosshair.halfSize, activity.crosshair.getX(), 0.5f);

        // Releasing centres the steering; after one 100 ms run to settle, the offset stays the
        // same over the next 200 ms.
        touch(activity.joystick, MotionEvent.ACTION_UP, width, height / 2f);
        assertEquals(0, GameState.getInstance().targetX);
        GameScreens.run(100);
        scrolled = activity.universe.offsetX;
        GameScreens.run(200);
        assertEquals(scrolled, activity.universe.offsetX);
    }

    @Test
    public void holdingTheFingerFiresAlongItsPathUntilReleasedOrPaused() {
        GameScreens.idleFor(9100);
        assertEquals(0, ship.shootMode);
        ArrayList<Particle> queued = SpriteManager.getInstance().drawList;
        // In shootMode 0 a press fires one shot at once, queued in drawList with the touch point
        // as its target.
        touch(activity.universe, MotionEvent.ACTION_DOWN, 200, 100);
        assertEquals(1, queued.size());
        Particle shot = queued.get(0);
        assertTrue(shot instanceof MovingSprite);
        assertEquals(200, shot.targetX, 0.01f);
        assertEquals(100, shot.targetY, 0.01f);

        GameScreens.run(100);
        // One loop run moves the shot into activeSprites and attaches its ImageView to mainLayout.
        assertTrue(SpriteManager.getInstance().activeSprites.contains(shot));
        assertSame(activity.mainLayout, shot.imageView.getParent());
        // Holding the loop between frames keeps the next shots queued for drawing.
        synchronized (activity.crosshairUpdater.loop) {
            // With the monitor held, each drag point 150 ms apart adds one shot aimed at the
            // latest finger position, so the queue ends at exactly 2.
            GameScreens.run(0);
            touch(activity.universe, MotionEvent.ACTION_MOVE, 300, 150);
            GameScreens.idleFor(150);
            touch(activity.universe, MotionEvent.ACTION_MOVE, 400, 200);
            GameScreens.idleFor(150);
            assertEquals(2, queued.size());
            assertEquals(300, queued.get(0).targetX, 0.01f);
            assertEquals(400, queued.get(1).targetX, 0.01f);
            assertEquals(200, queued.get(1).targetY, 0.01f);

            touch(activity.universe, MotionEvent.ACTION_UP, 400, 200);
            // Lifting the finger clears aimTarget, and 450 ms later no further shot has been
            // queued.
            assertNull(ship.aimTarget);
            GameScreens.idleFor(450);
            assertEquals(2, queued.size());

            // A new press fires one shot, then pausing stops the firing although the finger is
            // still down, so the count stays 3.
            touch(activity.universe, MotionEvent.ACTION_DOWN, 200, 100);
            activity.pauseImageView.performClick();
            GameScreens.idleFor(450);
            assertEquals(3, queued.size());
        }
    }

    @Test
    public void shootModeButtonSwitchesToTheFireButtonWhichFiresAtTheCrosshair() {
        GameScreens.idleFor(9100);
        // Mode 1 shows the fire button and the crosshair and writes the mode's name.
        activity.shootModeImageView.performClick();
        assertEquals(1, ship.shootMode);
        assertEquals(View.VISIBLE, activity.shootImageView.getVisibility());
        assertEquals(View.VISIBLE, activity.crosshair.getVisibility());
        assertEquals("Shoot mode: fire button", text(activity.messageTypeWriter));

        // A touch on the play area no longer fires; the fire button does, once per 150 ms.
        touch(activity.universe, MotionEvent.ACTION_DOWN, 200, 100);
        assertEquals(0, SpriteManager.getInstance().drawList.size());
        // Down, up and down again with no time between them give one shot, because the second
        // press falls inside the 150 ms spacing.
        touch(activity.shootImageView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(activity.shootImageView, MotionEvent.ACTION_UP, 10, 10);
        touch(activity.shootImageView, MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(1, SpriteManager.getInstance().drawList.size());
        Particle shot = SpriteManager.getInstance().drawList.get(0);
        // The shot aims at the crosshair's centre, not at the touched point on the button.
        assertEquals(activity.crosshair.getCrossHairX(), shot.targetX, 0.01f);
        assertEquals(activity.crosshair.getCrossHairY(), shot.targetY, 0.01f);

        // Held while steering, it goes on firing at the crosshair where it is at each shot.
        GameScreens.run(200);
        touch(activity.shootImageView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(activity.joystick, MotionEvent.ACTION_DOWN, activity.joystick.getWidth(), activity.joystick.getHeight() / 2f);
        // Holding fire while steering fully right for 300 ms moves the crosshair right of centre
        // before the loop is locked.
        GameScreens.run(300);
        synchronized (activity.crosshairUpdater.loop) {
            GameScreens.run(0);
            float crosshairX = activity.crosshair.getCrossHairX();
            assertTrue(crosshairX > activity.crosshair.screenWidth / 2);
            // In 300 ms under the lock the held button queues two shots, and the second targets
            // where the crosshair was when the lock was taken.
            GameScreens.idleFor(300);
            ArrayList<Particle> queued = SpriteManager.getInstance().drawList;
            assertEquals(2, queued.size());
            assertEquals(crosshairX, queued.get(1).targetX, 0.01f);
            touch(activity.shootImageView, MotionEvent.ACTION_UP, 10, 10);
        }

        // Switching back to mode 0 hides both views again and writes the other mode's name.
        activity.shootModeImageView.performClick();
        assertEquals(0, ship.shootMode);
        assertEquals(View.INVISIBLE, activity.shootImageView.getVisibility());
        assertEquals(View.INVISIBLE, activity.crosshair.getVisibility());
        assertEquals("Shoot mode: touch screen", text(activity.messageTypeWriter));
    }

    @Test
    public void weaponButtonCyclesTheOwnedWeaponsEachWithItsShot() {
        GameScreens.idleFor(9100);
        // Ship model 1 comes with the torpedo only.
        activity.weaponTypeImageView.performClick();
        // The first press selects weapon 1, whose shot is a DecayingSprite; the next press wraps
        // to 0 because no other weapon is owned.
        assertEquals(1, ship.weapon);
        assertEquals("Torpedo", text(activity.messageTypeWriter));
        touch(activity.universe, MotionEvent.ACTION_DOWN, 200, 100);
        assertTrue(SpriteManager.getInstance().drawList.get(0) instanceof DecayingSprite);
        activity.weaponTypeImageView.performClick();
        assertEquals(0, ship.weapon);
        assertEquals("Guided laser", text(activity.messageTypeWriter));

        // Owning upgrades 1 and 2 lengthens the cycle from 0 to 1, 2 (Double laser), 3 (Proton
        // laser) and back to 0.
        ship.upgrades[1] = true;
        ship.upgrades[2] = true;
        // Fire-button mode is turned on first so the crosshair can be seen to show with the double
        // laser and hide with the proton laser.
        activity.shootModeImageView.performClick();
        activity.weaponTypeImageView.performClick();
        activity.weaponTypeImageView.performClick();
        assertEquals("Double laser", text(activity.messageTypeWriter));
        assertEquals(View.VISIBLE, activity.crosshair.getVisibility());
        activity.weaponTypeImageView.performClick();
        assertEquals(3, ship.weapon);
        assertEquals("Proton laser", text(activity.messageTypeWriter));
        assertEquals(View.INVISIBLE, activity.crosshair.getVisibility());
        activity.weaponTypeImageView.performClick();
        assertEquals(0, ship.weapon);
    }

    @Test
    public void chargedEnergyPulseClearsTheAsteroids() {
        // The ship starts with a charged pulse; the loop spawns asteroids once its pause is over.
        GameScreens.idleFor(9100);
        synchronized (activity.crosshairUpdater.loop) {
            // A zero spawn delay lets asteroids appear within the next 300 ms.
            activity.crosshairUpdater.loop.spawnDelay = 0;
        }
        GameScreens.run(300);
        assertEquals(View.VISIBLE, activity.energyPulseImageView.getVisibility());
        assertEquals("Energy pulse ready", text(activity.messageTypeWriter));
        assertFalse(AsteroidManager.getInstance().asteroids.isEmpty());

        // The pulse sets every asteroid fading out, counts each one as destroyed, spends energy
        // and swaps the button for the effect view, which is hidden again within 1100 ms.
        activity.energyPulseImageView.performClick();
        for (Asteroid asteroid : AsteroidManager.getInstance().asteroids) {
            assertTrue(asteroid.fadingOut);
        }
        assertEquals(AsteroidManager.getInstance().asteroids.size(), GameState.getInstance().asteroidsDestroyed);
        assertTrue(ship.energy < ship.maxEnergy);
        assertEquals(View.INVISIBLE, activity.energyPulseImageView.getVisibility());
        assertEquals(View.VISIBLE, activity.energyPulseEffect.getVisibility());
        GameScreens.idleFor(1100);
        assertEquals(View.INVISIBLE, activity.energyPulseEffect.getVisibility());
    }
}
