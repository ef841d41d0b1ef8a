// Stand-in for AndroidAutoSize's CancelAdapt, which no registry serves: the marker interface by which an
// activity opts out of automatic screen adaptation.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
