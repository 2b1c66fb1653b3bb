// Stand-in for the node framework's context of a create or set request on an MO.
package se.elnolia.cello.mao;

import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.transaction.Coordinator;

public interface SetRequestContext {
    Coordinator getCoordinator();

    boolean isIncludedInRequest(String name);

    Object getAttributeFromRequest(String name);

    String[] getNames();

    Object[] getValues();

    void addParameter(FroProxy proxy, Parameter parameter);

    void replaceParameter(FroProxy proxy, Parameter parameter);

    void addAvcNotification(String name, Object value);

    void setVariable(String name, Object value);

    Object getVariable(String name);

    /** The FRO id the create request gave. */
    int getFroId();
}
