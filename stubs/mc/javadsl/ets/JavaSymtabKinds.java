// Stand-in for the outside Java language: how much of a type the symbol table loads, by visibility.
package mc.javadsl.ets;

public enum JavaSymtabKinds {
  ST_KIND_PUBLIC("public", 1), ST_KIND_PACKAGE("package", 2), ST_KIND_PROTECTED("protected", 3),
  ST_KIND_PRIVATE("private", 4);

  private final String kind;

  private final int priority;

  JavaSymtabKinds(String kind, int priority) {
    this.kind = kind;
    this.priority = priority;
  }

  public String getKind() {
    return kind;
  }

  /** The kind of that name ("public" or "ST_KIND_PUBLIC"), null for others. */
  public static JavaSymtabKinds getSymtabKind(String kind) {
    for (JavaSymtabKinds k : values()) {
      if (k.kind.equals(kind) || k.name().equals(kind)) {
        return k;
      }
    }
    return null;
  }

  /** A kind that loads more members has a higher priority; 0 for null. */
  public static int getPriority(JavaSymtabKinds kind) {
    return kind == null ? 0 : kind.priority;
  }

  public static int getPriority(String kind) {
    return getPriority(getSymtabKind(kind));
  }
}
