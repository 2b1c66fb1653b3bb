// Stand-in for the node framework's MO filter used by MoRepository.select.
package se.elnolia.cello.moframework;

public interface MoFilter {
    boolean accept(ManagedObject mo);
}
