/*
 * Drives fabric-level VLAN MOs and the switching administration MO through operator command
 * scripts against one node shared by every test in the class. equipment() creates once the parents
 * the tests refer to: PlugInUnit 1 with two EthernetPorts and a Lag as portRef targets, and
 * PlugInUnit 2 with an EthernetSwitchModule under which EthernetBridgePorts reserve Vlans. Each
 * test picks its own Vlan ids and vids, because vid and vlanType uniqueness is checked across the
 * whole fabric. What a test cannot delete, such as the BACKPLANE_PORT_SUPERVISION Vlan, stays for
 * the rest of the run.
 */
package se.elnolia.cello.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import se.elnolia.cello.maofro.proxy.SwitchDevice;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoRepository;

/** EthernetSwitchFabric, Vlan, VlanPort and EthernetSwitchingAdm as an operator drives them through the node. */
public class VlanJobsTest extends NodeTestBase {
    private static final String FABRIC = "ManagedElement=1,EthernetSwitchFabric=1";
    private static final String VLAN = FABRIC + ",Vlan=";
    /**
     * DN of the reserved Vlan, which exists only once the backplane test has created it.
     */
    private static final String BSP = VLAN + "BACKPLANE_PORT_SUPERVISION";
    private static final String PIU = "ManagedElement=1,Subrack=1,Slot=3,PlugInUnit=";
    private static final String ADM = "ManagedElement=1,EthernetSwitchingAdm=";

    @BeforeClass
    public static void equipment() {
        String out = run("create ManagedElement=1,SubrackProdType=1 fanConfiguration=1",
                "create ManagedElement=1,Subrack=1 subrackProdTypeRef=<ManagedElement=1,SubrackProdType=1>",
                "create ManagedElement=1,Subrack=1,Slot=3 slotNumber=3 productData={productNumber=\"ROJ1234\"}",
                "create " + PIU + "1", "create " + PIU + "1,EthernetPort=1 portNo=1",
                "create " + PIU + "1,EthernetPort=2 portNo=2", "create " + PIU + "1,Lag=1 lacpMode=1",
                "create " + PIU + "2", "create " + PIU + "2,EthernetSwitchModule=1");
        assertFalse(out, out.contains("ERROR"));
    }

    // ---- EthernetSwitchFabric ----

    @Test
    public void fabricUserLabelIsAtMost128Characters() {
        // new char[128] is 128 NUL characters, turned into 128 'x', so the first set is exactly at
        // the limit and the second, with a 'y' added, is one over it.
        String max = new String(new char[128]).replace('\0', 'x');
        String out = run("set " + FABRIC + " userLabel=\"" + max + "\"", "set " + FABRIC + " userLabel=\"" + max + "y\"",
                "get " + FABRIC + " userLabel");
        // The accepted set must appear as a line of its own with nothing after the DN, and the
        // readback keeps the 128-character value.
        has(out, "\nset " + FABRIC + "\n", "ERROR ValueOutOfRangeException: userLabel, EthernetSwitchFabric", "userLabel = \"" + max + "\"");
    }

    // ---- Vlan ----

    @Test
    public void vlanIsCreatedReadSetAndDeleted() throws MoAccessException {
        // Vlan 101 is created with only vid, so its read shows vlanType 0 and an empty userLabel;
        // the set on Vlan 100 gives an AVC for vid.
        String out = run("create " + VLAN + "100 vid=100 vlanType=3 userLabel=\"hundred\"",
                "create " + VLAN + "101 vid=101", "set " + VLAN + "100 vid=102 userLabel=\"moved\"",
                "get " + VLAN + "100", "get " + VLAN + "101 vid vlanType userLabel");
        has(out, "created " + VLAN + "100", "created " + VLAN + "101", "AVC " + VLAN + "100 vid=102",
                "VlanId = \"100\"", "vid = 102", "vlanType = 3", "userLabel = \"moved\"", "reservedBy = []",
                "vid = 101", "vlanType = 0", "userLabel = \"\"");
        // Deleting Vlan 100 removes its device object, while the object of Vlan 101 stays.
        int fro = froId(VLAN + "100");
        out = run("delete " + VLAN + "100");
        has(out, "deleted " + VLAN + "100");
        assertNull(SwitchDevice.instance().object(fro));
        assertNotNull(SwitchDevice.instance().object(froId(VLAN + "101")));
    }

    @Test
    public void vidIsInRangeAndUniqueOverVlansAndVlanPorts() {
        // vid must lie in 1..4094, and 4094 is refused on this node. Once vid 200 is taken, Vlan
        // 201 can neither be created with it nor later set to it, while setting 201 to its own
        // value passes. VlanPort 200 takes vid 210, so Vlan 210 is refused. Vids are therefore
        // unique across Vlans and VlanPorts, giving three duplicate errors in all.
        String out = run("create " + VLAN + "200 vid=0", "create " + VLAN + "200 vid=4095",
                "create " + VLAN + "200 vid=4094", "create " + VLAN + "200 vid=200",
                "create " + VLAN + "201 vid=200", "create " + VLAN + "201 vid=201",
                "set " + VLAN + "201 vid=200", "set " + VLAN + "201 vid=201",
                "create " + PIU + "1,VlanPort=200 vid=210 portRef=<" + PIU + "1,EthernetPort=2>",
                "create " + VLAN + "210 vid=210", "get " + VLAN + "201 vid");
        has(out, "ERROR ValueOutOfRangeException: vid, Vlan, 0 not in 1..4094",
                "ERROR ValueOutOfRangeException: vid, Vlan, 4095 not in 1..4094",
                "ERROR IllegalAttributeValueException: vid, Vlan MO with Vid  as 1 or 4094 on boards other than HSC",
                "created " + VLAN + "200", "created " + VLAN + "201", "\nset " + VLAN + "201\n",
                "created " + PIU + "1,VlanPort=200", "vid = 201");
        assertEquals(out, 3, out.split("ERROR AttrValueNotUniqueException: vid has a duplicated value").length - 1);
        // vid 1 and 4094 are taken only when a Slot carries an HSC board
        out = run("create ManagedElement=1,Subrack=1,Slot=9 slotNumber=9 productData={productNumber=\"ROJ208504/1\"}",
                "create " + VLAN + "202 vid=4094", "create " + VLAN + "203 vid=1",
                "delete " + VLAN + "202", "delete " + VLAN + "203", "delete ManagedElement=1,Subrack=1,Slot=9");
        // Both Vlans and Slot 9 are deleted in the same run, so the board no longer affects vid
        // checks in other tests.
        assertFalse(out, out.contains("ERROR"));
    }

    @Test
    public void vlanTypesOneAndTwoAreUniqueAndFourIsForTheReservedVlanOnly() {
        // vlanType 1 and 2 may each be held by only one Vlan: Vlan 300 has 1, so 301 takes 2
        // instead. Type 3 may repeat. Type 4 is refused at create and 5 is out of range, so Vlan
        // 304 never exists, and vlanType cannot be set after create.
        String out = run("create " + VLAN + "300 vid=300 vlanType=1", "create " + VLAN + "301 vid=301 vlanType=1",
                "create " + VLAN + "301 vid=301 vlanType=2", "create " + VLAN + "302 vid=302 vlanType=2",
                "create " + VLAN + "302 vid=302 vlanType=3", "create " + VLAN + "303 vid=303 vlanType=3",
                "create " + VLAN + "304 vid=304 vlanType=4", "create " + VLAN + "304 vid=304 vlanType=5",
                "set " + VLAN + "300 vlanType=0");
        has(out, "created " + VLAN + "301", "created " + VLAN + "302", "created " + VLAN + "303",
                "ERROR MoCanNotBeCreatedException: Vlan MO with VlanType as BACKPLANE_PORT_SUPERVISION cannot be created manually.",
                "ERROR ValueOutOfRangeException: vlanType", "ERROR NoSuchAttributeException: vlanType, Vlan");
        assertEquals(out, 2, out.split("ERROR AttrValueNotUniqueException: vlanType has a duplicated value").length - 1);
        assertFalse(out, out.contains("created " + VLAN + "304"));
    }

    @Test
    public void backplaneSupervisionVlanWaitsForUpgradeAndIsNeitherDeletedNorReserved() {
        String ebp = PIU + "2,EthernetSwitchModule=1,EthernetBridgePort=";
        // Creating the reserved Vlan depends on UpgradePackage state: at state 7 the name itself
        // is refused, and at state 3 it is accepted only with vlanType 4. Once it exists, its vid
        // 4000 blocks Vlan 400, and it can be neither deleted nor referenced by an
        // EthernetBridgePort.
        String out = run("create ManagedElement=1,UpgradePackage=1 state=7", "create " + BSP + " vid=4000 vlanType=4",
                "set ManagedElement=1,UpgradePackage=1 state=3", "create " + BSP + " vid=4000 vlanType=0",
                "create " + BSP + " vid=4000 vlanType=4", "create " + VLAN + "400 vid=4000", "get " + BSP + " vid vlanType",
                "delete " + BSP, "create " + ebp + "400 vlanRef=[<" + BSP + ">]");
        has(out, "ERROR IdentityNotAllowedException: Vlan=BACKPLANE_PORT_SUPERVISION cannot be created manually.",
                "ERROR MoCanNotBeCreatedException: Vlan=BACKPLANE_PORT_SUPERVISION must not be created with wrong vlanType",
                "created " + BSP, "ERROR AttrValueNotUniqueException: vid", "vid = 4000", "vlanType = 4",
                "ERROR MoCanNotBeDeletedException: Vlan=BACKPLANE_PORT_SUPERVISION cannot be deleted manually.",
                "ERROR MoNotPossibleToReserveException: Vlan=BACKPLANE_PORT_SUPERVISION MO can not be reserved");
        // Both the reserved Vlan and the UpgradePackage stay in the shared repository after this
        // test.
        assertNotNull(MoRepository.instance().lookup(BSP));
    }

    @Test
    public void reservedVlanIsNotDeleted() {
        String ebp = PIU + "2,EthernetSwitchModule=1,EthernetBridgePort=500";
        // An EthernetBridgePort referring to Vlan 500 reserves it, so the first delete fails;
        // after the bridge port is removed, the second delete succeeds.
        String out = run("create " + VLAN + "500 vid=500", "create " + ebp + " vlanRef=[<" + VLAN + "500>]",
                "get " + VLAN + "500 reservedBy", "delete " + VLAN + "500", "delete " + ebp, "delete " + VLAN + "500");
        has(out, "reservedBy = [<" + ebp + ">]", "ERROR MoReservedNotDeletableException: Vlan", "deleted " + VLAN + "500");
    }

    // ---- VlanPort ----

    @Test
    public void vlanPortReservesItsPortUntilDeleted() {
        String port = PIU + "1,EthernetPort=1";
        // Two VlanPorts may reserve the same EthernetPort, and deleting one removes only its own
        // entry from reservedBy.
        String out = run("create " + PIU + "1,VlanPort=1 vid=30 portRef=<" + port + ">",
                "create " + PIU + "1,VlanPort=2 vid=31 portRef=<" + port + ">",
                "get " + port + " reservedBy", "set " + PIU + "1,VlanPort=1 userLabel=\"one\"",
                "get " + PIU + "1,VlanPort=1", "delete " + PIU + "1,VlanPort=1", "get " + port + " reservedBy");
        has(out, "created " + PIU + "1,VlanPort=1", "created " + PIU + "1,VlanPort=2",
                "reservedBy = [<" + PIU + "1,VlanPort=1>, <" + PIU + "1,VlanPort=2>]", "userLabel = \"one\"",
                "vid = 30", "portRef = <" + port + ">", "deleted " + PIU + "1,VlanPort=1",
                "reservedBy = [<" + PIU + "1,VlanPort=2>]");
    }

    @Test
    public void vlanPortTakesALagOrEthernetPortAndAVidBelow4094() {
        String lag = PIU + "1,Lag=1";
        // A Lag is an accepted portRef and is reserved like an EthernetPort, but a Slot is not.
        // portRef is required, vid 4094 is refused for a VlanPort, and vid cannot be set after
        // create.
        String out = run("create " + PIU + "1,VlanPort=60 vid=60 portRef=<" + lag + ">", "get " + lag + " reservedBy",
                "create " + PIU + "1,VlanPort=61 vid=61 portRef=<ManagedElement=1,Subrack=1,Slot=3>",
                "create " + PIU + "1,VlanPort=61 vid=61", "create " + PIU + "1,VlanPort=61 vid=4094 portRef=<" + lag + ">",
                "set " + PIU + "1,VlanPort=60 vid=62", "delete " + PIU + "1,VlanPort=60", "get " + lag + " reservedBy");
        has(out, "reservedBy = [<" + PIU + "1,VlanPort=60>]",
                "ERROR ConfigurationMismatchException: portRef must be of type EthernetPortMo or LagMo",
                "ERROR AttrMissingAtCreateException: portRef, VlanPort",
                "ERROR IllegalAttributeValueException: VlanPort MO with Vid  as 4094 is not allowed",
                "ERROR NoSuchAttributeException: vid, VlanPort", "deleted " + PIU + "1,VlanPort=60", "reservedBy = []");
        assertFalse(out, out.contains("created " + PIU + "1,VlanPort=61"));
    }

    // ---- EthernetSwitchingAdm ----

    @Test
    public void switchingAdmIsSetAndReportsFeatureAndLicenseChanges() {
        // The set yields one AVC for featureStateL2gp and l2gpPathCost, and licenseStateLinkAgg
        // arrives only through indicate. The final delete frees the single allowed instance for
        // the other test.
        String out = run("create " + ADM + "1 featureStateLinkAgg=1 featureStateL2gp=0 l2gpRapidFailover=false l2gpPathCost=1000",
                "set " + ADM + "1 featureStateL2gp=1 l2gpPathCost=2000 userLabel=\"adm\"",
                "indicate " + ADM + "1 licenseStateLinkAgg=1 featureStateLinkAgg=0",
                "get " + ADM + "1", "delete " + ADM + "1");
        has(out, "created " + ADM + "1", "AVC " + ADM + "1 featureStateL2gp=1 l2gpPathCost=2000",
                "AVC " + ADM + "1 licenseStateLinkAgg=1 featureStateLinkAgg=0", "userLabel = \"adm\"",
                "featureStateLinkAgg = 0", "licenseStateLinkAgg = 1", "featureStateL2gp = 1", "licenseStateL2gp = 0",
                "l2gpRapidFailover = false", "l2gpPathCost = 2000", "deleted " + ADM + "1");
    }

    @Test
    public void switchingAdmIsSingleAndChecksItsValues() {
        // Only one EthernetSwitchingAdm may exist, so instance 3 is refused while 2 exists. Each
        // test deletes its instance last, so the other can create one whatever the order.
        String out = run("create " + ADM + "2", "create " + ADM + "3", "set " + ADM + "2 l2gpPathCost=0",
                "set " + ADM + "2 featureStateL2gp=2", "set " + ADM + "2 licenseStateL2gp=1",
                "indicate " + ADM + "2 l2gpPathCost=7", "get " + ADM + "2 l2gpPathCost l2gpRapidFailover",
                "delete " + ADM + "2");
        has(out, "created " + ADM + "2", "ERROR MaxNumberExceededException: EthernetSwitchingAdm",
                "ERROR ValueOutOfRangeException: l2gpPathCost", "ERROR ValueOutOfRangeException: featureStateL2gp",
                "ERROR NoSuchAttributeException: licenseStateL2gp", "l2gpRapidFailover = true", "deleted " + ADM + "2");
        // Besides the rejected sets, the indicate of l2gpPathCost 7 must produce no AVC for this
        // instance either; l2gpRapidFailover reads true when it is not given at create.
        assertFalse(out, out.contains("AVC " + ADM + "2"));
    }
}
