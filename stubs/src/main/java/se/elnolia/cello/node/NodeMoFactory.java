// Stand-in for another block's MO factory, as the node example registers it: it makes and recovers
// that block's small MOs.
package se.elnolia.cello.node;

import se.elnolia.cello.mao.SingletonMoFactory;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.transaction.Coordinator;

public class NodeMoFactory implements MoFactory, SingletonMoFactory {
    public interface Creator {
        ManagedObject create(ManagedObject parent, String id, AttrList attributes, Coordinator coord)
                throws MoAccessException;
    }

    public interface Recoverer {
        ManagedObject recover(MoData data) throws MoNameAlreadyTakenException;
    }

    private final String type;
    private final Creator creator;
    private final Recoverer recoverer;

    public NodeMoFactory(String type, Creator creator, Recoverer recoverer) {
        this.type = type;
        this.creator = creator;
        this.recoverer = recoverer;
    }

    public ManagedObject createMo(ManagedObject parent, AttrList attributes, String identity, ManagedObject extra,
            Coordinator coord) throws MoAccessException {
        if (creator == null) {
            throw new MoCanNotBeCreatedException(type);
        }
        return creator.create(parent, identity, attributes, coord);
    }

    public ManagedObject recoverMo(MoData data) throws MoNameAlreadyTakenException {
        return recoverer.recover(data);
    }

    public String getMoTypeName() {
        return type;
    }

    /** The type's first MO (for ManagedElement, the only one). */
    public ManagedObject getMo() {
        return MoRepository.instance().lookupType(type).nextMo();
    }
}
