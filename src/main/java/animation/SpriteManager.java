/*
 * Pools and tracks the game's sprites and particles. spawn takes a particle of one of seven types
 * from that type's pool, or builds a new one with the type's bitmap, starts it and queues it in
 * drawList. activate lists a particle in activeSprites and calls its onStart, addFinished queues
 * it in finishedList, and recycle takes it out of activeSprites and back into its pool. Writes to
 * activeSprites, drawList and finishedList, and every use of the drift and shrink pools, hold that
 * list's own lock.
 */
package animation;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

import audio.SoundEffects;

public class SpriteManager {
    public static SpriteManager instance;
    /**
     * Particles that activate has added and recycle has not yet removed; the front-raising and
     * fade-out passes walk this list.
     */
    public ArrayList<Particle> activeSprites;
    /**
     * Started particles queued by spawn; the energy pulse also removes drift, shrink and fade-out
     * particles from it.
     */
    public ArrayList<Particle> drawList;
    /**
     * One pool per particle type, taken from index 0 by spawn and refilled at the end by recycle.
     */
    public ArrayList<Particle> pooledMovingSprites;
    public ArrayList<Particle> pooledDecayingSprites;
    public ArrayList<Particle> pooledBouncingSprites;
    public ArrayList<Particle> pooledPulsingSprites;
    public ArrayList<Particle> pooledDrifts;
    public ArrayList<Particle> pooledShrinks;
    public ArrayList<Particle> pooledFades;
    public ArrayList<Particle> finishedList;
    /**
     * Bitmaps given to newly built particles: laser for types 0 and 2, torpedo for 1, proton laser
     * for 3, enemy laser for 4 and 5, enemy ring for 6.
     */
    public Bitmap protonLaserBitmap;
    public Bitmap laserBitmap;
    public Bitmap torpedoBitmap;
    public Bitmap enemyLaserBitmap;
    public Bitmap enemyRingBitmap;

    public void bringTopViewsToFront() {
        // Only the four sprite classes built by spawn types 0 to 3 are raised; drift, shrink and
        // fade-out particles keep their place.
        for (int i = 0; i < this.activeSprites.size(); i++) {
            if ((this.activeSprites.get(i) instanceof MovingSprite) || (this.activeSprites.get(i) instanceof DecayingSprite) || (this.activeSprites.get(i) instanceof BouncingSprite) || (this.activeSprites.get(i) instanceof PulsingSprite)) {
                this.activeSprites.get(i).imageView.bringToFront();
            }
        }
    }

    // Takes a pooled particle of the given type or creates one, starts it and queues it for drawing
    public void spawn(Context context, byte type, float startX, float startY, float endX, float endY) {
        // type must be 0 to 6; any other value leaves particle null when start is called below.
        Particle particle = null;
        switch (type) {
            case 0:
                if (this.pooledMovingSprites.size() > 0) {
                    particle = this.pooledMovingSprites.get(0);
                    this.pooledMovingSprites.remove(0);
                    break;
                } else {
                    particle = new MovingSprite(this, this.laserBitmap, context);
                    break;
                }
            case 1:
                if (this.pooledDecayingSprites.size() > 0) {
                    particle = this.pooledDecayingSprites.get(0);
                    this.pooledDecayingSprites.remove(0);
                    break;
                } else {
                    particle = new DecayingSprite(this, this.torpedoBitmap, context);
                    break;
                }
            case 2:
                if (this.pooledBouncingSprites.size() > 0) {
                    particle = this.pooledBouncingSprites.get(0);
                    this.pooledBouncingSprites.remove(0);
                    break;
                } else {
                    particle = new BouncingSprite(this, this.laserBitmap, context);
                    break;
                }
            case 3:
                if (this.pooledPulsingSprites.size() > 0) {
                    particle = this.pooledPulsingSprites.get(0);
                    this.pooledPulsingSprites.remove(0);
                    break;
                } else {
                    particle = new PulsingSprite(this, this.protonLaserBitmap, context);
                    break;
                }
            case 4:
                // The pool is checked and taken from under one lock, as gunner threads share it.
                synchronized (this.pooledDrifts) {
                    if (this.pooledDrifts.size() > 0) {
                        particle = this.pooledDrifts.get(0);
                        this.pooledDrifts.remove(0);
                        // This break leaves both the synchronized block, releasing the lock, and
                        // the switch, so the DriftParticle below is built only when the pool was
                        // empty.
                        break;
                    }
                }
                particle = new DriftParticle(this, this.enemyLaserBitmap, context);
                break;
            case 5:
                // The pool is checked and taken from under one lock, as gunner threads share it.
                synchronized (this.pooledShrinks) {
                    if (this.pooledShrinks.size() > 0) {
                        particle = this.pooledShrinks.get(0);
                        this.pooledShrinks.remove(0);
                        // As in case 4, this break skips building a ShrinkParticle unless the pool
                        // was empty.
                        break;
                    }
                }
                particle = new ShrinkParticle(this, this.enemyLaserBitmap, context);
                break;
            case 6:
                if (this.pooledFades.size() > 0) {
                    particle = this.pooledFades.get(0);
                    this.pooledFades.remove(0);
                    break;
                } else {
                    particle = new FadeOutParticle(this, this.enemyRingBitmap, context);
                    break;
                }
        }
        // With two drifts pooled, type 4 takes the one at index 0, leaving one pooled, then starts
        // it and queues it for drawing.
        particle.start(startX, startY, endX, endY);
        synchronized (this.drawList) {
            this.drawList.add(particle);
        }
    }

    /**
     * For each PulsingSprite, cancels its own animation and squashes it horizontally from full
     * width to zero in 100 ms; SpriteEndListener receives the end of that shrink.
     */
    public void animateOut() {
        for (int i = 0; i < this.activeSprites.size(); i++) {
            if (this.activeSprites.get(i) instanceof PulsingSprite) {
                PulsingSprite pulsingSprite = (PulsingSprite) this.activeSprites.get(i);
                pulsingSprite.animator.cancel();
                ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(pulsingSprite.imageView, "scaleX", 1.0f, 0.0f);
                scaleAnimator.setDuration(100);
                scaleAnimator.addListener(new SpriteEndListener(pulsingSprite));
                scaleAnimator.start();
                // The sound plays once per pulsing sprite, so three such sprites play it three
                // times.
                if (SoundEffects.getInstance().enabled) {
                    SoundEffects.getInstance().play(pulsingSprite.context, 4);
                }
            }
        }
    }

    public static SpriteManager getInstance() {
        if (instance == null) {
            instance = new SpriteManager();
        }
        return instance;
    }

    public void activate(Particle particle) {
        // The particle joins activeSprites before onStart runs, so it is already listed when it
        // starts.
        synchronized (this.activeSprites) {
            this.activeSprites.add(particle);
        }
        // Removing from a pool does nothing when spawn has already taken the particle out.
        // BouncingSprite is tested before MovingSprite and ShrinkParticle before DriftParticle, so
        // an object matching both goes with the first test.
        if (particle instanceof BouncingSprite) {
            this.pooledBouncingSprites.remove(particle);
        } else if (particle instanceof MovingSprite) {
            this.pooledMovingSprites.remove(particle);
        } else if (particle instanceof DecayingSprite) {
            this.pooledDecayingSprites.remove(particle);
        } else if (particle instanceof PulsingSprite) {
            this.pooledPulsingSprites.remove(particle);
        } else if (particle instanceof ShrinkParticle) {
            synchronized (this.pooledShrinks) {
                this.pooledShrinks.remove(particle);
            }
        } else if (particle instanceof DriftParticle) {
            synchronized (this.pooledDrifts) {
                this.pooledDrifts.remove(particle);
            }
        } else if (particle instanceof FadeOutParticle) {
            this.pooledFades.remove(particle);
        }
        particle.onStart();
    }

    public void addFinished(Particle particle) {
        synchronized (this.finishedList) {
            this.finishedList.add(particle);
        }
    }

    /**
     * Inverse of activate, with the same test order: drops p from activeSprites and appends it to
     * its type's pool; recycling p twice pools it twice, and a p of none of the seven types is
     * only dropped.
     */
    public void recycle(Particle p) {
        synchronized (this.activeSprites) {
            this.activeSprites.remove(p);
        }
        if (p instanceof BouncingSprite) {
            this.pooledBouncingSprites.add(p);
        } else if (p instanceof MovingSprite) {
            this.pooledMovingSprites.add(p);
        } else if (p instanceof DecayingSprite) {
            this.pooledDecayingSprites.add(p);
        } else if (p instanceof PulsingSprite) {
            this.pooledPulsingSprites.add(p);
        } else if (p instanceof ShrinkParticle) {
            synchronized (this.pooledShrinks) {
                this.pooledShrinks.add(p);
            }
        } else if (p instanceof DriftParticle) {
            synchronized (this.pooledDrifts) {
                this.pooledDrifts.add(p);
            }
        } else if (p instanceof FadeOutParticle) {
            this.pooledFades.add(p);
        }
    }
}
