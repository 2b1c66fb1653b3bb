// Stand-in helper of the node framework: prints and reads attribute values. Written forms:
// 12, true, "text" (or a bare word), <LDN> for an MO, [a, b] for an array, {name=value, ...} for a
// struct, null.
package se.elnolia.cello.moframework;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ValueFormat {
    private final String text;
    private int pos;

    private ValueFormat(String text) {
        this.text = text;
    }

    public static String format(Object v) {
        if (v instanceof ManagedObject) {
            return "<" + ((ManagedObject) v).getLocalDistinguishedName() + ">";
        }
        if (v instanceof int[]) {
            return java.util.Arrays.toString((int[]) v);
        }
        if (v instanceof Object[]) {
            StringBuilder b = new StringBuilder("[");
            for (Object o : (Object[]) v) {
                b.append(b.length() > 1 ? ", " : "").append(format(o));
            }
            return b.append(']').toString();
        }
        if (v instanceof Struct) {
            Struct s = (Struct) v;
            StringBuilder b = new StringBuilder("{");
            for (String name : s.getNames()) {
                try {
                    b.append(b.length() > 1 ? ", " : "").append(name).append('=').append(format(s.getValue(name)));
                } catch (NoSuchFieldException e) {
                    throw new IllegalStateException(e);
                }
            }
            return b.append('}').toString();
        }
        if (v instanceof String) {
            return "\"" + v + "\"";
        }
        return String.valueOf(v);
    }

    /** Reads one value; an unknown MO reference is an error. */
    public static Object parse(String text) {
        ValueFormat p = new ValueFormat(text.trim());
        Object v = p.value();
        if (p.pos != p.text.length()) {
            throw new IllegalArgumentException("unexpected '" + text.substring(p.pos) + "' in " + text);
        }
        return v;
    }

    /** Splits a line at blanks outside quotes and brackets. */
    public static List<String> words(String line) {
        List<String> words = new ArrayList<String>();
        ValueFormat p = new ValueFormat(line.trim());
        while (p.pos < p.text.length()) {
            int start = p.pos;
            p.skipTo(" ");
            words.add(p.text.substring(start, p.pos));
            while (p.pos < p.text.length() && p.text.charAt(p.pos) == ' ') {
                p.pos++;
            }
        }
        return words;
    }

    private Object value() {
        char c = pos < text.length() ? text.charAt(pos) : ' ';
        if (c == '"') {
            int end = text.indexOf('"', pos + 1);
            if (end < 0) {
                throw new IllegalArgumentException("unclosed string in " + text);
            }
            String s = text.substring(pos + 1, end);
            pos = end + 1;
            return s;
        }
        if (c == '<') {
            int end = text.indexOf('>', pos);
            if (end < 0) {
                throw new IllegalArgumentException("unclosed reference in " + text);
            }
            String ldn = text.substring(pos + 1, end);
            pos = end + 1;
            ManagedObject mo = MoRepository.instance().lookup(ldn);
            if (mo == null) {
                throw new IllegalArgumentException("no MO " + ldn);
            }
            return mo;
        }
        if (c == '[') {
            List<Object> items = new ArrayList<Object>();
            pos++;
            while (!peek(']')) {
                items.add(value());
                peek(',');
            }
            return typed(items);
        }
        if (c == '{') {
            List<String> names = new ArrayList<String>();
            List<Object> values = new ArrayList<Object>();
            pos++;
            while (!peek('}')) {
                int eq = text.indexOf('=', pos);
                if (eq < 0) {
                    throw new IllegalArgumentException("struct member without '=' in " + text);
                }
                names.add(text.substring(pos, eq).trim());
                pos = eq + 1;
                values.add(value());
                peek(',');
            }
            return new StructImpl(names.toArray(new String[0]), values.toArray());
        }
        int start = pos;
        skipTo(",]} ");
        String word = text.substring(start, pos);
        if (word.equals("null")) {
            return null;
        }
        if (word.equals("true") || word.equals("false")) {
            return Boolean.valueOf(word);
        }
        if (word.matches("-?\\d+")) {
            long n = Long.parseLong(word); // beyond int range (a PM counter) it stays a Long
            return n == (int) n ? (Object) Integer.valueOf((int) n) : (Object) Long.valueOf(n);
        }
        return word;
    }

    /** An array of one element type becomes an array of that type (Struct[], ManagedObject[], Integer[]). */
    private static Object[] typed(List<Object> items) {
        Class<?> type = null;
        for (Class<?> c : new Class<?>[] {Struct.class, ManagedObject.class, Integer.class, Boolean.class, String.class}) {
            boolean all = !items.isEmpty();
            for (Object o : items) {
                all &= c.isInstance(o);
            }
            if (all) {
                type = c;
                break;
            }
        }
        Object[] a = (Object[]) Array.newInstance(type == null ? Object.class : type, items.size());
        return items.toArray(a);
    }

    private boolean peek(char c) {
        while (pos < text.length() && text.charAt(pos) == ' ') {
            pos++;
        }
        if (pos >= text.length()) {
            throw new IllegalArgumentException("unexpected end of " + text);
        }
        if (text.charAt(pos) == c) {
            pos++;
            while (pos < text.length() && text.charAt(pos) == ' ') {
                pos++;
            }
            return true;
        }
        return false;
    }

    /** Moves to the first of the stop characters outside quotes and brackets. */
    private void skipTo(String stops) {
        int depth = 0;
        boolean quoted = false;
        for (; pos < text.length(); pos++) {
            char c = text.charAt(pos);
            if (c == '"') {
                quoted = !quoted;
            } else if (!quoted && "[{<".indexOf(c) >= 0) {
                depth++;
            } else if (!quoted && depth > 0 && "]}>".indexOf(c) >= 0) {
                depth--;
            } else if (!quoted && depth == 0 && stops.indexOf(c) >= 0) {
                return;
            }
        }
    }
}
