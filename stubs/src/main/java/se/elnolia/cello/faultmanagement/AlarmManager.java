// Stand-in for the node's fault management: it keeps the alarm and event definitions and prints
// each event and alarm as it is reported.
package se.elnolia.cello.faultmanagement;

import java.util.HashMap;
import java.util.Map;

import se.elnolia.cello.moframework.ManagedObject;

public final class AlarmManager {
    private static final DefinitionRepository DEFINITIONS = new DefinitionRepository();
    private static final Reporter REPORTER = new Reporter();

    private AlarmManager() {
    }

    public static DefinitionRepository getDefinitionRepository() {
        return DEFINITIONS;
    }

    public static Reporter getReporter() {
        return REPORTER;
    }

    public static class DefinitionRepository {
        private final Map<Integer, String> events = new HashMap<Integer, String>();
        private final Map<Integer, String> alarms = new HashMap<Integer, String>();

        public void registerEventDef(int eventNo, String text) {
            events.put(eventNo, text);
        }

        public void registerAlarmDef(int alarmNo, String text, String eventType, String probableCause,
                String severity) {
            alarms.put(alarmNo, text + " (type " + eventType + ", cause " + probableCause + ", severity " + severity + ")");
        }

        public String eventDefinition(int eventNo) {
            return events.get(eventNo);
        }

        public String alarmDefinition(int alarmNo) {
            return alarms.get(alarmNo);
        }
    }

    public static class Reporter {
        public void reportEvent(int eventNo, ManagedObject mo, String specificProblem, String additionalText,
                Object extra) {
            System.out.println("EVENT " + eventNo + " " + mo.getLocalDistinguishedName() + " "
                    + DEFINITIONS.eventDefinition(eventNo) + " " + specificProblem + ": " + additionalText);
        }

        public void raiseAlarm(int alarmNo, ManagedObject mo) {
            System.out.println("ALARM " + alarmNo + " " + mo.getLocalDistinguishedName() + " "
                    + DEFINITIONS.alarmDefinition(alarmNo));
        }
    }
}
