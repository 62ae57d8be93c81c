/*
 * Value type for a named encoding, equal only to another Encoding with the exact, case-sensitive
 * same name.
 */
package app.encoding;

import util.StringAppender;

public final class Encoding {

    public final String name;

    public Encoding(String name) {
        // Rejecting null lets equals and hashCode use name without checks.
        if (name == null) throw new NullPointerException("name is null");
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Encoding)) return false;
        return name.equals(((Encoding) obj).name);
    }

    @Override
    public int hashCode() {
        // XOR with a fixed constant keeps equal names at equal hashes.
        return name.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return StringAppender.append(new StringBuilder("Encoding{name=\""), name, "\"}");
    }
}
