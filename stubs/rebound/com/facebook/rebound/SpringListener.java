// Stand-in for Rebound's SpringListener.
package com.facebook.rebound;

public interface SpringListener {
    void onSpringUpdate(Spring spring);
}
