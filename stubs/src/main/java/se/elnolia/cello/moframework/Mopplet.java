// Stand-in for the node framework's plug-in interface: created, then init() and start() are called.
package se.elnolia.cello.moframework;

public interface Mopplet {
    void init();

    void start();
}
