/*
 * Singleton switch-fabric managed object placed under ManagedElement with id 1, whose only stored
 * attribute is userLabel. Its MoData comes either from registerData, which builds it and commits
 * it in its own transaction, or from recover, which the factory calls with persisted data. Reads
 * and writes of userLabel run in the caller's transaction, and the object cannot be deleted.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.SingletonMoFactory;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.TransactionRequiredException;
import se.elnolia.cello.moframework.UndeletableMoException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.TransactionRolledBackException;
import se.elnolia.cello.transaction.TransactionServiceImpl;

/**
 *
 *<p>
 *Singleton EthernetSwitchFabric MO, always identified by id "1".
 *</p>
 */

public class EthernetSwitchFabricMoImpl extends CelloMao implements EthernetSwitchFabricMo {
  private static final String ethernetSwitchFabricId = "1";
  private static EthernetSwitchFabricMoImpl instance = null;
  private StringAttribute userLabel;
  private MoData data;
  /**
   * recover checks stored data against this revision through the recovery helper, and registerData
   * stamps new data with it.
   */
  private static final int MO_DATA_REVISION_7 = 7000;
  private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_7;

  /**
   * Creates the instance on the first call. If construction throws MoNameAlreadyTakenException,
   * the error is only traced, and null is returned while no instance exists.
   */
  public static synchronized EthernetSwitchFabricMoImpl instance() {
    try {
      if(instance == null)
        instance = new EthernetSwitchFabricMoImpl();
    } catch (MoNameAlreadyTakenException e) {
      MessageLog.traceError(EthernetSwitchFabricMoImpl.class
          , "Create instance of EthernetSwitchFabric MO failed", e);
    }
    return instance;
  }


  private EthernetSwitchFabricMoImpl() throws MoNameAlreadyTakenException {
    // The parent is the ManagedElement MO, obtained from the singleton factory registered under
    // that name.
    super(((SingletonMoFactory)MoFactoryMgr.instance().lookup("ManagedElement")).getMo(), "EthernetSwitchFabric" , ethernetSwitchFabricId, null);
  }

  /**
   * Builds the data only while none is set; exceptions are traced, not rethrown.
   */
  synchronized void registerData() {
    if(data == null ){
      try {
        // Uses its own transaction with a 3600 s timeout, which is committed after the data is
        // registered.
        Control cntrl = TransactionServiceImpl.instance().getTransactionFactory().create(3600);
        Coordinator coord = cntrl.getCoordinator();
        MessageLog.trace(5, this.getClass(), "Cello_CMA txId = " + coord.getTransactionID() +
            ", timeout = 3600 sec");

        // userLabel is persistent with an empty default, and the revision is set before write
        // access is taken.
        data = new MoData(getLocalDistinguishedName(), "EthernetSwitchFabric", true, coord );
        userLabel = new StringAttribute("userLabel",true,"");
        data.registerPersistentAttr(userLabel);
        data.setRevision(MO_DATA_REVISION_LATEST);
        data.handleTransaction(coord, MoData.WRITE_ACCESS);

        cntrl.getTerminator().commit();

      } catch (TransactionRequiredException e) {
        MessageLog.traceError(this.getClass(),"start of EthernetSwitchFabric failed", e);
      } catch (TransactionRolledBackException e) {
        MessageLog.traceError(this.getClass(),"start of EthernetSwitchFabric failed", e);
      } catch (InactiveTransactionException e) {
        MessageLog.traceError(this.getClass(),"start of EthernetSwitchFabric failed", e);
      } catch (MoAccessException e) {
        MessageLog.traceError(this.getClass(),"start of EthernetSwitchFabric failed", e);
      }
    }
  }

  /**
   * Adopts persisted data instead of registering new data. The helper checks the revision and that
   * userLabel exists before the field is bound to the stored attribute.
   */
  void recover(MoData moData) {
    this.data = moData;

    MoDataRecoveryHelper helper= new MoDataRecoveryHelper(data,this);
    helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
    helper.assertAttribute("userLabel");

    this.userLabel = (StringAttribute) data.getAttribute ("userLabel");
  }


  @Override
  public void delete(Coordinator coord) throws MoAccessException {
    // Always refuses deletion.
    throw new UndeletableMoException( this );
  }

  @Override
  public String getType() {
    return "EthernetSwitchFabric";
  }


  @Override
  public String getEthernetSwitchFabricId(Coordinator coord)	throws MoAccessException {
    return ethernetSwitchFabricId;
  }


  @Override
  public String getUserLabel(Coordinator coord)throws MoAccessException {
    // Read access is taken in the caller's transaction before the value is read.
    data.handleTransaction(coord, MoData.READ_ACCESS);
    return userLabel.getValue(coord);
  }


  @Override
  public void setUserLabel(String value,Coordinator coord)throws MoAccessException {
    // Length is validated before write access is taken, so an invalid value throws before the
    // transaction is touched.
    MoAttributeValidator.checkStringWithLength(value, "userLabel", "EthernetSwitchFabric", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
    data.handleTransaction(coord, MoData.WRITE_ACCESS);
    this.userLabel.setValue(value);
  }
}
