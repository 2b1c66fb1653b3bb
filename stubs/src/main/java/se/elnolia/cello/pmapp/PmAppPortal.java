// Stand-in for the node's PM application portal.
package se.elnolia.cello.pmapp;

public interface PmAppPortal {
    void startProxy(String moType, String[] bundleClassNames);
}
