// Stand-in for Rebound's SpringChain: springs that follow one another, each taking the value its
// neighbour toward the control spring reaches as its own end value.
package com.facebook.rebound;

import java.util.ArrayList;
import java.util.List;

public class SpringChain {
    private final List<Spring> springs = new ArrayList<>();
    private final long mainDuration;
    private final long attachedDuration;
    private int controlIndex = -1;

    private SpringChain(long mainDuration, long attachedDuration) {
        this.mainDuration = mainDuration;
        this.attachedDuration = attachedDuration;
    }

    /**
     * Tensions and frictions of the control spring and of the attached ones; a tighter spring
     * (more tension, less friction) settles sooner.
     */
    public static SpringChain create(int mainTension, int mainFriction, int attachedTension, int attachedFriction) {
        return new SpringChain(duration(mainTension, mainFriction), duration(attachedTension, attachedFriction));
    }

    private static long duration(int tension, int friction) {
        return Math.max(100L, 6000L * Math.max(friction, 1) / Math.max(tension, 1));
    }

    public SpringChain addSpring(SpringListener listener) {
        Spring spring = new Spring(attachedDuration);
        spring.addListener(listener);
        final int index = springs.size();
        spring.addListener(s -> follow(index, s));
        springs.add(spring);
        return this;
    }

    private void follow(int index, Spring moved) {
        if (controlIndex < 0) {
            return;
        }
        if (index <= controlIndex && index - 1 >= 0) {
            springs.get(index - 1).setEndValue(moved.getCurrentValue());
        }
        if (index >= controlIndex && index + 1 < springs.size()) {
            springs.get(index + 1).setEndValue(moved.getCurrentValue());
        }
    }

    public List<Spring> getAllSprings() {
        return springs;
    }

    public SpringChain setControlSpringIndex(int index) {
        controlIndex = index;
        springs.get(index).setDuration(mainDuration);
        return this;
    }

    public Spring getControlSpring() {
        return springs.get(controlIndex);
    }
}
