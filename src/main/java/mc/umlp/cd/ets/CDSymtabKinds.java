/*
 * Three visibility kinds, each tied to its keyword string.
 */
package mc.umlp.cd.ets;

public enum CDSymtabKinds {
  ST_KIND_PUBLIC("public"), ST_KIND_PROTECTED("protected"), ST_KIND_PRIVATE("private");

  private final String kind;

  CDSymtabKinds(String kind) {
    this.kind = kind;
  }

  public String getKind() {
    return kind;
  }

  /** The kind of that name ("public"), null for others. */
  public static CDSymtabKinds getSymtabKind(String kind) {
    // Scans the three constants in order: getSymtabKind("private") returns ST_KIND_PRIVATE, while
    // null or an unknown word returns null.
    for (CDSymtabKinds k : values()) {
      if (k.kind.equals(kind)) {
        return k;
      }
    }
    return null;
  }
}
