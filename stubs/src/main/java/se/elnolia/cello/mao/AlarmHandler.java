// Stand-in for the node framework's alarm handler: it keeps the generic alarm mappings, and raises
// the alarm for a fault the switch device reports on a FRO object, on the MO registered for it.
package se.elnolia.cello.mao;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.maofro.framework.FroObject;
import se.elnolia.cello.maofro.proxy.SwitchDevice;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.support.debug.MessageLog;

public final class AlarmHandler {
    /** Each mapping: alarm number, generic fault number, FRO type. */
    private static final List<int[]> MAPPINGS = new ArrayList<int[]>();

    private AlarmHandler() {
    }

    public static void registerGenericAlarmMapping(int alarmNo, int genericFaultNo, int froType) {
        MAPPINGS.add(new int[] {alarmNo, genericFaultNo, froType});
    }

    /**
     * A fault on a FRO object: the alarm mapped to (fault, FRO type), else the defined alarm of that
     * number, is raised on the MO registered for the FRO id. Answers the alarm number, or -1.
     */
    public static int faultReported(int froId, int faultNo) {
        FroObject fro = SwitchDevice.instance().object(froId);
        Object mo = MaoFroIndicationHandler.moOf(froId);
        if (fro == null || mo == null) {
            MessageLog.traceError(AlarmHandler.class, "fault " + faultNo + " on unknown FRO " + froId);
            return -1;
        }
        int froType = Integer.parseInt(fro.getFroType(), 16);
        int alarmNo = -1;
        for (int[] m : MAPPINGS) {
            if (m[1] == faultNo && m[2] == froType) {
                alarmNo = m[0];
            }
        }
        if (alarmNo < 0 && AlarmManager.getDefinitionRepository().alarmDefinition(faultNo) != null) {
            alarmNo = faultNo;
        }
        if (alarmNo < 0) {
            MessageLog.traceError(AlarmHandler.class, "fault " + faultNo + " on " + mo + " maps to no alarm");
            return -1;
        }
        AlarmManager.getReporter().raiseAlarm(alarmNo, (ManagedObject) mo);
        return alarmNo;
    }
}
