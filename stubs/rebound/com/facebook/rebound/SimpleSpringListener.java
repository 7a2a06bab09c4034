// Stand-in for Rebound's SimpleSpringListener: a listener that ignores updates unless overridden.
package com.facebook.rebound;

public class SimpleSpringListener implements SpringListener {
    @Override
    public void onSpringUpdate(Spring spring) {
    }
}
