// The node example, a stand-in for the node that loads the plug-in: it sets up the framework
// stand-ins, registers the other blocks' factories, loads ExtEthSwitchMgr (init, recovery of the
// stored MOs, start), then runs MO commands, one a line, each in its own transaction. The database
// and the switch device's FRO objects are kept in the file named first on the command line.
//
// Usage: java -cp target/classes se.elnolia.cello.node.Node DB_FILE [COMMAND_FILE]
// Commands (values: 12, true, "text", <LDN>, [a, b], {name=value, ...}, null):
//   create LDN [name=value ...]      get LDN [name ...]      set LDN name=value ...
//   delete LDN                       action LDN method [value ...]       list
//   device side: indicate LDN name=value ...   event LDN number ["text"] [name=value ...]
//                fault LDN number              pm LDN counter=value ...
//   other blocks' side: reserve LDN <LDN>   release LDN <LDN>   (the second MO reserves/releases the first)
package se.elnolia.cello.node;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.equipment.PlugInUnitMo;
import se.elnolia.cello.equipment.SlotMo;
import se.elnolia.cello.equipment.SubrackMo;
import se.elnolia.cello.equipment.SubrackProdTypeMo;
import se.elnolia.cello.extethswitch.ExtEthSwitchMgr;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.mao.AlarmHandler;
import se.elnolia.cello.mao.AttrListImpl;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.managedelement.ManagedElementMo;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.proxy.SwitchDevice;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.ValueFormat;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.Transaction;
import se.elnolia.cello.upgradepackage.main.interfaces.UpgradePackageMo;

public class Node {
    private final File dbFile;

    public Node(File dbFile) {
        this.dbFile = dbFile;
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: Node DB_FILE [COMMAND_FILE]");
            System.exit(2);
        }
        Node node = new Node(new File(args[0]));
        node.start();
        try (BufferedReader in = new BufferedReader(args.length > 1 ? new FileReader(args[1])
                : new InputStreamReader(System.in))) {
            for (String line; (line = in.readLine()) != null;) {
                if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                    System.out.println("> " + line.trim());
                    node.run(line);
                }
            }
        }
    }

    /** Sets up the node and loads the plug-in: init(), recovery of every stored MO, start(). */
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        if (dbFile.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(dbFile))) {
                MoData.replaceDatabase((Map<String, MoData>) in.readObject());
                SwitchDevice.instance().restore((SwitchDevice.State) in.readObject());
            }
        }
        register("ManagedElement", null, null);
        register("Subrack", SubrackMo::new, SubrackMo::new);
        register("SubrackProdType", SubrackProdTypeMo::new, SubrackProdTypeMo::new);
        register("Slot", SlotMo::new, SlotMo::new);
        register("PlugInUnit", PlugInUnitMo::new, PlugInUnitMo::new);
        register("ExchangeTerminalIp", ExchangeTerminalIpMo::new, ExchangeTerminalIpMo::new);
        register("UpgradePackage", UpgradePackageMo::new, UpgradePackageMo::new);
        new ManagedElementMo();

        ExtEthSwitchMgr mgr = new ExtEthSwitchMgr();
        mgr.init();
        List<MoData> stored = new ArrayList<MoData>(MoData.database().values());
        stored.sort(Comparator.comparingInt(d -> d.getLocalDistinguishedName().split(",").length));
        for (MoData data : stored) {
            MoFactory factory = MoFactoryMgr.instance().lookup(data.getType());
            try {
                factory.recoverMo(data);
            } catch (Exception | Error e) {
                System.out.println("ERROR recovering " + data.getLocalDistinguishedName() + ": " + e);
            }
        }
        mgr.start();
        Transaction.addCommitListener(this::save);
        save();
    }

    private void register(String type, NodeMoFactory.Creator creator, NodeMoFactory.Recoverer recoverer) {
        MoFactoryMgr.instance().register(new NodeMoFactory(type, creator, recoverer), type);
    }

    /** Writes every MoData and the device's FRO objects to the database file. */
    public void save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(dbFile))) {
            out.writeObject(MoData.database());
            out.writeObject(SwitchDevice.instance().state());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs one command in its own transaction: commit on success, else print the error and roll back. */
    public void run(String line) {
        Transaction tx = (Transaction) se.elnolia.cello.transaction.TransactionServiceImpl.instance()
                .getTransactionFactory().create(60);
        try {
            List<String> words = ValueFormat.words(line);
            execute(words.get(0), words.size() > 1 ? words.get(1) : "", words.subList(Math.min(2, words.size()),
                    words.size()), tx);
            tx.commit();
        } catch (Exception e) {
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            System.out.println("ERROR " + cause.getClass().getSimpleName() + ": " + cause.getMessage());
            try {
                tx.rollback();
            } catch (Exception ignored) {
                // the transaction had already ended
            }
        }
    }

    private void execute(String command, String ldn, List<String> rest, Coordinator tx) throws Exception {
        switch (command) {
        case "create": {
            int comma = ldn.lastIndexOf(',');
            String rdn = ldn.substring(comma + 1);
            String type = rdn.substring(0, rdn.indexOf('='));
            MoFactory factory = MoFactoryMgr.instance().lookup(type);
            if (factory == null) {
                throw new IllegalArgumentException("no factory for " + type);
            }
            AttrListImpl list = new AttrListImpl();
            for (Map.Entry<String, Object> e : pairs(rest).entrySet()) {
                list.addElement(e.getKey(), e.getValue());
            }
            ManagedObject mo = factory.createMo(comma < 0 ? null : mo(ldn.substring(0, comma)), list,
                    rdn.substring(rdn.indexOf('=') + 1), null, tx);
            System.out.println("created " + mo.getLocalDistinguishedName());
            break;
        }
        case "get": {
            ManagedObject mo = mo(ldn);
            for (String name : rest.isEmpty() ? attributeNames(mo) : rest) {
                try {
                    System.out.println("  " + name + " = " + ValueFormat.format(mo.getAttribute(name, tx)));
                } catch (MoAccessException | RuntimeException e) {
                    System.out.println("  " + name + ": ERROR " + e.getClass().getSimpleName() + ": " + e.getMessage());
                }
            }
            break;
        }
        case "set": {
            Map<String, Object> values = pairs(rest);
            ManagedObject target = mo(ldn);
            values.replaceAll((name, v) -> fit(v, getterType(target, name))); // [] clears a reference list
            target.setAttributes(values.keySet().toArray(new String[0]), values.values().toArray(), tx);
            System.out.println("set " + ldn);
            break;
        }
        case "delete":
            mo(ldn).delete(tx);
            System.out.println("deleted " + ldn);
            break;
        case "action":
            action(mo(ldn), rest.get(0), rest.subList(1, rest.size()), tx);
            break;
        case "list":
            for (ManagedObject mo : MoRepository.instance().all()) {
                System.out.println("  " + mo.getLocalDistinguishedName());
            }
            break;
        case "indicate":
            MaoFroIndicationHandler.parameterChanged(mo(ldn), parameters(pairs(rest)));
            break;
        case "event": {
            int number = Integer.parseInt(rest.get(0));
            String text = rest.size() > 1 && rest.get(1).startsWith("\"") ? (String) ValueFormat.parse(rest.get(1)) : null;
            MaoFroIndicationHandler.eventRaised(mo(ldn), number, text,
                    parameters(pairs(rest.subList(text == null ? 1 : 2, rest.size()))));
            break;
        }
        case "fault":
            if (AlarmHandler.faultReported(MaoFroIndicationHandler.froIdOf(mo(ldn)), Integer.parseInt(rest.get(0))) < 0) {
                System.out.println("no alarm raised");
            }
            break;
        case "reserve":
        case "release": {
            Reservable target = (Reservable) mo(ldn);
            ManagedObject by = (ManagedObject) ValueFormat.parse(rest.get(0));
            if (command.equals("reserve")) {
                target.reserve(by, tx);
            } else {
                target.release(by, tx);
            }
            System.out.println(command + "d " + ldn + " by " + by.getLocalDistinguishedName());
            break;
        }
        case "pm": {
            int froId = ((CelloMao) mo(ldn)).getFroId(tx);
            for (Map.Entry<String, Object> e : pairs(rest).entrySet()) {
                SwitchDevice.instance().setCounter(froId, e.getKey(), ((Number) e.getValue()).longValue());
            }
            break;
        }
        default:
            throw new IllegalArgumentException("unknown command " + command);
        }
    }

    private static ManagedObject mo(String ldn) {
        ManagedObject mo = MoRepository.instance().lookup(ldn);
        if (mo == null) {
            throw new IllegalArgumentException("no MO " + ldn);
        }
        return mo;
    }

    private static Map<String, Object> pairs(List<String> words) {
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        for (String w : words) {
            int eq = w.indexOf('=');
            if (eq < 0) {
                throw new IllegalArgumentException("expected name=value, got " + w);
            }
            values.put(w.substring(0, eq), ValueFormat.parse(w.substring(eq + 1)));
        }
        return values;
    }

    private static List<Parameter> parameters(Map<String, Object> values) throws MoAccessException {
        List<Parameter> list = new ArrayList<Parameter>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            list.add(SwitchDevice.toParameter(e.getKey(), e.getValue()));
        }
        return list;
    }

    /** The naming attribute, then what the MO's model interfaces name (by name), or a stand-in MO's data holds. */
    private static List<String> attributeNames(ManagedObject mo) {
        List<String> names = new ArrayList<String>();
        names.add(mo.getType() + "Id");
        if (mo instanceof SimpleMo) {
            names.addAll(((SimpleMo) mo).attributes().keySet());
            return names;
        }
        for (Class<?> c = mo.getClass(); c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                addGetters(i, names);
            }
        }
        names.subList(1, names.size()).sort(null);
        return names;
    }

    private static void addGetters(Class<?> type, List<String> names) {
        if (type.getPackage().getName().endsWith(".mom")) {
            for (Method m : type.getMethods()) {
                String n = m.getName();
                if (n.startsWith("get") && m.getParameterCount() == 1 && m.getParameterTypes()[0] == Coordinator.class) {
                    String name = Character.toLowerCase(n.charAt(3)) + n.substring(4);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                }
            }
        }
        for (Class<?> i : type.getInterfaces()) {
            addGetters(i, names);
        }
    }

    private static void action(ManagedObject mo, String name, List<String> words, Coordinator tx) throws Exception {
        Object[] args = new Object[words.size() + 1];
        for (int i = 0; i < words.size(); i++) {
            args[i] = ValueFormat.parse(words.get(i));
        }
        args[words.size()] = tx;
        for (Method m : mo.getClass().getMethods()) {
            if (m.getName().equals(name) && name.startsWith("action") && m.getParameterCount() == args.length
                    && m.getParameterTypes()[args.length - 1] == Coordinator.class) {
                Class<?>[] types = m.getParameterTypes();
                for (int i = 0; i < words.size(); i++) {
                    args[i] = fit(args[i], types[i]);
                }
                Object result = m.invoke(mo, args);
                System.out.println("action " + name + " done" + (m.getReturnType() == void.class ? ""
                        : ": " + ValueFormat.format(result)));
                return;
            }
        }
        throw new IllegalArgumentException("no action " + name + " with " + words.size() + " values on " + mo);
    }

    /** What the MO's getX(Coordinator) of the attribute answers (Object when there is none). */
    private static Class<?> getterType(ManagedObject mo, String name) {
        String getter = name.isEmpty() ? "" : "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : mo.getClass().getMethods()) {
            if (m.getName().equals(getter) && m.getParameterCount() == 1 && m.getParameterTypes()[0] == Coordinator.class) {
                return m.getReturnType();
            }
        }
        return Object.class;
    }

    /** An untyped array becomes the array type the action (or attribute) takes. */
    private static Object fit(Object value, Class<?> type) {
        if (type.isArray() && value instanceof Object[] && !type.isInstance(value)) {
            Object[] from = (Object[]) value;
            Object[] to = (Object[]) java.lang.reflect.Array.newInstance(type.getComponentType(), from.length);
            System.arraycopy(from, 0, to, 0, from.length);
            return to;
        }
        return value;
    }
}
