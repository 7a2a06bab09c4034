// Stand-in for AndroidAutoSize's CustomAdapt: an activity or fragment tells which side and size in dp its
// layout is designed for.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
