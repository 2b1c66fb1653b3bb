// Stand-in for the node framework's MO factory that is handed the InitialMaoContext on registration.
package se.elnolia.cello.moframework;

public interface ContextAwareMoFactory extends MoFactory {
    void setMaoContext(InitialMaoContext context);

    void registerFactory();
}
